/*
 * Shows one author's name and bio on a card. onCreate reads the id from the arguments,
 * onCreateView finds the views, and onActivityCreated starts the fetch whose callback fills them.
 * The loaded Faculty is kept in a field that the card's click handler reads, and the host
 * activity, cast to FacultyListener in onAttach, opens it.
 */
package com.selbera.coaching.faculty;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.R;
import com.selbera.coaching.ServiceFactory;
import com.selbera.coaching.model.Faculty;
import com.selbera.coaching.parsing.ResponseCallbacks;

/**
 * Faculty tab of the material details: loads the author (get_author) and opens the faculty details on a tap.
 */
public class FacultyListFragment extends Fragment {

    /**
     * Null when the fragment was created without arguments; newInstance always sets it.
     */
    private String authorId;
    private View loaderView;
    private TextView nameView;
    private TextView bioView;
    FacultyListener listener;
    Faculty faculty;

    public static FacultyListFragment newInstance(String authorId) {
        Bundle args = new Bundle();
        args.putString("author_id", authorId);
        FacultyListFragment fragment = new FacultyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            authorId = getArguments().getString("author_id");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FacultyListener, or any other context throws ClassCastException
        // here.
        listener = (FacultyListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fr_faculty, container, false);
        loaderView = view.findViewById(R.id.custom_loader);
        nameView = (TextView) view.findViewById(R.id.tvTeacherName);
        bioView = (TextView) view.findViewById(R.id.tvFacultyBio);
        view.findViewById(R.id.card_faculty_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until the fetch succeeds, so taps made before then, or after a failure, are
                // ignored.
                if (faculty != null) {
                    listener.openFaculty(faculty);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views the callback writes to already exist.
        ServiceFactory.createService().fetchAuthor(authorId, new ResponseCallbacks.ResponseCallback() {
            @Override
            public <T> void onSuccess(T response) {
                // The callback is generic, so the response is cast here; anything other than a
                // Faculty throws ClassCastException.
                faculty = (Faculty) response;
                loaderView.setVisibility(View.GONE);
                nameView.setText(faculty.getName());
                bioView.setText(faculty.getBio());
            }

            @Override
            public void onFailure(ErrorMessageMapper.ErrorResult error) {
                loaderView.setVisibility(View.GONE);
                // On failure the error text takes the name's place and faculty stays null.
                nameView.setText(error.getMessage());
            }
        });
    }

    public interface FacultyListener {
        void openFaculty(Faculty faculty);
    }
}
