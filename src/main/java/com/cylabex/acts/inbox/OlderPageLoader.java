/*
 * Starts loading the next older page when the adapter reports the end of the list. It adds a null
 * placeholder row, then asks the presenter for the page keyed by the last real conversation's pm
 * id.
 */
package com.cylabex.acts.inbox;

import com.cylabex.acts.adapters.LoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

class OlderPageLoader implements LoadMoreListener {
    final InboxFragment fragment;
    final ArrayList items;

    OlderPageLoader(InboxFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onLoadMore() {
        // The fragment's loadingMore flag stops a second request while one is pending; this class
        // sets it but never clears it.
        if( fragment.loadingMore == false) {
            // Placeholder item while the next page loads
            items.add(null);
            fragment.loadingMore = true;
            fragment.adapter.notifyItemInserted(items.size() - 1);

            HashMap<String, String> map = new HashMap<>();
            map.put("member_id", String.valueOf(fragment.session.getMemberId()) );
            map.put("getold", String.valueOf(1) );
            // After the null is appended, the last real item sits at size minus 2. With 10
            // conversations the list has 11 entries, so index 9 is used; with an empty list the
            // index is -1 and get throws.
            map.put("pm_id", String.valueOf(
                    (((Conversation) items.get(items.size() - 2))).getPmId() ));

            fragment.presenter.loadNextPage(map);
        }
    }
}
