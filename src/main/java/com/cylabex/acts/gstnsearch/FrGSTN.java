/*
 * Fragment that shows a web page in a WebView and, when allowed, a banner ad below it. A presenter
 * must be handed in through onResult before the view is created, because onCreateView calls
 * presenter.start(), and start calls back into configure and loadUrl. ButterKnife.bind fills
 * mWebView and mProgress first, so both are set by the time those callbacks use them.
 */
package com.cylabex.acts.gstnsearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.modules.remote.detail.LinkResolver;

public class FrGSTN extends Fragment implements GstnView {

    WebView mWebView;
    ProgressBar mProgress;
    boolean pageFinished = true;
    boolean userNavigated = false;
    GstnPresenter presenter;
    /**
     * Preferences read by ActUtils to decide whether the banner ad is shown.
     */
    private AppPreferences connectivity;

    public static FrGSTN newInstance() {

        Bundle args = new Bundle();
        FrGSTN fragment = new FrGSTN();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadUrl(String url) {
        Log.d("FrGSTN", "loadUrl: ");
        mWebView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onCreateView, so it is ready for the ad check
        // there.
        connectivity = new AppPreferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_gstn, container, false);
        // Must run before presenter.start(), since configure and loadUrl use mWebView.
        ButterKnife.bind(this, view);
        // Throws NullPointerException if onResult has not supplied a presenter yet.
        presenter.start();

        if (ActUtils.shouldShowBannerAd(connectivity)) {
            AdView bannerAdView = (AdView) view.findViewById(R.id.adView);
            bannerAdView.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(bannerAdView);
            // The listener only logs ad events; it does not change the layout.
            bannerAdView.setAdListener(new GstnAdListener(this));
        }


        return view;
    }

    @Override
    public void configure(LinkResolver linkResolver) {
        mWebView.setWebViewClient(new GstnWebViewClient(this));
        mWebView.getSettings().setUserAgentString("androidapp");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setBuiltInZoomControls(false);


        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        // Replaces the "androidapp" user agent set above, so pages receive this mobile browser
        // string.
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android;) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.83 Mobile Safari/537.36");
    }

    /**
     * GONE, unlike INVISIBLE, also frees the space the bar takes in the layout.
     */
    public void showProgress(boolean show) {
        if (show)
            mProgress.setVisibility(View.VISIBLE);
        else
            mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onResult(GstnPresenter presenter) {
        // Called from the GstnPresenterImpl constructor when it is built with this fragment as its
        // view.
        this.presenter = presenter;
    }
}
