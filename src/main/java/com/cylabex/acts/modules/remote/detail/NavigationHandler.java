/*
 * Handles message 1 from the back-key listener by stepping the fragment's web view back one page.
 */
package com.cylabex.acts.modules.remote.detail;

import android.os.Handler;
import android.os.Message;

class NavigationHandler extends Handler {
    final RemoteDetailFragment fragment;

    NavigationHandler(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public void handleMessage(Message msg) {
        // History is checked again, since it can change between posting and handling.
        if (msg.what == 1 && this.fragment.webView.canGoBack()) {
            this.fragment.webView.goBack();
        }
    }
}
