package com.cylabex.acts.modules.remote.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.Marker;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.account.DataManager;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

/**
 * Presenter for the detail screen. itemViewModel is created in loadItem, and every URL method
 * dereferences it, so loadItem must run first.
 */
public class DetailsPresenterImpl implements DetailsPresenter {
    private String currentUrl;
    private Marker detailsCallback = new EmptyDetailsCallback(this);
    private Context context;
    private AppPreferences tracker;
    private DataManager model;
    private LinkResolver itemViewModel;
    DetailsView view;

    public DetailsPresenterImpl(DataManager model, DetailsView view) {
        this.model = model;
        this.view = view;
        this.context = view.getContext();
        this.tracker = new AppPreferences(this.context);
    }

    public void renderHtml(String url) {
        this.view.setFooterVisible(this.itemViewModel.isCommentsLink(url));
    }

    /**
     * URLs the resolver turns into an intent are handed off. Only the others load in the WebView
     * and become currentUrl.
     */
    public void openUrl(String url) {
        Intent intent = this.itemViewModel.resolveIntent(url);
        if (intent == null) {
            this.currentUrl = url;
            this.view.loadUrl(url);
            return;
        }
        this.view.openIntent(intent);
    }

    @Override
    public void start() {
        reloadCurrentUrl();
    }

    /**
     * Only refreshes footer visibility for the current URL. The page itself is not reloaded.
     */
    public void reloadCurrentUrl() {
        String url = this.currentUrl;
        if (url != null) {
            this.view.setFooterVisible(this.itemViewModel.isCommentsLink(url));
        }
    }

    public void showDetails() {
        // The share text embeds a store URL that ActUtils derives from currentUrl.
        this.view.showDialog(this.itemViewModel.getShareMessage(), this.itemViewModel.buildShareText(ActUtils.getStoreUrlOrDefault(this.currentUrl)));
    }

    public void postComment(HashMap<String, String> params) {
        this.model.sendThanks(params, new ActionCallback(this));
    }

    public void loadItem(PostData data) {
        this.itemViewModel = new LinkResolver(data, this.tracker, this.context);
        this.itemViewModel.setListener(new ItemViewCallback(this));
        this.itemViewModel.setCallback(new ItemDetailsCallback(this));
        this.currentUrl = this.itemViewModel.getUrl();
        this.view.showItem(this.itemViewModel);
    }

    public void openLink(String url) {
        // Only downloadable files are opened externally. Failures such as no matching app are
        // logged.
        if (this.itemViewModel.isDownloadableFile(url)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                this.context.startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void loadComments(HashMap<String, String> commentParams) {
        this.model.fetchComments(commentParams, new CommentsCallback(this));
    }

    public void submitAction(HashMap<String, String> params, String url) {
        // Progress is shown here and hidden by SubmitCallback.
        this.view.showProgress(true);
        this.model.fetchFromUrl(url, params, new SubmitCallback(this));
    }
}
