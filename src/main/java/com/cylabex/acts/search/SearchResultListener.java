/*
 * Receives item actions from the search FeedAdapter. Only item clicks do anything: they open the
 * clicked post's details through the activity's navigator. Save, bookmark removal, ad click, link
 * click and share are left empty.
 */
package com.cylabex.acts.search;

import com.cylabex.acts.adapters.FeedAdapter;
import com.cylabex.acts.data.CciAd;
import com.cylabex.acts.data.PostData;

class SearchResultListener implements FeedAdapter.OnItemActionListener {

    final ActivitySearch activity;

    SearchResultListener(ActivitySearch search) {
        this.activity = search;
    }


    @Override
    public void onItemClick(PostData postData) {
        // A null post is reported to Crashlytics with the user's email attached, and the navigator
        // call below still runs with that null.
        if (postData == null) {
            com.crashlytics.android.Crashlytics.setString("ActivitySearchTesting", postData == null ? "data is null" : postData.getLinks());
            com.crashlytics.android.Crashlytics.setUserEmail(activity.userData.getEmail());
            com.crashlytics.android.Crashlytics.logException(new NullPointerException());
        }
        activity.navigator.openModuleDetails(activity, postData);
    }

    @Override
    public void onItemSave(PostData postData) {

    }

    @Override
    public void onItemRemoveBookmark(PostData postData) {

    }

    @Override
    public void onDataItemClick(CciAd cciAd) {

    }

    @Override
    public void onLinkClick(String url, final String type, final String appCommon) {

    }

    @Override
    public void onItemShare(PostData postData) {

    }
}
