/*
 * Click listener that resends the web client's stored post data, converted to bytes, to the
 * redirect endpoint through the activity's web view.
 */
package com.cylabex.acts;

import android.view.View;

class RetryPostListener implements View.OnClickListener {
    final CommonWebViewClient webClient;

    RetryPostListener(CommonWebViewClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public void onClick(View v) {
        webClient.webActivity.webView.postUrl("https://www.site.example/api/common/redirectpost.asp", webClient.postData.getBytes());
    }
}
