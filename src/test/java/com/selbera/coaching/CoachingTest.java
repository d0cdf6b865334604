package com.selbera.coaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.cylabex.acts.AppController;
import com.cylabex.acts.AppTestBase;
import com.cylabex.acts.MainActivity;
import com.selbera.coaching.faculty.ActivityFacultyDetails;
import com.selbera.coaching.search.ActivitySearch;
import com.selbera.coaching.streams.ActivityStreams;
import com.selbera.coaching.subjectmaterialdetails.ActivitySubjectMaterialDetails;
import com.selbera.coaching.subjectmaterials.ActivitySubjectMaterials;
import com.selbera.coaching.subjects.ActivitySubjectList;
import com.selbera.coaching.web.ActivityCommonWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Config(qualifiers = "h1200dp")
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

    @Test
    public void drawerCoachingShowsStreamsAndTheFeaturedSlide() {
        MainActivity home = home("asha@example.com", "secret1");
        drawer(home, com.cylabex.accountingstandards.R.id.nav_coaching);
        ActivityStreams streams = follow(home, ActivityStreams.class);
        waitFor(() -> shown(streams).contains("Accounting Fundamentals\nFull course with pendrive option\nRs. 2500"));
        show(streams);
        assertTrue(shown(streams).containsAll(Arrays.asList("CA", "CA Foundation", "CS Executive")));
    }

    @Test
    public void aSubjectListsItsMaterialsWithTeacherAndPrice() {
        ActivitySubjectMaterials materials = openSubject("CA Foundation", "Principles of Accounting");
        show(materials);
        assertTrue(shown(materials).containsAll(Arrays.asList("Accounting Fundamentals", "Ravi Kumar", "Rs. 2500",
                "Accounts in Thirty Days", "Meera Iyer", "Rs. 1500")));
        assertFalse(shown(materials).contains("Direct Tax Made Easy"));
    }

    @Test
    public void aMaterialShowsItsTermsCallsSupportAndListsChaptersAndFaculty() {
        ActivitySubjectMaterials materials = openSubject("CA Foundation", "Principles of Accounting");
        clickText(materials, "Accounting Fundamentals");
        ActivitySubjectMaterialDetails details = follow(materials, ActivitySubjectMaterialDetails.class);
        assertTrue(shown(details).containsAll(Arrays.asList("Details", "Chapters", "Faculty", "Variants", "Similar",
                "Accounting Fundamentals (CA Foundation)", "Price: Rs.2500")));
        assertEquals("https://www.coaching.example/coaching/demo/301.mp4",
                shadowOf((WebView) details.findViewById(CoachingViewIds.wvVideo)).getLastLoadedUrl());
        clickText(details, "Share");
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.coaching.example/coaching/buy_lead.asp?oc_sub_join_id=301",
                share.getStringExtra(Intent.EXTRA_TEXT));

        serverDown();
        clickText(details, "Pendrive terms");
        waitForText(details, "Please check your connection ! ");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        serverUp();
        clickText(details, "Pendrive terms");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Videos on the pendrive play on one device only."));
        click(details, R.id.llCall);
        assertEquals("tel:18001234567", shadowOf(details).getNextStartedActivity().getDataString());

        clickText(details, "Chapters");
        waitFor(() -> shown(details).containsAll(Arrays.asList("Theoretical Framework", "90 min", "Accounting Process")));
        clickText(details, "Faculty");
        waitFor(() -> shown(details).contains("Chartered Accountant, teaching since 2008"));
        clickText(details, "Variants");
        waitFor(() -> shown(details).contains("Select"));
        show(details);
        click(details, R.id.card_faculty_info);
        ActivityFacultyDetails faculty = follow(details, ActivityFacultyDetails.class);
        assertTrue(shown(faculty).contains("Teaches accounting and auditing to CA students."));
    }

    @Test
    public void buyGoesToTheVariantsAndAVariantOpensItsOwnDetails() {
        ActivitySubjectMaterials materials = openSubject("CA Foundation", "Principles of Accounting");
        clickText(materials, "Accounts in Thirty Days");
        ActivitySubjectMaterialDetails details = follow(materials, ActivitySubjectMaterialDetails.class);
        waitFor(() -> shown(details).contains("Buy"));
        clickText(details, "Buy");
        waitFor(() -> texts(page(details)).containsAll(Arrays.asList("Meera Iyer", "Select")));
        RecyclerView variants = page(details).findViewById(CoachingViewIds.rvSubjectMaterials);
        variants.getChildAt(0).performClick();
        ActivitySubjectMaterialDetails variant = follow(details, ActivitySubjectMaterialDetails.class);
        waitFor(() -> shown(variant).contains("Accounts in Thirty Days (CA Foundation)"));
    }

    @Test
    public void searchListsTheMatchesUnderItsQueryAndNothingWhenNoneMatch() {
        List<String> searches = new ArrayList<>();
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(request -> {
            if (request.getUrl().endsWith("get_subject_list_public.asp")) searches.add(request.getUrl());
        });
        ActivityController<ActivitySearch> controller = search("Meera");
        ActivitySearch search = controller.get();
        waitFor(() -> shown(search).contains("Showing results for Meera"));
        show(search);
        assertTrue(shown(search).containsAll(Arrays.asList("2 results found", "Accounts in Thirty Days",
                "Direct Tax Made Easy")));
        assertFalse(shown(search).contains("Ravi Kumar"));
        clickText(search, "Direct Tax Made Easy");
        ActivitySubjectMaterialDetails details = follow(search, ActivitySubjectMaterialDetails.class);
        waitFor(() -> shown(details).contains("Direct Tax Made Easy (CA Intermediate)"));

        // a second query on this singleTop screen comes as a new intent (the host's SearchManager has no searchable info)
        controller.newIntent(ActivitySearch.createIntent(search, "Ravi"));
        waitFor(() -> shown(search).contains("Accounting Fundamentals"));
        show(search);
        assertFalse(shown(search).contains("Direct Tax Made Easy"));

        ActivitySearch none = search("Auditing").get();
        waitFor(() -> searches.size() == 3);
        show(none);
        assertEquals(Arrays.asList("Accounting Standards", "Search"), shown(none));
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void coachingWebPagePostsTheRedirectWithTheMembersFields() {
        MainActivity home = home("asha@example.com", "secret1");
        home.startActivity(AppInfo.buildNavigationIntent(new String[]{"7", "", ""}, home));
        ActivityCommonWeb web = follow(home, ActivityCommonWeb.class);
        assertNotNull(web.getSharedPreferences("act", Context.MODE_PRIVATE).getString("gcm_reg_id", null));
        assertEquals("https://www.learning-portal.example/api/coaching2/redirectpost.asp url="
                + "https%3A%2F%2Fwww.portal.example%2Fcoaching%2Foc_my_query.asp&member_id=101&name=Asha+Rao&city=4"
                + "&qualification=17&username=asha%40example.com&pwd="
                + web.getSharedPreferences("act", Context.MODE_PRIVATE).getString("gcm_reg_id", null),
                page(web, CoachingViewIds.wv).postedUrl + " " + page(web, CoachingViewIds.wv).postedBody);
    }

    private static ActivitySubjectMaterials openSubject(String course, String subject) {
        ActivityStreams streams = Robolectric.buildActivity(ActivityStreams.class,
                ActivityStreams.createIntent(RuntimeEnvironment.getApplication(), "101", "17")).setup().get();
        waitFor(() -> shown(streams).contains(course));
        clickText(streams, course);
        ActivitySubjectList subjects = follow(streams, ActivitySubjectList.class);
        clickText(subjects, subject);
        ActivitySubjectMaterials materials = follow(subjects, ActivitySubjectMaterials.class);
        waitFor(() -> shown(materials).size() > 3);
        return materials;
    }

    private static ActivityController<ActivitySearch> search(String query) {
        return Robolectric.buildActivity(ActivitySearch.class,
                ActivitySearch.createIntent(RuntimeEnvironment.getApplication(), query)).setup();
    }

    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
