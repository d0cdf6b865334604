package com.selbera.coaching;

import com.cylabex.acts.AppTestBase;
import com.selbera.coaching.streams.ActivityStreams;
import com.selbera.coaching.subjects.ActivitySubjectList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CoachingTest extends AppTestBase {

    @Test
    public void streamsLoadFromServerAndACourseOpensItsSubjects() {
        ActivityStreams streams = Robolectric.buildActivity(ActivityStreams.class,
                ActivityStreams.createIntent(RuntimeEnvironment.getApplication(), "101", "2")).setup().get();
        waitFor(() -> texts(streams.getWindow().getDecorView()).contains("CA Foundation"));
        show(streams);
        clickText(streams, "CA Foundation");
        ActivitySubjectList subjects = follow(streams, ActivitySubjectList.class);
        waitFor(() -> texts(subjects.getWindow().getDecorView()).contains("Principles of Accounting"));
    }
}
