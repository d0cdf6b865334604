/*
 * Turns a back-key release on the fragment's web view into a go-back message for the fragment's
 * handler.
 */
package com.cylabex.acts.modules.remote.detail;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final RemoteDetailFragment fragment;

    BackKeyListener(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of back counts, so one press sends one message; with no page history the
        // press passes through unhandled.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || !this.fragment.webView.canGoBack()) {
            return false;
        }
        this.fragment.handler.sendEmptyMessage(1);
        return true;
    }
}
