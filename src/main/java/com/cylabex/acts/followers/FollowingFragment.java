/*
 * Loads and lists the users that one member follows, the User given to newInstance, as a
 * FollowView driven by the presenter. Once the activity is created, fetchFollowing sends the
 * request. showProgress toggles between a loader panel and the list, and showError shows a message
 * in that panel. showFollowing builds the adapter on the first page and appends later pages.
 * showFollowers does nothing here because only the following list is requested.
 */
package com.cylabex.acts.followers;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.CustomLinearLayoutManager;
import com.cylabex.acts.adapters.FollowerAdapter;
import com.cylabex.acts.data.User;

import java.util.ArrayList;
import java.util.HashMap;

public class FollowingFragment extends Fragment implements FollowView {

    /**
     * The list given to the adapter: it starts as the first page and grows as later pages are
     * appended.
     */
    ArrayList<User> following;
    User member;
    private RecyclerView recyclerView;
    private LinearLayout progressLayout;
    private ProgressBar progressBar;
    private TextView progressText;
    FollowerAdapter adapter;
    FollowActions presenter;
    AppPreferences session;

    @Override
    public void showProgress(boolean inProgress) {
        // Checking isAdded skips the update when a response comes back after the fragment has been
        // detached, because getResources would then fail.
        if(isAdded()) {
            if (inProgress) {
                progressLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressText.setText(getResources().getString(R.string.loading_your_following_list));
            } else {
                progressLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String message) {
        progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        progressText.setText(message);
    }

    @Override
    public void showFollowing(ArrayList<User> followingList) {
        Log.d("FrFollowing", "showFollowingList: " + followingList.toString());
        if(isAdded()) {
            // An adapter with items means a later page has arrived. A missing or empty adapter
            // falls through to a fresh setup.
            if (adapter != null && adapter.getItemCount() > 0) {
                //Remove loader from following list
                following.remove(following.size() - 1);
                // Once the loader row is removed, the new size is the index it held. With 8 rows
                // the loader is at 7; the size becomes 7, and position 7 is reported as removed.
                adapter.notifyItemRemoved(following.size());
                //Add newly loaded users
                for (int i = 0; i < followingList.size(); i++) {
                    following.add(followingList.get(i));
                    // Each appended user is reported at its own index, so 4 users after 7 rows
                    // land at 7 through 10.
                    adapter.notifyItemInserted(following.size() - 1);
                }
                adapter.resetLoading();

            } else {
                // For the first page, the received list becomes the backing list, with load-more
                // and click listeners tied to this fragment.
                following = followingList;
                adapter = new FollowerAdapter(following, getContext(), recyclerView);
                adapter.setLoadMoreListener(new FollowingLoadMoreListener(this));
                adapter.setListener(new FollowingClickListener(this));
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void showFollowers(ArrayList<User> followerList) { }

    public void fetchFollowing(){
        HashMap<String, String> map = new HashMap<>();
        // Sends the logged-in member's id from preferences together with the viewed user's id, and
        // marks the request as a following list.
        map.put("member_id", String.valueOf(session.getMemberId()));
        map.put("friend_id", String.valueOf(member.getMemberId()));
        map.put("showtype","following");
        presenter.fetchFollowing(map, true);
    }

    public static FollowingFragment newInstance(User member) {
        Bundle args = new Bundle();
        args.putParcelable("member_id", member);
        FollowingFragment fragment = new FollowingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_following, container, false);
        recyclerView = view.findViewById(R.id.rv_following);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        progressLayout = view.findViewById(R.id.ll_progress);
        progressBar = progressLayout.findViewById(R.id.progress);
        progressText = progressLayout.findViewById(R.id.tv_loader_text);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Without arguments, member stays null and fetchFollowing would fail on it, so create
            // the fragment via newInstance.
            member = getArguments().getParcelable("member_id");
        }
        session = new AppPreferences(getContext());
        // getContext is available because onCreate runs after the fragment is attached.
        presenter = new FollowPresenter(this, RepositoryFactory.createRepository(getContext()));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has run, so the progress views and list exist before any
        // callback arrives.
        fetchFollowing();
    }

}
