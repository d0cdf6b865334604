/*
 * Drives an ActivityCommonWeb's WebView. It intercepts every link and decides whether to download
 * it, open another screen, share, load it in place or hand it to an external browser. It also
 * keeps the activity's progress indicator and comment box in step with page loads. It shares
 * mutable state with the activity through the fields webLoaded, redirected, url, isFileLink and
 * shareAppMode. onPageStarted clears webLoaded; shouldOverrideUrlLoading sets redirected when a
 * new link arrives before the current page has finished, and onPageFinished then consumes that
 * flag instead of completing the load. Main-frame load errors hide the page and offer a Refresh
 * action.
 */
package com.cylabex.acts;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;
import com.cylabex.acts.profile.ActivityProfile;

import java.net.MalformedURLException;
import java.net.URL;
import com.crashlytics.android.Crashlytics;

class CommonWebViewClient extends WebViewClient {

	final ActivityCommonWeb webActivity;
	/**
	 * Stored with the activity, but the item id and module name read below come from the
	 * activity's own postData, not from this string.
	 */
	final String postData;

	CommonWebViewClient(ActivityCommonWeb activity, String postData) {
		this.webActivity = activity;
		this.postData = postData;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// A finish that arrives while redirected is set belongs to a page abandoned for a new
		// link, so it must not mark the load as done. The else branch clears the flag, so only
		// that one finish is swallowed.
		if (!webActivity.redirected)
			webActivity.webLoaded = true;

		if (webActivity.webLoaded && !webActivity.redirected) {
			webActivity.hideProgress();

			int uiMode = webActivity.getResources().getConfiguration().uiMode;

			// The comment box shows only on details or comments pages that carry a positive item
			// id; every other page hides it.
			if (url!= null && (url.contains("details.asp") || url.contains("comments.asp"))) {
				if (webActivity.postData.getItemId() > 0)
					webActivity.setCommentVisible(true);
				else
					webActivity.setCommentVisible(false);
			}
			else webActivity.setCommentVisible(false);
		} else {
			webActivity.redirected = false;
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Undoes the INVISIBLE set by onReceivedError, so a retried page can be seen.
		webActivity.webView.setVisibility(View.VISIBLE);
		webActivity.webLoaded = false;
		webActivity.showProgress();
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		// Failures of subresources such as images or scripts are ignored. Only a failed main page
		// replaces the content with the error bar.
		if (!request.isForMainFrame()) return;

		String errorMessage = "Unable to load content";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
				errorMessage = "Please check you internet connection";
			}
		} else {
			// Check your internet with util
			if (!new ActUtils().isNetworkConnected() ) {
				errorMessage = "Please check you internet connection";
			}
		}


		webActivity.hideProgress();
		// INVISIBLE keeps the WebView's layout space. The Snackbar is indefinite, so it stays
		// until the user taps Refresh or it is dismissed.
		webActivity.webView.setVisibility(View.INVISIBLE);

