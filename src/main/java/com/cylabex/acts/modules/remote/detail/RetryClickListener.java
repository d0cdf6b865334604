/*
 * Click handler that ignores which view was clicked and simply calls postComment on the detail
 * fragment.
 */
package com.cylabex.acts.modules.remote.detail;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RemoteDetailFragment fragment;

    RetryClickListener(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public void onClick(View view) {
        this.fragment.postComment();
    }
}
