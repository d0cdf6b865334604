/*
 * Requests the next page of followed users when the list reaches its end, using the current last
 * user as the paging point.
 */
package com.cylabex.acts.followers;

import com.cylabex.acts.adapters.LoadMoreListener;
import com.cylabex.acts.data.User;

import java.util.HashMap;

class FollowingLoadMoreListener implements LoadMoreListener {
    final FollowingFragment fragment;

    FollowingLoadMoreListener(FollowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The last user is read before the null entry is added, and the list must not be empty.
        // With 20 entries, index 19 is read and the null lands at index 20.
        User user = fragment.following.get(fragment.following.size() - 1);
        fragment.following.add(null);
        fragment.adapter.notifyItemInserted(fragment.following.size() - 1);

        HashMap<String, String> map = new HashMap<>();
        map.put("member_id", String.valueOf(fragment.session.getMemberId()));
        map.put("friend_id", String.valueOf(fragment.member.getMemberId()));
        map.put("id", String.valueOf(user.getLastSeen()));
        map.put("showtype", "following");
        // Passing false for initialLoad keeps empty or failed pages from showing an error.
        fragment.presenter.fetchFollowing(map, false);
    }
}
