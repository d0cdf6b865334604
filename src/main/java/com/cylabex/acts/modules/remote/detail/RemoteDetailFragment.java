/*
 * Shows one post in a WebView and, for native-commenting sections, shows a comment list with a
 * reply bar beneath it. onCreate reads the post from the arguments and builds a
 * DetailsPresenterImpl, which calls back through the DetailsView methods here. showItem configures
 * the WebView and POSTs the LinkResolver body to the redirect page. Posting a comment sets
 * isPosting, which showComments and onContentLoaded clear before refreshing the comment list or
 * the item. WebView file chooser callbacks wait in fields until onActivityResult answers and
 * clears them.
 */
package com.cylabex.acts.modules.remote.detail;

import com.crashlytics.android.Crashlytics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.CommentAdapter;
import com.cylabex.acts.adapters.CustomLinearLayoutManager;
import com.cylabex.acts.data.Category;
import com.cylabex.acts.data.ContentDetail;
import com.cylabex.acts.data.PostData;

import java.util.HashMap;

public class RemoteDetailFragment extends Fragment implements DetailsView {

    private DetailHost host;
    private SearchView searchView;
    private NestedScrollView scrollView;
    /**
     * Post being shown, read from the "data" argument; moduleType copies its module name, or is ""
     * when the post is absent.
     */
    PostData item;
    /**
     * Comment being replied to; postComment sends its description as grouped_by, and
     * onContentLoaded clears it.
     */
    Category parentGroup = null;
    boolean commentsEnabled = false;
    String moduleType;
    boolean viewAttached = false;
    private int retryCount = 0;

