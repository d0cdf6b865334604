/*
 * Operations the remote detail presenter can call on its screen: loading a URL or content, showing
 * comments, dialogs, messages, warnings and errors, and toggling the footer and the progress
 * indicator.
 */
package com.cylabex.acts.modules.remote.detail;

import android.content.Context;
import android.content.Intent;

import com.cylabex.acts.ResultCallback;
import com.cylabex.acts.Startable;
import com.cylabex.acts.data.ContentDetail;

interface DetailsView extends ResultCallback<Startable> {
    Context getContext();

    void loadUrl(String url);

    void onContentLoaded();

    void openIntent(Intent intent);

    void setFooterVisible(boolean visible);

    void showComments(ContentDetail contentDetail);

    void showContent(String content);

    void showDialog(String subject, String text);

    void showError(String message);

    void showItem(LinkResolver itemViewModel);

    void showMessage(String message);

    void showProgress(boolean show);

    void showWarning(String message);
}
