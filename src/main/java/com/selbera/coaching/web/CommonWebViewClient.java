/*
 * Intercepts link navigation: if the activity maps the url to an intent, that intent is started
 * and true stops the WebView from loading the url; otherwise the default handling applies.
 */
package com.selbera.coaching.web;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommonWebViewClient extends WebViewClient {
	final ActivityCommonWeb activity;
	
	CommonWebViewClient(ActivityCommonWeb a) {
		this.activity = a;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		Intent intent = activity.buildIntentForUrl(url);
		if(intent != null) {
			activity.startActivity(intent);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
	
}
