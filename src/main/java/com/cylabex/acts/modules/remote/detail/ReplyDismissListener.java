/*
 * Leaves reply mode when clicked.
 */
package com.cylabex.acts.modules.remote.detail;

import android.view.View;

class ReplyDismissListener implements View.OnClickListener {
    final RemoteDetailFragment fragment;

    ReplyDismissListener(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public void onClick(View v) {
        // Clears the reply target and hides the banner that a reply click showed; the prefilled
        // input text is left as is.
        this.fragment.parentGroup = null;
        this.fragment.replyInfo.setVisibility(View.GONE);
    }
}
