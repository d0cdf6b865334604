/*
 * Requests the next page of followers when the list reaches its end, using the current last user
 * as the paging point.
 */
package com.cylabex.acts.followers;

import com.cylabex.acts.adapters.LoadMoreListener;
import com.cylabex.acts.data.User;

import java.util.HashMap;

class FollowersLoadMoreListener implements LoadMoreListener {
    final FollowersFragment fragment;

    FollowersLoadMoreListener(FollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The last user is read before the null entry is added, and the list must not be empty.
        // With 20 followers, index 19 is read and the null lands at index 20.
        User user = fragment.followers.get(fragment.followers.size() - 1);
        fragment.followers.add(null);
        fragment.adapter.notifyItemInserted(fragment.followers.size() - 1);

        HashMap<String, String> map = new HashMap<>();
        map.put("member_id", String.valueOf(fragment.session.getMemberId()));
        map.put("friend_id", String.valueOf(fragment.member.getMemberId()));
        map.put("id", String.valueOf(user.getLastSeen()));
        map.put("showtype", "followers");
        // Passing false for initialLoad keeps empty or failed pages from showing an error.
        fragment.presenter.fetchFollowers(map, false);
    }
}