		Snackbar snackbar = Snackbar.make(webActivity.findViewById(android.R.id.content), errorMessage,
				Snackbar.LENGTH_INDEFINITE);
		snackbar.setAction("Refresh", new RetryPostListener(this));
		snackbar.show();
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		super.onReceivedSslError(view, handler, error);
	}



	/**
	 * Always returns true, so the WebView never follows a link by itself: every in-place load is
	 * issued through view.loadUrl below. Any exception is sent to Crashlytics instead of being
	 * thrown.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			webActivity.url = url;

			// Check if the url is a file
			String ext = MimeTypeMap.getFileExtensionFromUrl(url);
			if (ext != null) {

				MimeTypeMap mime = MimeTypeMap.getSingleton();
				String type = mime.getMimeTypeFromExtension(ext);
				// The extension must map to a known MIME type before it is tested. Matching uses
				// contains, so for example docx passes through doc.
				if (type != null) {
					Log.d("ActivityCommonWeb", "shouldOverrideUrlLoading: ");
					if (type.toLowerCase().contains("video") ||
							ext.toLowerCase().contains("mov") ||
							ext.toLowerCase().contains("mp3") ||
							ext.toLowerCase().contains("pdf") ||
							ext.toLowerCase().contains("doc") ||
							ext.toLowerCase().contains("txt") ||
							ext.toLowerCase().contains("jpg") ||
							ext.toLowerCase().contains("xlsx") ||
							ext.toLowerCase().contains("zip") ||
							ext.toLowerCase().contains("rar") ||
							ext.toLowerCase().contains("ppt") ||
							ext.toLowerCase().contains("pps") ||
							ext.toLowerCase().contains("xls") ||
							ext.toLowerCase().contains("rtf") ||
							ext.toLowerCase().contains("pptx") ||
							ext.toLowerCase().contains("mdbx") ||
							ext.toLowerCase().contains("docs") ||
							ext.toLowerCase().contains("gif") ||
							ext.toLowerCase().contains("bmp") ||
							ext.toLowerCase().contains("png") ||
							ext.toLowerCase().contains("psd") ||
							ext.toLowerCase().contains("pcx") ||
							ext.toLowerCase().contains("tif") ||
							ext.toLowerCase().contains("wbmp") ||
							ext.toLowerCase().contains("xml") ||
							ext.toLowerCase().contains("jpeg") ||
							ext.toLowerCase().contains("xlt") ||
							ext.toLowerCase().contains("ttf") ||
							ext.toLowerCase().contains("xla") ||
							ext.toLowerCase().contains("dot") ||
							ext.toLowerCase().contains("odt")
											) {
						// The download starts here, but routing continues below for the same URL.
						webActivity.isFileLink = true;
						webActivity.downloadFile(url);
					} else {
						webActivity.isFileLink = false;
					}
				}
			}

			webActivity.url = url;
			if (url.contains("details.asp") || url.contains("comments.asp")) {
				if (webActivity.postData.getItemId() > 0) {
					webActivity.url = url;
					webActivity.setCommentVisible(true);
				} else {
					webActivity.setCommentVisible(false);
				}
			} else {
				webActivity.setCommentVisible(false);
			}

			if (url.contains("#shareapp")) {
				webActivity.shareAppMode = true;
			}


			// The first matching branch wins, in this order. For profile links, only the text
			// between the first and second '=' in the query is parsed, so a query of id=42 opens
			// profile 42. A parse failure lands in the outer catch.
			if (url.contains("profile.asp")) {
				try {
					URL url1 = new URL(url);
					url1.getPath();


					String[] splt = null;
					if (url1.getQuery() != null) {
						splt = url1.getQuery().split("=", -1);
					}

					webActivity.startActivity(ActivityProfile.newIntent(Long.parseLong(splt[1]),webActivity));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			} else if (url.contains("/comments.asp")) {
				webActivity.startActivity(ActivityDetailsModule.newIntent(webActivity,webActivity.postData, webActivity.postData.getModuleName()));
			}
			else if (url.contains("#sharecon")) {
				webActivity.shareApp();
			} else if (url.contains("#ext") || url.contains("#int")) {
				// #int loads inside the WebView. #ext goes to the external browser, and for file
				// links only when checkStoragePermission(2) returns true.
				if (url.contains("#int")) {
					view.loadUrl(url);
				} else if (webActivity.isFileLink) {
					if (webActivity.checkStoragePermission(2)) {
						webActivity.openInExternalBrowser();
					}
				} else {
					webActivity.openInExternalBrowser();
				}
			} else {
				// A link that arrives before the current page finished marks a redirect, so the
				// pending onPageFinished is swallowed.
				if (!webActivity.webLoaded) {
					webActivity.redirected = true;
				}
				webActivity.webLoaded = false;
				// Links on the site.example domain stay in the WebView; all others go to the
				// external browser.
				if (url.contains("site.example")) {
					view.loadUrl(url);
				} else {
					webActivity.openInExternalBrowser();
				}
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		return true;
	}
}
