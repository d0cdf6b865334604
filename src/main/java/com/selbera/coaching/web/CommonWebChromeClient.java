/*
 * Passes page-load progress to the activity and hides its progress bar once the WebView reports
 * 100, which means the page has fully loaded.
 */
package com.selbera.coaching.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommonWebChromeClient extends WebChromeClient {
	final ActivityCommonWeb activity;

	CommonWebChromeClient(ActivityCommonWeb a) {
		this.activity = a;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.setProgress(newProgress * 1000);
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
