/*
 * Opens a web page inside a WebView by POSTing the target url and the stored member details to a
 * redirect endpoint. The launching intent supplies "url" and "title". onCreate reads them, wires
 * CommonWebViewClient and CommonWebChromeClient back to this activity, then posts buildPostData().
 * The view client asks buildIntentForUrl whether a link should leave the WebView for an app screen
 * or a store listing. The chrome client hides progressBar when loading completes, and Back or Up
 * on one matched page shows a confirm snackbar whose action finishes the activity.
 */
package com.selbera.coaching.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selbera.coaching.AppInfo;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingStringIds;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.PreferenceKey;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class ActivityCommonWeb extends AppCompatActivity {

	private WebView webView;
	private String url;
	/**
	 * Package-visible so CommonWebChromeClient can hide it when loading finishes.
	 */
	ProgressBar progressBar;
	private Toolbar toolbar;
	private String title;
	private Snackbar snackbar;
	/**
	 * Set when the back warning is shown and cleared by the warning's Yes action.
	 */
	boolean warningShown = false;

	/**
	 * Turns the percent-encoded url extra back into plain text; buildPostData encodes it again for
	 * the form body.
	 */
	private String getDecodedUrl() {
		try {
			return URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Maps a link to an outside intent, or returns null so the WebView loads the link itself. When
	 * the package is installed, order-history links open its home activity with offset 8 and
	 * enrolled-course links open it with offset 3. When the package is not installed, both kinds
	 * get a store-listing view intent, and any other url gives null.
	 */
	Intent buildIntentForUrl(String url) {
		Intent intent = null;
		if (url.contains("my_order_history.asp")) {
			if (AppInfo.isAppInstalled(this, "com.selbera.coaching")) {

				intent = new Intent(
						Intent.ACTION_MAIN);
				intent.setClassName("com.selbera.coaching",
						"com.selbera.coaching.view.activity.ActivityHome");
				intent.putExtra("offset", 8);

			} else {
				try {
					intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.selbera.coaching"));
				} catch (android.content.ActivityNotFoundException anfe) {
					intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id=com.selbera.coaching"));
				}
			}
		} else if (url.contains("my_enrolled_course.asp")
				|| url.contains("enrolled_details.asp")) {
			if (AppInfo.isAppInstalled(this, "com.selbera.coaching")) {

				intent = new Intent(
						Intent.ACTION_MAIN);
				intent.setClassName("com.selbera.coaching",
						"com.selbera.coaching.view.activity.ActivityHome");
				intent.putExtra("offset", 3);

			} else {
				try {
					intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.selbera.coaching"));
				} catch (android.content.ActivityNotFoundException anfe) {
					intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id=com.selbera.coaching"));
				}
			}
		}
		return intent;
	}
	@Override
	public void onBackPressed() {
		// Checks the url extra from the launching intent, not the page now shown, so the warning
		// depends on which page the activity was opened for.
		if(url.contains("https://www.learning-portal.example/coaching/buy_lead.asp")){
			// display the warning
			Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
					getResources().getString(CoachingStringIds.cancel_transaction_warning),
					Snackbar.LENGTH_INDEFINITE);

			// The Yes action finishes the activity through CancelWarningClickListener.
			snackbar.setAction("Yes", new CancelWarningClickListener(this));
			this.snackbar = snackbar;
			View snackbarView = snackbar.getView();
			TextView textView = (TextView) snackbarView
					.findViewById(android.support.design.R.id.snackbar_text);
			textView.setMaxLines(5); // show multiple line

			snackbar.show();
			warningShown = true;
		} else
			super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_web_coaching);
		toolbar = (Toolbar) findViewById(CoachingViewIds.appBar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		((TextView)toolbar.findViewById(CoachingViewIds.tvTitle)).setText(title);
		
		webView = (WebView) findViewById(CoachingViewIds.wv);
		progressBar = (ProgressBar) findViewById(CoachingViewIds.progress);

		// Both clients keep this activity so they can reach progressBar, buildIntentForUrl and
		// startActivity.
		webView.setWebViewClient(new CommonWebViewClient(this));
		webView.setWebChromeClient(new CommonWebChromeClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		// The page is reached by POSTing a form-encoded body to a redirect endpoint rather than by
		// loading url directly.
		webView.postUrl("https://www.learning-portal.example/api/coaching2/redirectpost.asp",
				buildPostData().getBytes());

		// Stays visible until CommonWebChromeClient sees progress 100.
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds a form body from the private "act" preferences: url, member id, name, city,
	 * qualification, the email as username and the gcm_reg_id preference as pwd. Each value is
	 * URL-encoded, and String.valueOf turns a missing preference into the text "null". For
	 * example, a url extra of "x%20y" decodes to "x y" and is sent as "url=x+y". Any exception
	 * leaves the result null.
	 */
	String buildPostData() {
		SharedPreferences prefs = this.getSharedPreferences("act",
				Context.MODE_PRIVATE);
		String mem_id_str = prefs.getString(
				PreferenceKey.MEMBER_ID_STR.name(), null);
		String nameStr = prefs.getString(PreferenceKey.NAME_STR.name(), null);
		String city_id = prefs.getString(PreferenceKey.CITY_ID.name(), null);
		String qualification_id = prefs.getString(PreferenceKey.QUALIFICATION_ID.name(), null);
		String emailStr = prefs.getString(PreferenceKey.EMAIL_STR.name(), null);
		String gcm_reg_id = prefs.getString("gcm_reg_id", null);

		String final_post_data = null;
		try {
			final_post_data = "url=" + URLEncoder.encode(getDecodedUrl(), "UTF-8")
					+ "&member_id=" + URLEncoder.encode(String.valueOf(mem_id_str), "UTF-8")
					+ "&name=" + URLEncoder.encode(String.valueOf(nameStr), "UTF-8")
					+ "&city=" + URLEncoder.encode(String.valueOf(city_id), "UTF-8")
					+ "&qualification=" + URLEncoder.encode(String.valueOf(qualification_id), "UTF-8")
					+ "&username=" + URLEncoder.encode(String.valueOf(emailStr), "UTF-8")
					+ "&pwd=" + URLEncoder.encode(String.valueOf(gcm_reg_id), "UTF-8");
		} catch (Exception e) {

		}
		return final_post_data;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Routes the Up arrow through onBackPressed so the same warning applies there.
		if (id == android.R.id.home) {
			this.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

}