    /**
     * Requests comments only for native-commenting sections, keyed by item id and module name. The
     * comment spinner is shown whenever no post is in progress, and showWarning is what hides it
     * again.
     */
    private void loadComments(){
        try{
            if(ActUtils.isNativeCommentingSection(item.getModuleName())){
                HashMap<String, String> map = new HashMap<>();
                map.put("mod_item_id", String.valueOf(item.getModItemId()));
                map.put("module_name", item.getModuleName());
                presenter.loadComments(map);
            }
            if(!isPosting&&commentProgress!=null){
                commentProgress.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * presenter stays null if onCreate caught an exception, and the page reload is then skipped.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(presenter != null) {
            presenter.reloadCurrentUrl();
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }


    /**
     * Sends the trimmed input through the presenter along with the item, member, module and
     * optional reply target; an empty input returns without sending.
     */
    public void postComment(){

        if(!isAdded())
            return;

        // Marks a post in progress; showComments and onContentLoaded clear it and restore the post
        // button.
        isPosting = true;
        String comment = commentInput.getText().toString().trim();
        if(comment.equals(""))
            return;

        String posturl = "https://www.ledgerhub.example/api/common/comment_common.asp";
        int code = -1;
        switch (moduleType){
            case "forum":
                code = 0;
                break;
            case "experts":
                code = 1;
                break;
            case "articles":
                code = 2;
                break;
            case "Judiciary":
                code = 6;
                break;
            case "news":
                code = 3;
                break;
            case "notice_circulars":
                code = 5;
                break;
            case "share_files":
                code = 4;
                break;
        }

        // Only forum (0) and experts (1) have their own reply endpoint. Every other type keeps the
        // common comment endpoint, e.g. "news" maps to 3, and an unknown type stays at -1.
        switch (code) {
            case 0:
                posturl = "https://www.ledgerhub.example/api/common/forum_message_reply.asp";
                break;
            case 1:
                posturl = "https://www.ledgerhub.example/api/common/experts_message_reply.asp";
                break;
        }


        HashMap<String, String> map = new HashMap<>();
        map.put("item_id", String.valueOf(item.getModItemId()));
        map.put("member_id", String.valueOf(session.getMemberId()));
        map.put("msg_body", comment);
        map.put("module_name", item.getModuleName());
        // Only replies carry grouped_by, taken from the selected parent comment.
        if(parentGroup != null){
            map.put("grouped_by", parentGroup.getDescription());
        }
        presenter.submitAction(map, posturl);
    }

    /**
     * Code 1 serves both the link permission request and the multi-file chooser result, which
     * onRequestPermissionsResult and onActivityResult handle separately.
     */
    static final int REQUEST_CODE = 1;
    private static final int FILE_CHOOSER_RESULT_CODE = 2;
    ProgressBar commentProgress;
    TextView commentText;
    RelativeLayout replyInfo;
    private CommentAdapter adapter;
    WebView webView;
    RecyclerView commentList;
    private ProgressBar progress;
    private TextView progressMessage;
    private LinearLayout closeButton;
    private ImageView postIcon;
    private ProgressBar postProgress;
    private View postCommentButton;
    Handler handler = new NavigationHandler(this);
    AppPreferences session ;
    String pendingPermissionUrl;
    EditText commentInput;
    float touchX, touchY;
    DetailsPresenterImpl presenter;
    View bottomBar;
    /**
     * Pending WebView file chooser callbacks: the array form for multi-file picks and the
     * single-Uri form; each is nulled once its result is delivered.
     */
    ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> fileCallback;
    private String cameraImageUri;
    /**
     * True from postComment until the next showComments or onContentLoaded.
     */
    private boolean isPosting = false;

    /**
     * The item is stored under "data", the key that onCreate reads back.
     */
    public static RemoteDetailFragment newInstance(PostData item){
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", item);
        RemoteDetailFragment fragment= new RemoteDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface DetailHost {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to implement DetailHost; otherwise this cast throws
        // ClassCastException during attach.
        host = (DetailHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any failure here, including a missing argument bundle, is only logged and leaves
            // presenter and session null.
            item = getArguments().getParcelable("data");
            presenter = new DetailsPresenterImpl(RepositoryFactory.createRepository(getActivity()), this);
            session = new AppPreferences(getActivity());
            moduleType = item != null ? item.getModuleName() : "";
            setHasOptionsMenu(true);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the comment views that loadComments touches already exist.
        loadComments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr_details_module, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        webView = (WebView) view.findViewById(R.id.wv_topic);
        commentList = (RecyclerView) view.findViewById(R.id.rv_comments);
        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        // Reverse layout places the adapter's first comment at the bottom of the list.
        manager.setReverseLayout(true);
        commentList.setLayoutManager(manager);
        commentProgress = (ProgressBar) view.findViewById(R.id.progress_comments);
        commentText = (TextView) view.findViewById(R.id.tv_comment);
        closeButton = (LinearLayout) view.findViewById(R.id.ll_close);
        replyInfo = (RelativeLayout) view.findViewById(R.id.reply_info);
        postCommentButton = view.findViewById(R.id.ll_post_comment);
        bottomBar = view.findViewById(R.id.bottom_bar_comments);
        postIcon = (ImageView) bottomBar.findViewById(R.id.img_cmt_post);
        postProgress = (ProgressBar) bottomBar.findViewById(R.id.post_progress);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        progressMessage = (TextView) view.findViewById(R.id.tv_progress_msg);
        commentInput = (EditText) view.findViewById(R.id.et_comment);
        closeButton.setOnClickListener(new ReplyDismissListener(this));
        postCommentButton.setOnClickListener(new RetryClickListener(this));
        // Called only after every view is bound, since the presenter's callbacks touch them.
        presenter.loadItem(item);
        // When there is no banner, the ad views are hidden and the scroll view's bottom margin is
        // set to zero, so content reaches the bottom edge.
        if(ActUtils.shouldShowBannerAd(session)){
            AdView mAdView = (AdView) view.findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(mAdView);
            mAdView.setAdListener(new BannerAdListener(this));
        }else {
            ((AdView) view.findViewById(R.id.adView)).setVisibility(View.GONE);
            view.findViewById(R.id.ad_holder).setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams)scrollView.getLayoutParams()).bottomMargin = 0;
        }

        return view;
    }

    /**
     * Hiding the footer also hides the comment list; showing it leaves the list's visibility
     * unchanged.
     */
    @Override
    public void setFooterVisible(boolean visible) {
        if(visible){
            bottomBar.setVisibility(View.VISIBLE);
        }else {
            bottomBar.setVisibility(View.GONE);
            commentList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent(String message) {
        // Callbacks can arrive after the fragment is detached, when there is no view for a
        // snackbar, so they return early.
        if(!isAdded()){
            return;
        }
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_share){
            presenter.showDetails();

        }else if(item.getItemId() == android.R.id.home){
            // Home first walks back through the WebView history and leaves the screen only when
            // there is no history left.
            if(webView.canGoBack()){
                webView.goBack();
            }else {
                getActivity().onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the WebView with JavaScript on, the "androidapp" user agent, and custom chrome, web,
     * touch and key handlers, then POSTs the resolver's form body to the redirect page. A null
     * body or any other exception is only printed, and nothing is loaded.
     */
    @Override
    public void showItem(LinkResolver resolver) {

        try {
            webView.setWebChromeClient(new FileChooserClient(this));
            WebViewClient client = new DetailsWebClient(this);
            webView.setWebViewClient(client);
            webView.setOnTouchListener(new NoOpTouchListener(this));
            webView.getSettings().setUserAgentString("androidapp");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.setOnKeyListener(new BackKeyListener(this));
            resolver.buildPostBody();
            webView.postUrl("https://www.ledgerhub.example/api/common/redirectpost.asp", resolver.buildPostBody().getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        showContent(message);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * The host activity is finished after every attempt once attached; when no app handles the
     * Intent, a snackbar is shown first.
     */
    @Override
    public void openIntent(Intent intent) {
        if(!isAdded())
            return;

        try {
            startActivity(intent);
        }catch (ActivityNotFoundException exception){
            showContent("No app found to open this link");
        }catch (Exception e){
            e.printStackTrace();
        }
        getActivity().finish();

    }

    /**
     * The subject is optional; the text always goes in EXTRA_TEXT, and a chooser titled "Share
     * via" lets the user pick the target.
     */
    @Override
    public void showDialog(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if(subject != null)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Ends any post in progress first. It then builds the adapter on the first load or when the
     * adapter is empty; otherwise it hands the new comments to the existing adapter. A null detail
     * on the first load creates no adapter.
     */
    @Override
    public void showComments(ContentDetail detail) {
        if(!isAdded()){
            return;
        }
        if(isPosting){
            showProgress(false);
            isPosting = false;
        }
        if(adapter == null||adapter.getItemCount()<=0) {
            progressMessage.setVisibility(View.GONE);
            if (detail != null) {
                adapter = new CommentAdapter(detail.getComments());
                adapter.setListener(new CommentRowListener(this));
                commentList.setAdapter(adapter);
            }
        }else {
            adapter.updateComments(detail.getComments());
        }
    }

    /**
     * While posting, the bar stops taking clicks and a spinner replaces the post icon; passing
     * false restores both.
     */
    @Override
    public void showProgress(boolean show){
        if(!isAdded()){
            return;
        }
        if(show){
            bottomBar.setClickable(false);
            postIcon.setVisibility(View.INVISIBLE);
            postProgress.setVisibility(View.VISIBLE);
        }else {
            bottomBar.setClickable(true);
            postIcon.setVisibility(View.VISIBLE);
            postProgress.setVisibility(View.GONE);
        }
    }


    @Override
    public void showMessage(String message) {
        showContent(message);
    }

    /**
     * Hides the comment spinner and its message; the warning text itself is not displayed.
     */
    @Override
    public void showWarning(String message) {
        if(!isAdded()){
            return;
        }
        commentProgress.setVisibility(View.GONE);
        progressMessage.setVisibility(View.GONE);
    }

    /**
     * Drops the reply target, hides the reply banner and clears the input. Native sections then
     * reload comments; other sections reload the whole item only when a post has just finished.
     */
    @Override
    public void onContentLoaded() {
        if(!isAdded()){
            return;
        }
        parentGroup = null;
        replyInfo.setVisibility(View.GONE);
        ((EditText)getActivity().findViewById(R.id.et_comment)).setText("");
        if(ActUtils.isNativeCommentingSection(item.getModuleName())) {
            loadComments();
        }else {
            if(isPosting){
                showProgress(false);
                isPosting = false;
                presenter.loadItem(item);
            }
        }
    }

    /**
     * Toggles the page-level progress bar, not the comment or post spinners.
     */
    public void setLoading(boolean loading) {
        if(isAdded()){
            if (loading)
                progress.setVisibility(View.VISIBLE);
            else
                progress.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.common_web, menu);
        searchView = (SearchView) android.support.v4.view.MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Notices and files each have their own search hint; every other module type uses the
        // common hint.
        switch (moduleType){
            case "notice_circulars":
                searchView.setQueryHint(getString(R.string.search_hint_notices));
                break;
            case "share_files":
                searchView.setQueryHint(getString(R.string.search_hint_files));
                break;
            default:
                searchView.setQueryHint(getString(R.string.search_hint_common));
                break;
        }
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        ActUtils.setupNotificationMenu(menu, (BaseActivity) getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted;
        switch (requestCode){
            case REQUEST_CODE:
                // Once the permission is granted, the link that needed it is reopened through the
                // presenter; a denial does nothing.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    presenter.openLink(pendingPermissionUrl);
                }
                break;
            case FILE_CHOOSER_RESULT_CODE:
                granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILE_CHOOSER_RESULT_CODE:
                // Delivers the picked Uri, or null when no data came back, then clears the
                // callback so a later request can set a new one.
                Uri result = data != null?data.getData(): null;
                fileCallback.onReceiveValue(result);
                fileCallback = null;
                break;
            case REQUEST_CODE:
                // A null resultUris means cancelled or nothing picked. RESULT_OK with no data
                // means the picture came from the camera, so the saved cameraImageUri is returned;
                // otherwise the data string is parsed as one Uri.
                Uri[] resultUris = null;
                if (resultCode == Activity.RESULT_OK) {
                    if(data == null){
                        //for camera capture
                        if(cameraImageUri != null){
                            resultUris = new Uri[]{Uri.parse(cameraImageUri)};
                        }
                    }else {
                        String dataString = data.getDataString();
                        if(dataString != null){
                            resultUris = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                // The callback is answered even with null before being cleared, so the WebView's
                // pending request ends either way.
                filePathCallback.onReceiveValue(resultUris);
                filePathCallback = null;
                break;
        }


    }

}
