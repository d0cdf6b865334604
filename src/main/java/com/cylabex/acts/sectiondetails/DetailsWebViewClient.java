/*
 * Sends every link tapped in the section page to the app's deep-link handler instead of the
 * WebView, and hides the fragment's loading indicator once a page finishes.
 */
package com.cylabex.acts.sectiondetails;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylabex.acts.ActUtils;

class DetailsWebViewClient extends WebViewClient {
    final SectionDetailsFragment fragment;

    DetailsWebViewClient(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ActUtils.handleDeepLink(fragment.getActivity(), url, "Section Details", fragment.appSettings, null);
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.setLoadingVisible(false);
    }
}
