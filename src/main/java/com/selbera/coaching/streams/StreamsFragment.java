/*
 * Shows the list of streams for a member and qualification taken from its arguments, and hands
 * loading to a presenter created in onCreate. Once the activity is created, the presenter makes
 * the loader visible through onHide and fetches the master list. On success it calls showStreams,
 * which builds a StreamsAdapter and sends stream and course selections back through the presenter
 * to the host activity. The host must implement StreamSelectionListener. The views looked up in
 * onCreateView must exist before any loading callback arrives, because onShow, onHide and
 * showStreams all use them.
 */
package com.selbera.coaching.streams;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.selbera.coaching.AppInfo;
import com.selbera.coaching.BaseFragment;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.MenuActionHandler;
import com.selbera.coaching.ServiceFactory;
import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.Stream;

import java.util.ArrayList;

public class StreamsFragment extends BaseFragment implements StreamsFragmentView{

    private String memberId;
    private String qualification;
    StreamsView presenter;
    StreamSelectionListener listener;
    private RecyclerView streamsList;
    private View loader;
    private ArrayList streams;
    /**
     * Passed unchanged to every StreamsAdapter this fragment builds.
     */
    private int viewMode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only when the fragment is built without newInstance. In that case
        // memberId and qualification stay null and reach the adapter as null.
        if (getArguments() != null) {
            memberId = getArguments().getString("member_id");
            qualification = getArguments().getString("qualification");
        }
        presenter = new StreamsPresenter(this, ServiceFactory.createService());
        setHasOptionsMenu(true);
    }

    /**
     * Stores the values under the same keys that onCreate reads back.
     */
    public static StreamsFragment newInstance(String memberId, String qualification) {
        Bundle bundle = new Bundle();
        bundle.putString("member_id", memberId);
        bundle.putString("qualification", qualification);
        StreamsFragment streamsFragment = new StreamsFragment();
        streamsFragment.setArguments(bundle);
        return streamsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // StreamSelectionListener.
        listener = (StreamSelectionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fr_courses, container, false);

        streamsList = (RecyclerView) view.findViewById(CoachingViewIds.rvStreams);
        streamsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        loader = view.findViewById(CoachingViewIds.custom_loader);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Despite its name, this call starts the fetch: the loader is shown first, then data is
        // requested. It runs after onCreateView, so the loader and list views it relies on already
        // exist.
        presenter.hideLoader();
        AppInfo.trackModuleEvent(getActivity(), "FrStreamsNew");

    }

    /**
     * The fragment asked for menu callbacks in onCreate but adds no items of its own.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public void onShow() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void showStreams(ArrayList<Stream> streams) {
        // Every call replaces the adapter, so a second result rebuilds the list rather than
        // appending to it.
        this.streams = streams;
        StreamsAdapter adapter = new StreamsAdapter(getActivity(), this.streams, viewMode, memberId, qualification);
        adapter.setListener(new StreamsAdapter.StreamListener() {
            @Override
            public void onStreamSelected(int position, ArrayList<Stream> streams) {
                // The position indexes the list that the adapter passes back, not the field held
                // by this fragment.
                presenter.openStream(streams.get(position), listener);
            }

            @Override
            public void onCourseSelected(Course course) {
                presenter.openCourse(course, listener);
            }
        });

        streamsList.setAdapter(adapter);
    }

    @Override
    public void onHide() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MenuActionHandler.handleMenuItem(item, getActivity(), null);
        return super.onOptionsItemSelected(item);
    }

    public interface StreamSelectionListener {
        void onStreamClick(Stream stream);
        void onCourseClick(Course course);
    }
}
