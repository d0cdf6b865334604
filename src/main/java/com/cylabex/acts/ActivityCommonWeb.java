/*
 * Shows the post passed in the launch intent inside a WebView by POSTing its link, together with
 * the member details held in AppPreferences, to a redirect page rather than loading the link
 * directly. onCreate reads the PostData, builds that form body, gives it to CommonWebViewClient
 * and posts it, while the toolbar menu's bookmark, share and search actions all read the same
 * postData. File downloads and opening in another app first pass checkStoragePermission, whose
 * answer returns through onRequestPermissionsResult as request code 1 (download) or 2 (external
 * app). Comments go out from the bottom bar, with setCommentLoading swapping the send icon for a
 * spinner while the request runs.
 */
package com.cylabex.acts;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.PostData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.Crashlytics;

public class ActivityCommonWeb extends BaseActivity {


    /**
     * Kept so the share action can be hidden when the post is not shareable.
     */
    private MenuItem shareMenuItem;




    /**
     * The post on screen: filled from the "data" extra in onCreate when still unset, and replaced
     * by onNewIntent; bookmark, share, download and comment posting all read it.
     */
    PostData postData;
    private AppPreferences prefs;

    WebView webView;
    /**
     * The post's link after URL-decoding; sharing falls back to it when there is no WebView.
     */
    private String decodedUrl;
    private ProgressBar progressView;
    private View bottomBar;
    private View commentPostImage;
    private ProgressBar postProgress;
    private ActionMode actionMode = null;
    private Toolbar toolbar;
    private AlertDialog alertDialog;
    /**
     * Form body posted to the redirect page and handed to CommonWebViewClient; it stays null if
     * building it throws.
     */
    String postBody;
    boolean firstLoad = true;
    /**
     * Link that a later permission grant downloads (code 1) or opens in another app (code 2); the
     * share handler uses its own local url, not this field.
     */
    String url;
    boolean webLoaded = false, commentsLoaded = false;
    /**
     * When true, the share action sends the app's store listing instead of the current page.
     */
    boolean shareAppMode = false;
    boolean redirected = false, isFileLink = false;
    /**
     * Registered in onResume and unregistered in onPause, so it only receives download-complete
     * broadcasts while this screen is in the foreground.
     */
    private BroadcastReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(this);




    final void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Hands url to whichever app handles ACTION_VIEW and closes this screen; if no app matches, a
     * toast is shown and the screen stays open.
     */
    final void openInExternalBrowser() {
        try {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open this link", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, "Failed to download the file", Toast.LENGTH_LONG).show();
        }

    }

