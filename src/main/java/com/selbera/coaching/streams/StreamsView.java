/*
 * The calls the streams screen makes on its presenter: start loading, and pass a chosen stream or
 * course to a listener.
 */
package com.selbera.coaching.streams;

import com.selbera.coaching.Marker;
import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.Stream;

public interface StreamsView extends Marker {

    void hideLoader();

    void openStream(Stream stream, StreamsFragment.StreamSelectionListener listener);

    void openCourse(Course course, StreamsFragment.StreamSelectionListener listener);
}
