package com.cylabex.acts.modules.remote.detail;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;

/**
 * Intercepts every link so the presenter decides where it opens. commentsEnabled and viewAttached
 * decide which page finish ends loading.
 */
class DetailsWebClient extends WebViewClient {
    final RemoteDetailFragment fragment;

    DetailsWebClient(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // If a link was intercepted while a page loaded, that finish only clears viewAttached. The
        // following finish hides progress.
        if (!this.fragment.viewAttached) {
            this.fragment.commentsEnabled = true;
        }
        if (this.fragment.commentsEnabled && this.fragment.isAdded()) {
            int uiMode = this.fragment.getResources().getConfiguration().uiMode;
            // The comment list appears only when the bottom bar is visible.
            if (this.fragment.bottomBar.getVisibility() == View.VISIBLE) {
                this.fragment.commentList.setVisibility(View.VISIBLE);
            }
            // setElevation needs API 21. isAdded is rechecked before getActivity().
            if (this.fragment.isAdded() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ActUtils.isNativeCommentingSection(this.fragment.item.getModuleName())) {
                this.fragment.getActivity().findViewById(R.id.wv_container).setElevation(8.0f);
            }
            this.fragment.commentProgress.setVisibility(View.GONE);
            this.fragment.setLoading(false);
        } else {
            this.fragment.viewAttached = false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.fragment.commentsEnabled = false;
        this.fragment.setLoading(true);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.d("FrDetailsModule", "onReceivedError: ");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient handling cancels the load on an SSL error.
        super.onReceivedSslError(view, handler, error);
        Log.d("FrDetailsModule", "onReceivedSslError: ");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        this.fragment.pendingPermissionUrl = null;
        // Returning true below cancels the WebView's own navigation, so presenter.openUrl alone
        // decides what loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.fragment.pendingPermissionUrl = request.getUrl().toString();
            this.fragment.presenter.renderHtml(this.fragment.pendingPermissionUrl);
            this.fragment.presenter.openLink(this.fragment.pendingPermissionUrl);
            if (!this.fragment.commentsEnabled) {
                this.fragment.viewAttached = true;
            }
            this.fragment.commentsEnabled = false;
            this.fragment.presenter.openUrl(this.fragment.pendingPermissionUrl);
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Same flow as the request overload, for callers passing a plain URL string.
        this.fragment.pendingPermissionUrl = url;
        this.fragment.presenter.renderHtml(url);
        this.fragment.presenter.openLink(url);
        if (!this.fragment.commentsEnabled) {
            this.fragment.viewAttached = true;
        }
        this.fragment.commentsEnabled = false;
        this.fragment.presenter.openUrl(url);
        return true;
    }
}
