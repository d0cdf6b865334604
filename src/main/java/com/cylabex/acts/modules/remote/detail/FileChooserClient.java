/*
 * Chrome client that handles a page's file input by storing the WebView's callback on the held
 * fragment and starting the system chooser from that fragment.
 */
package com.cylabex.acts.modules.remote.detail;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FileChooserClient extends WebChromeClient {
    final RemoteDetailFragment fragment;

    FileChooserClient(RemoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (fragment.filePathCallback != null) {
            // An earlier pending request is answered with null first, which ends it before the new
            // callback replaces it.
            fragment.filePathCallback.onReceiveValue(null);
        }
        fragment.filePathCallback = filePathCallback;
        try {
            fragment.startActivityForResult(fileChooserParams.createIntent(), RemoteDetailFragment.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // The callback is cleared and false is returned, so this client will not answer it,
            // and the user sees a message instead.
            fragment.filePathCallback = null;
            fragment.showContent("No app found to choose a file");
            return false;
        }
        return true;
    }
}