    final void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Stays empty when the history lookup throws, so the decision below then rests on
        // canGoBack alone.
        String previousUrl="";
        try{
            WebBackForwardList list=webView.copyBackForwardList();
            int pos=list.getCurrentIndex();
            // The entry just before the current one, which is the page goBack would show.
            previousUrl= list.getItemAtIndex(pos-1).getUrl();
            Log.d("ActivityCommonWeb", "onBackPressed: "+previousUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Going back to the redirect page would only post the form again, so leave the screen instead
        if (webView.canGoBack() && !previousUrl.equals("https://www.portal.example/api/common/redirectpost.asp")) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        prefs = new AppPreferences(this);

        webView = findViewById(R.id.web_view);
        toolbar = findViewById(R.id.appBar);
        progressView = findViewById(R.id.progress);


        bottomBar = findViewById(R.id.bottom_bar_comments);
        commentPostImage = bottomBar.findViewById(R.id.img_cmt_post);
        postProgress = bottomBar.findViewById(R.id.post_progress);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The launch extra is read only when postData has not been set yet.
        if (postData == null) {
            Intent intent = getIntent();
            postData = intent.getParcelableExtra("data");
        }
        // "notice_circulars" gets a fixed label and other module names are capitalized by
        // ActUtils.capitalizeWords; a null or empty module name leaves the toolbar title as the
        // layout sets it.
        if (postData != null && postData.getModuleName() != null && !postData.getModuleName().equals("")) {
            String title = "";
            if (postData.getModuleName().equals("notice_circulars")) {
                title = "Notifications/Circulars";
            } else {
                if (postData.getModuleName() == null) {
                    title = "";
                } else {
                    title = ActUtils.capitalizeWords(postData.getModuleName());
                }
            }
            TextView abTitle = toolbar.findViewById(R.id.tvTitle);
            abTitle.setText(title);
        }
        // Records a WebView event with the module name and item id, under keys prefixed by the app
        // name, using empty strings when there is no post.
        Answers.getInstance()
                .logCustom(new CustomEvent("WebView")
                        .putCustomAttribute(getResources().getString(R.string.app_name) + "-module-name", postData == null ? "" : postData.getModuleName())
                        .putCustomAttribute(getResources().getString(R.string.app_name) + "-mod-item-id", postData == null ? "" : String.valueOf(postData.getItemId()))
                );


        decodedUrl = null;
        postBody = null;
        try {
            // The link is decoded before being encoded again as the url field, so a link that
            // arrives percent-encoded is not encoded twice; for example "a%20b" decodes to "a b"
            // and is sent as "a+b".
            decodedUrl = URLDecoder.decode(postData.getLinks(), "UTF-8");
            // Text preferences pass through String.valueOf before form-encoding, so a missing
            // value is sent as the word null; numeric ids and the app version name are appended as
            // they are.
            postBody = "url=" + URLEncoder.encode(decodedUrl, "UTF-8") +
                    "&member_id=" + prefs.getMemberId() +
                    "&name=" + URLEncoder.encode(String.valueOf(prefs.getName()), "UTF-8") +
                    "&city=" + prefs.getCityId() +
                    "&qualification=" + prefs.getQualificationId() +
                    "&username=" + URLEncoder.encode(String.valueOf(prefs.getEmail()), "UTF-8") +
                    "&city=" + prefs.getCityId() +
                    "&qualification=" + prefs.getQualificationId() +
                    "&pwd=" + URLEncoder.encode(String.valueOf(prefs.getPassword()), "UTF-8") +
                    "&ver=" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName +
                    "&update_via=" + ActUtils.getUpdateVia()
            ;

        } catch (Exception e) {
            // Any decoding, encoding or package-lookup failure is sent to Crashlytics with the raw
            // link and the user's email, leaving postBody null.
            Log.d("ActivityCommonWeb", "onCreate: exception ");
            Crashlytics.setString("url", postData == null ? "data is null" : postData.getLinks());
            Crashlytics.setUserEmail(prefs.getEmail());
            Crashlytics.logException(e);
        }

        webView.setWebViewClient(new CommonWebViewClient(this, postBody));
        try {
            // The fixed user agent and JavaScript are set before postUrl so that the first page
            // load already uses them.
            webView.getSettings().setUserAgentString("androidapp");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(false);
            // If postBody is null, getBytes throws here; the catch below reports it and no page is
            // loaded.
            webView.postUrl("https://www.portal.example/api/common/redirectpost.asp", postBody.getBytes());
        } catch (Exception e) {
            Log.d("ActivityCommonWeb", "onCreate: exception ");
            Crashlytics.setString("url", postData == null ? "data is null" : postData.getLinks());
            Crashlytics.setUserEmail(prefs.getEmail());
            Crashlytics.logException(e);
        }

        // The banner and its holder are shown only when ActUtils.shouldShowBannerAd allows it;
        // otherwise the holder is hidden.
        if (ActUtils.shouldShowBannerAd(prefs)) {

            AdView adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(adView);
            findViewById(R.id.ad_holder).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ad_holder).setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.common_web, menu);
            // The bookmark action is made visible only for posts with an item id above zero.
            if (postData.getItemId() > 0) {
                menu.findItem(R.id.action_bookmark).setVisible(true);
            }
            shareMenuItem=menu.findItem(R.id.action_share);
            if (postData != null && !postData.isShareable()) {
                shareMenuItem.setVisible(false);
            }

            // The search field is widened to the full toolbar, and its queries go to
            // SearchQueryListener.
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setOnQueryTextListener(new SearchQueryListener(ActivityCommonWeb.this));
            ActUtils.setupNotificationMenu(menu, this);
        } catch (Exception e) {
            // A failure while building the menu is only logged, and the default menu result is
            // still returned.
            Crashlytics.logException(e);
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {

            // Only postData is replaced; the page already shown and the toolbar title are not
            // reloaded here.
            postData = intent.getParcelableExtra("data");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow acts like the back key, so it steps back through the WebView's
            // history before leaving.
            onBackPressed();
        }
        if (id == R.id.action_bookmark) {

            // The bookmark request carries the module, item id, member and title; its outcome is
            // reported through MessageCallback.
            HashMap<String, String> params = new HashMap<>();
            params.put("module_name", postData.getModuleName());
            params.put("moditemid", String.valueOf(postData.getItemId()));
            params.put("member_id", String.valueOf(prefs.getMemberId()));
            params.put("title", postData.getTitle());


            RepositoryFactory.createRepository(this).addBookmark(params, new MessageCallback(this));
        }
        if (id == R.id.action_share) {
            if (shareAppMode) {
                shareApp();
            } else {
                try {
                    String shareBody = "";
                    String url;
                    // The page now shown is preferred over the decoded launch link, so links
                    // followed inside the WebView are what gets shared.
                    if (webView != null) {
                        url = webView.getUrl();
                    } else {
                        url = decodedUrl;
                    }
                    // The title is put before the link only while the page still equals the post's
                    // raw, undecoded link.
                    if (url.equals(postData.getLinks())) {
                        shareBody = postData.getTitle();
                    }

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Title and link are joined by two spaces (a leading pair when there is no
                    // title), and every ".com/webapp" in the link is shortened to ".com".
                    shareBody = shareBody + "  " + url.replace(".com/webapp", ".com");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, postData.getTitle());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception e) {

                    // Records the raw link and whether the decoded link exists before logging the
                    // share failure.
                    Crashlytics.setString("url", postData == null ? "data is null" : postData.getLinks());
                    Crashlytics.setString("decodedURL", decodedUrl == null ? "decodedURL is null" : "decodedURL is not null");
                    Crashlytics.setUserEmail(prefs.getEmail());
                    Crashlytics.logException(e);
                }

            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed so it does not remain attached to a window that has gone into
        // the background.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Codes match the method argument of checkStoragePermission: 1 from downloadFile, 2 for
        // opening in another app; a denial or an empty result does nothing.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile(url);
                }
                return;
            }
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openInExternalBrowser();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.str_share_app_sub));
        try {
            // The referrer is encoded as one query value, and the member id follows the campaign
            // name with no separator; campaign "c" and member 42 give "c42".
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.str_share_app_sub) + "\n " + "http://play.google.com/store/apps/details?id=" + getPackageName()
                    + "&referrer=" + URLEncoder.encode("utm_source=" + ActUtils.getUtmSourceShareContest() + "&utm_campaign=" + ActUtils.getUtmCampaignShareContest() + prefs.getMemberId(), "UTF-8"));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The navigation event is logged even when starting the chooser failed.
        Answers.getInstance()
                .logCustom(new CustomEvent("Navigation")
                        .putCustomAttribute(getResources().getString(R.string.app_name) + "-menu", "share_contest"));

    }


    final void downloadFile(String url) {
        // Without permission this returns at once; after a grant, onRequestPermissionsResult calls
        // it again with the url field, not with this argument.
        if (!checkStoragePermission(1)) return;
        try {
            // The file name is the text after the last slash, so "a/b/report.pdf" gives
            // "report.pdf", while a link ending in a slash gives an empty name.
            String filename = url.substring(url.lastIndexOf('/') + 1, url.length());
            String ext = MimeTypeMap.getFileExtensionFromUrl(url);
            DownloadManager manager = null;
            manager = (DownloadManager) this.getSystemService(this.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle("Downloading " + filename);
            // The file goes to the public CAStudents folder, and the same relative path is stored
            // on postData below.
            request.setDestinationInExternalPublicDir("/CAStudents", filename);
            manager.enqueue(request);
            // Extension, time and path are written to postData and saved through the repository
            // right after enqueueing, while the download itself is still running.
            postData.setDownloadedFileExtension(ext);
            postData.setFileDownloadDate(DateFormat.getDateTimeInstance().format(new Date()));
            postData.setLocalFilePath("/CAStudents/" + filename);
            RepositoryFactory.createRepository(this).saveDownload(postData, new DownloadCallback(this));
        } catch (IllegalArgumentException ile) {
            // The download manager rejected the link, so let another app open it
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                finish();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No application found to open this link", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "Failed to download the file", Toast.LENGTH_LONG).show();
            }

        }

    }

    void postComment(String moduleName) {
        // Unknown names keep -1; only 0 (forum) and 1 (experts) pick their own reply endpoints,
        // and every other value, -1 included, uses the common comment endpoint, so "news" gives 3
        // and the common one. Names match case-sensitively, so "Judiciary" needs its capital J.
        int module = -1;

        switch (moduleName) {
            case "forum":
                module = 0;
                break;
            case "experts":
                module = 1;
                break;
            case "articles":
                module = 2;
                break;

            case "news":
                module = 3;
                break;

            case "Judiciary":
                module = 6;
                break;
            case "share_files":
                module = 4;
                break;
            case "notice_circulars":
                module = 5;
                break;

        }
        String url = "https://www.portal.example/api/common/comment_common.asp";
        switch (module) {
            case 1:
                url = "https://www.portal.example/api/common/experts_message_reply.asp";
                break;
            case 0:
                url = "https://www.portal.example/api/common/forum_message_reply.asp";
                break;
        }
        final EditText etComment = findViewById(R.id.et_comment);
        // The message is trimmed, so a blank or whitespace-only entry returns before the spinner
        // is shown or any request is made.
        final String message = etComment.getText().toString().trim();
        if (message == null || message.equals("")) {
            return;
        }
        // The spinner is shown before the request, and PostResultCallback is given the edit box
        // along with the result.
        setCommentLoading(true);
        final HashMap<String, String> params = new HashMap<>();
        params.put("item_id", String.valueOf(postData.getItemId()));
        params.put("member_id", String.valueOf(prefs.getMemberId()));
        params.put("msg_body", message);
        params.put("module_name", moduleName);
        params.put("pwd", "pass");
        RepositoryFactory.createRepository(this).fetchFromUrl(url, params, new PostResultCallback(this, etComment));
    }

    /**
     * Returns true only when storage permission is already granted; otherwise it starts a request,
     * after a Snackbar where a rationale is due, and returns false so the caller stops, with the
     * answer arriving in onRequestPermissionsResult under the code passed as method.
     */
    final boolean checkStoragePermission(int method) {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {


                Snackbar.make(findViewById(android.R.id.content), "We need storage permission to download files", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The Retry button maps method 2 to code 2 and any other value to
                                // code 1.
                                if (method == 2) {
                                    ActivityCompat.requestPermissions(ActivityCommonWeb.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            2);
                                } else {
                                    ActivityCompat.requestPermissions(ActivityCommonWeb.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            1);
                                }

                            }
                        })
                        .show();
            } else {


                // With no rationale to show, permission is asked for at once with method as the
                // request code.
                ActivityCompat.requestPermissions(ActivityCommonWeb.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        method);


            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * While loading, the bar ignores clicks and the send icon is hidden with INVISIBLE, which
     * keeps its space so the bar layout does not shift when the spinner takes its place.
     */
    final void setCommentLoading(boolean loading) {
        if (loading) {
            bottomBar.setClickable(false);
            commentPostImage.setVisibility(View.INVISIBLE);
            postProgress.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setClickable(true);
            commentPostImage.setVisibility(View.VISIBLE);
            postProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the bar hooks the post-comment area to RefreshClickListener; hiding it uses GONE.
     */
    void setCommentVisible(boolean visible) {
        if (visible) {
            bottomBar.setVisibility(View.VISIBLE);
            EditText etComment = bottomBar.findViewById(R.id.et_comment);
            bottomBar.findViewById(R.id.ll_post_comment).setOnClickListener(new RefreshClickListener(this));
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }
    /**
     * Puts the post under "data", the key that onCreate and onNewIntent read.
     */
    public static Intent createIntent(Context context, PostData postData) {
        Intent in = new Intent(context, ActivityCommonWeb.class);
        in.putExtra("data", postData);
        return in;
    }

}
