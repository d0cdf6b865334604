/*
 * Hides the view's loader, fetches the master stream list from the repository and shows the loader
 * again once the fetch succeeds or fails. Stream and course clicks go straight to the caller's
 * selection listener.
 */
package com.selbera.coaching.streams;

import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.LoadingCallback;
import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.Stream;
import com.selbera.coaching.parsing.CoachingRepository;
import com.selbera.coaching.parsing.ResponseCallbacks;

import java.util.ArrayList;
import java.util.List;

public class StreamsPresenter implements StreamsView {

    private CoachingRepository repository;
    StreamsFragmentView view;

    public StreamsPresenter(StreamsFragmentView view, CoachingRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void hideLoader() {
        LoadingCallback loadingCallback = this.view;
        if (loadingCallback != null) {
            loadingCallback.onHide();
        }
        // The fetch starts only after onHide, so the view stays hidden until one of the callbacks
        // below calls onShow.
        repository.fetchMaster(new ResponseCallbacks.ListResponseCallback() {
            @Override
            /**
             * Handle response success for list based response
             */public <T> void onListSuccess(List<T> result) {
                // A null or empty result leaves the shown streams as they are, but onShow still
                // runs.
                if (result != null && result.size() > 0) {
                    // The cast expects the repository to return an ArrayList of Stream items.
                    view.showStreams((ArrayList<Stream>)result);
                }
                view.onShow();
            }

            @Override
            public void onFailure(ErrorMessageMapper.ErrorResult result) {
                view.onShow();

            }
        });
    }

    @Override
    public void openStream(Stream stream, StreamsFragment.StreamSelectionListener listener) {
        listener.onStreamClick(stream);
    }

    @Override
    public void openCourse(Course course, StreamsFragment.StreamSelectionListener listener) {
        listener.onCourseClick(course);
    }
}
