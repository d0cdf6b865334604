/*
 * Confines the material WebView to a single address and reports main-frame load failures back to
 * the owning activity, so its loading overlay can be cleared.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MaterialWebViewClient extends WebViewClient {
    final String url;
    final ActivitySubjectMaterialDetails activity;

    MaterialWebViewClient(ActivitySubjectMaterialDetails activitySubjectMaterialDetails, String url) {
        super();
        this.activity = activitySubjectMaterialDetails;
        this.url = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Shows the view again in case an earlier error hid it.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Sub-resource failures are ignored; only a main-frame failure hides the view and clears
        // the overlay.
        if (!request.isForMainFrame()) return;
        view.setVisibility(View.INVISIBLE);
        activity.onShow();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // only the originally requested page may load inside the view
        if(url.equals(this.url)){
            view.loadUrl(url);
        }
        return true;
    }
}
