/*
 * Displays one section's HTML in a web view, together with an optional next-section card, a list
 * of related content, an ad web view and an options menu for share, bookmark, note and in-page
 * search. The host creates the fragment with newInstance or newInstanceWithNext. onCreate reads
 * those arguments, onCreateView binds the views, and onActivityCreated builds the presenter and
 * opens the section; the SectionDetailsView methods such as showSection and showRelatedContent
 * render the results. Page scripts call back through JsBridge, which copies or shares selected
 * text and starts HighlightTask to rebuild and reload the page with matches marked.
 */
package com.cylabex.acts.sectiondetails;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.Marker2;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.RelatedContentAdapter;
import com.cylabex.acts.custom.CustomScrollView;
import com.cylabex.acts.custom.CustomWebView;
import com.cylabex.acts.custom.WebActionListener;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

public class SectionDetailsFragment extends Fragment
        implements
        SectionDetailsView, WebActionListener, Marker2 {
    /**
     * Read from the "section" argument in onCreate. It must be non-null before onCreateView, which
     * calls isSod on it, and it is replaced by showSection.
     */
    Section section;
    SectionDetailsListener listener;
    /**
     * Set only in onCreateOptionsMenu. Before that it is null, so setBookmarkState and
     * onBookmarkRemoved rely on their catch blocks.
     */
    private Menu menu;
    SectionDetailsPresenter presenter;
    private WebView adWebView;
    private TextView titleView, summaryView;
    TextView relatedLinkView;
    View nextButton;
    private CustomScrollView scrollView;
    private int mProgressStatus;
    private SharedPreferences prefs;
    private String buffer = "";
    private RecyclerView relatedRecycler;
    private ClipboardManager clipboardManager;
    private String selectedText;
    /**
     * Working copy of the description that highlightMatches rewrites in place while inserting
     * spans.
     */
    private String contentHtml;
    /**
     * Saved in onSaveInstanceState and restored from the same key in onCreate and
     * onActivityCreated.
     */
    ArrayList<PostData> relatedList = new ArrayList<>();
    CustomWebView contentWebView;
    private ProgressBar progressBar;
    private ProgressBar horizontalProgress;
    /**
     * Present only when the fragment was built with newInstanceWithNext. When it is null,
     * showSection hides the next button.
     */
    Section nextSection;
    private boolean selectionPending = false;
    private FloatingActionButton fab;
    AppPreferences appSettings;
    /**
     * Holds R.id.copy or R.id.share for the last web action. JsBridge.callback reads it to decide
     * whether to open a share after copying.
     */
    private int pendingMenuAction;
    /**
     * When non-empty, onCreateOptionsMenu re-expands the search view with this text.
     */
    String searchQuery = "";
    private SearchView searchView;
    private MenuItem searchItem;

    private String fixHtmlContent(String description) {
        // Renames these attribute names so the WebView no longer recognises them, which lets the
        // page stylesheet built in loadHtmlContent take over. For example, <font size="3"> becomes
        // <font sizee="3">. Matching is plain text, so any body text containing these strings is
        // altered as well.
        String content = description
                .replace("size=", "sizee=")
                .replace("face=", "facee=")
                .replace("style=", "stylee=");
        return content;
    }


    final void loadHtmlContent(String htmlContent) {
        int uiMode = this.getResources().getConfiguration().uiMode;
        // Wraps the fragment of HTML in a full page with inline CSS, including the .highlight
        // class. The page also loads web.js from the app assets, and that script depends on
        // JavaScript being enabled in showSection.
        String content = "<html>\n<head>\n    <style type=\"text/css\">\n     body{        padding:0px; text-align:justify; background-color:#ffffff    }      .highlight\n    {\n        background-color:yellow;\n    }\n    #content\n    {\n        margin:15px 15px 0px 15px;        height:1px; \n        color:#000000    }    #progress{           margin:-6px 0px 15px 0px; display:none;         background-color:green;           height:2px;     }    a{       color:#666666;       text-decoration: underline;     }      p{text-align:justify;}      sup a{       text-decoration:none;       }    </style>\n    <script type=\"text/javascript\" src=\"file:///android_asset/web/web.js\"></script></head>\n<body >\n<div id='progress'></div><div id=\"content\">\n"
                + htmlContent + "    </div>\n</body>\n</html>";
        PageLoadTask pageLoadTask = new PageLoadTask(this, content);
        // The load is posted to the web view's message queue rather than run directly, so it
        // happens on the UI thread after any pending view work.
        contentWebView.post(pageLoadTask);
    }


    // Wraps every match outside of tags in a clickable highlight span; returns "<html>###<query>"
    private String highlightMatches(String search) {
        // When highlighting is off or the query is empty, only the separator and the query are
        // returned. onPostExecute then sees an empty first part and reloads the plain description.
        if (!appSettings.isInSectionHighlightEnabled() || search.equals("")) {
            return "###" + search;
        }
        contentHtml = section.getDescription();
        String htmlPlain = contentHtml;
        String query = search.toLowerCase();
        htmlPlain = htmlPlain.toLowerCase();
        int pos = 0;
        int matches = 0;
        pos = htmlPlain.indexOf(query, pos);
        while (pos != -1) {
            // Skips hits that look like markup, so tag contents are not wrapped. These are hits
            // preceded by '<', hits followed directly by '>', and hits starting at "ref=". A hit
            // at index 0 is never treated as markup. After a skip the search resumes one character
            // later.
            if (pos > 0 && (htmlPlain.charAt(pos - 1) == '<' || htmlPlain.startsWith(">", pos + query.length()) || htmlPlain.startsWith("ref=", pos))) {
                pos++;
            } else {
                matches++;
                // Each span gets a random nine-digit, zero-padded id. highLightClicked receives
                // this id.
                String idStr = String.format("%09d", Integer.valueOf(new Random().nextInt(1000000000)));
                // The span text is cut from the original-case HTML, so the document keeps its
                // casing even though matching is done on a lowercased copy.
                String span = "<span id='" + idStr + "' style='background-color:yellow;' onclick='highLightClicked(this.id)'>" + contentHtml.substring(pos, query.length() + pos) + "</span>";
                // pos first moves to the end of the span as it will sit in the rebuilt string. The
                // next line uses pos minus the span length to recover the match start. Example: in
                // "ab Tax" a match at 3 becomes "ab " + span, and the search resumes after the
                // span, so the inserted markup is never rescanned.
                pos += span.length();
                String content_HTML_main = contentHtml.substring(0, pos - span.length()) + span + contentHtml.substring(pos - span.length() + query.length());
                contentHtml = content_HTML_main;
                // The lowercase mirror is rebuilt after every insertion so its indexes stay
                // aligned with contentHtml.
                htmlPlain = content_HTML_main.toLowerCase();
            }
            pos = htmlPlain.indexOf(query, pos);
        }
        // Every "<a" becomes "<ax", which turns anchor tags into unknown elements so links stop
        // working in the highlighted view.
        contentHtml = contentHtml.replace("<a", "<ax");
        // The query is returned lowercased, after "###". onPostExecute splits on this separator.
        return contentHtml + "###" + query;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFirstAction() {
        Toast.makeText(this.getActivity(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        pendingMenuAction = R.id.copy;
        contentWebView.loadUrl("javascript:onCopyClicked()");
    }

    @Override
    public void onSecondAction() {
        Toast.makeText(this.getActivity(), "Share", Toast.LENGTH_LONG).show();
        pendingMenuAction = R.id.share;
        contentWebView.loadUrl("javascript:onShareClicked()");
    }

    /**
     * Runs highlightMatches off the main thread and shows the horizontal progress bar while it
     * works. It must be executed on the UI thread; updateHighLightedText ensures this by posting
     * it to the web view.
     */
    class HighlightTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingVisible(true);
        }

        @Override
        protected String doInBackground(String... searchStr) {
            return highlightMatches(searchStr[0]);
        }

        @Override
        protected void onPostExecute(String highLightedContent) {
            super.onPostExecute(highLightedContent);
            setLoadingVisible(false);
            // The -1 limit keeps trailing empty strings. An empty first element means highlighting
            // was not applied.
            String[] resultArray = highLightedContent.split("###", -1);
            // This fallback loads the raw description without passing it through fixHtmlContent,
            // unlike showSection.
            if (resultArray[0].equals(""))
                loadHtmlContent(section.getDescription());
            else {
                loadHtmlContent(resultArray[0]);
            }
        }
    }

    public void setLoadingVisible(boolean visible) {

        if (visible)
            horizontalProgress.setVisibility(View.VISIBLE);
        else
            horizontalProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setBookmarkState(boolean bookmarked) {
        // A null menu before onCreateOptionsMenu, or any other failure here, is caught and
        // reported to Crashlytics rather than crashing.
        try {
            MenuItem menuItem = menu.findItem(R.id.action_bookmark);
            if (bookmarked) {
                menuItem.setIcon(R.drawable.ic_star_yellow_24dp);
                // Sets the section reload flag after a successful bookmark.
                appSettings.setSectionReload(true);
            } else {
                menuItem.setIcon(R.drawable.ic_star_border_white_24dp);
                Toast.makeText(this.getActivity(), "Failed to bookmark", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    @Override
    public void onBookmarkRemoved() {
        try {
            MenuItem menuItem = menu.findItem(R.id.action_bookmark);
            menuItem.setIcon(R.drawable.ic_star_border_white_24dp);
            // Also clears the local bookmark flag, so onPrepareOptionsMenu shows the empty star on
            // the next redraw.
            appSettings.setSectionReload(true);
            section.setBookmarked(false);
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }

    }

    @Override
    public void showRelatedContent(ArrayList<PostData> relatedContent) {
        // showLoading(false) makes the related link visible. In the empty case it must run before
        // the link is hidden again, or the link would stay on screen.
        if (relatedContent.size() == 0) {
            showLoading(false);
            relatedLinkView.setVisibility(View.GONE);

            Snackbar snackbar = Snackbar.make(getView(), "No related content found", Snackbar.LENGTH_LONG);
            snackbar.show();
        } else {
            relatedList = relatedContent;
            showLoading(false);
            RelatedContentAdapter relatedContentAdapter = new RelatedContentAdapter(relatedList, this.getActivity());
            relatedContentAdapter.setListener(new RelatedItemClickListener(this));
            // Nested scrolling is off so the list scrolls with the surrounding CustomScrollView
            // instead of on its own.
            relatedRecycler.setNestedScrollingEnabled(false);
            relatedRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            relatedRecycler.setAdapter(relatedContentAdapter);
        }
    }

    /**
     * The section is passed in the arguments bundle under "section", which onCreate reads. This
     * keeps it across fragment recreation.
     */
    public static SectionDetailsFragment newInstance(Section section) {
        Bundle args = new Bundle();
        args.putParcelable("section", section);
        SectionDetailsFragment fragment = new SectionDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSection(Section section) {
        this.section = section;
        // The next-section card is filled from nextSection, not from the section being shown.
        if (nextSection == null)
            nextButton.setVisibility(View.GONE);
        else {
            titleView.setText(Html.fromHtml(nextSection.getTitle()));
            summaryView.setText(Html.fromHtml(nextSection.getSummary()));
            nextButton.setOnClickListener(new NextSectionClickListener(this));
        }
        // The listener is notified only when the host is an ActivitySectionDetails. A null
        // listener fails this check.
        if (listener instanceof ActivitySectionDetails) {
            listener.onSectionChanged(section);
        }

        // Pinch zoom is enabled while the on-screen zoom buttons are hidden. JavaScript must be on
        // for web.js and the javascript: URLs in onFirstAction and onSecondAction.
        contentWebView.getSettings().setBuiltInZoomControls(true);
        contentWebView.getSettings().setDisplayZoomControls(false);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.setWebViewClient(new DetailsWebViewClient(this));
        String htmlContent = fixHtmlContent(section.getDescription());
        // loadHtmlContent reads getResources(), which needs the fragment to be attached, so the
        // load is skipped when it is not.
        if (isAdded())
            loadHtmlContent(htmlContent);
        // DelayedLoadTask runs one second after this call on the current thread's looper.
        new Handler().postDelayed(new DelayedLoadTask(this), 1000);
    }

    @Override
    public void showRelatedTitle(String title) {
        showLoading(false);
        relatedLinkView.setText(Html.fromHtml(title));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prefs = this.getActivity().getSharedPreferences("act_pref", Context.MODE_PRIVATE);
        // The swipe hint is shown once. commit writes the flag synchronously before continuing.
        if (prefs.getBoolean("show_swipe_instruction", true)) {
            Toast.makeText(this.getActivity(), "Swipe for other sections", Toast.LENGTH_LONG).show();
            prefs.edit().putBoolean("show_swipe_instruction", false).commit();
        }
        if (savedInstanceState != null) {
            relatedList = savedInstanceState.getParcelableArrayList("relatedList");
        }
        // The presenter is created here, after the activity exists, because it needs a repository
        // built from the activity context.
        presenter = new SectionDetailsPresenter(RepositoryFactory.createRepository(this.getActivity()), this, this.getActivity());
        presenter.openSection(section);
        com.crashlytics.android.answers.Answers analytics = com.crashlytics.android.answers.Answers.getInstance();
        com.crashlytics.android.answers.ContentViewEvent screenInfo = new com.crashlytics.android.answers.ContentViewEvent();
        // The analytics name combines the app name with the section title.
        screenInfo.putContentName(this.getActivity().getResources().getString(R.string.app_name) + "-" + section.getTitle());
        screenInfo.putContentType("Section Details: " + this.getActivity().getResources().getString(R.string.app_name));
        analytics.logContentView(screenInfo);
    }

    /**
     * Same as newInstance, but also stores the following section under "next" for the next-section
     * card.
     */
    public static SectionDetailsFragment newInstanceWithNext(Section section, Section nextSection) {
        Bundle args = new Bundle();
        args.putParcelable("section", section);
        args.putParcelable("next", nextSection);
        SectionDetailsFragment fragment = new SectionDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not run for this
        // fragment.
        setHasOptionsMenu(true);
        if (this.getArguments() != null) {
            section = this.getArguments().getParcelable("section");
            // The key is checked first because newInstance does not set it, which leaves
            // nextSection null.
            if (this.getArguments().containsKey("next"))
                nextSection = this.getArguments().getParcelable("next");
        }
        if (savedInstanceState != null) {
            relatedList = savedInstanceState.getParcelableArrayList("relatedList");
        }
        // Must be created before onCreateView, which reads the ad settings from it.
        appSettings = new AppPreferences(this.getActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_section_details, container, false);
        scrollView = (CustomScrollView) view.findViewById(R.id.custom_scroll_view);
        progressBar = view.findViewById(R.id.progress);
        horizontalProgress = view.findViewById(R.id.progressHorizontal);
        relatedRecycler = view.findViewById(R.id.rv_related_content);
        relatedLinkView = view.findViewById(R.id.tv_related_link);
        contentWebView = view.findViewById(R.id.tvSectionDesc);
        adWebView = view.findViewById(R.id.wvAdv);
        titleView = view.findViewById(R.id.tvSectionTitle);
        summaryView = view.findViewById(R.id.tvSectionSummery);
        nextButton = view.findViewById(R.id.btnNextSection);
        // Routes web view selection actions to onFirstAction and onSecondAction.
        contentWebView.setActionListener(this);

        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        // The button is made visible only for sections where isSod() is true. Otherwise the layout
        // default applies.
        if (section.isSod())
            fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new FabClickListener(this));

        ActUtils actUtils = new ActUtils();
        // The related link is shown only when a network is available and related contents are
        // enabled.
        if (actUtils.isNetworkConnected()) {
            if (ActUtils.isShowRelatedContents()) {
                relatedLinkView.setVisibility(View.VISIBLE);
            } else {
                relatedLinkView.setVisibility(View.GONE);
            }

        } else {
            relatedLinkView.setVisibility(View.GONE);
        }

        relatedLinkView.setOnClickListener(new RelatedLinkClickListener(this));
        scrollView.setScrollPositionListener(new ScrollPositionListener(this));
        // Offline, the ad view is hidden. Online with ads enabled, it loads the embed URL with the
        // update_via value. Otherwise the layout default visibility stays.
        if (!new ActUtils().isNetworkConnected()) {
            adWebView.setVisibility(View.GONE);
        } else if (appSettings.isDisplayAdInSection()) {
            adWebView.getSettings().setJavaScriptEnabled(true);
            adWebView.getSettings().setAppCacheEnabled(true);
            adWebView.setVisibility(View.VISIBLE);
            adWebView.loadUrl("https://www.adhost.example/api/common/ad_embed.asp?update_via=" + ActUtils.getUpdateVia());
        }
        // The scroll view's bottom margin is removed when a banner ad is shown.
        if (ActUtils.shouldShowBannerAd(appSettings)) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            mlp.bottomMargin = 0;
        }
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem bookmarkItem = menu.findItem(R.id.action_bookmark);
        MenuItem noteItem = menu.findItem(R.id.action_note);

        String rulesSection = getResources().getString(R.string.rules_code);
        // Integer.parseInt throws if the rules_code resource is not numeric.
        int rulesSectionCode = Integer.parseInt(rulesSection);
        // In the rules section, the disable_bookmark_in_rules resource can hide both the bookmark
        // and note items.
        if (section.getSectionCode() == rulesSectionCode) {
            boolean bookmarkDisabled = Boolean.parseBoolean(getResources().getString(R.string.disable_bookmark_in_rules));
            if (bookmarkDisabled) {
                bookmarkItem.setVisible(false);
                noteItem.setVisible(false);
            }
        }

        if (section.isBookmarked()) {
            bookmarkItem.setIcon(R.drawable.ic_star_yellow_24dp);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("relatedList", relatedList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            com.crashlytics.android.answers.Answers analytics = com.crashlytics.android.answers.Answers.getInstance();
            com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Action");
            event.putCustomAttribute(getResources().getString(R.string.app_name) + "-FrSectionDetails-AB", "Share");
            analytics.logCustom(event);
            String url = null;
            try {
                // The referrer value is URL-encoded so its own '=' and '&' stay inside the single
                // referrer parameter. For example, "utm_source=X&utm_campaign=Y" becomes
                // "utm_source%3DX%26utm_campaign%3DY". UTF-8 is a charset every Java runtime must
                // support.
                url = "Checkout " + section.getTitle() + " in " + getString(R.string.app_name_3) +
                        "\nhttps://play.google.com/store/apps/details?id=" + this.getActivity().getPackageName() +
                        "&referrer=" + URLEncoder.encode("utm_source=" + ActUtils.getUtmSourceSection() + "&utm_campaign=" + ActUtils.getUtmCampaignSection(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String subject = "Checkout " + getString(R.string.app_name_3) + " app";

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, url);
            this.getActivity().startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (item.getItemId() == R.id.action_bookmark) {
            com.crashlytics.android.answers.Answers analytics = com.crashlytics.android.answers.Answers.getInstance();
            com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Action");
            event.putCustomAttribute(getResources().getString(R.string.app_name) + "-FrSectionDetails-AB", "Bookmark");
            analytics.logCustom(event);
            // The choice depends on hasBookmark. The icon and the local flag change straight away,
            // without waiting for the presenter; setBookmarkState and onBookmarkRemoved update
            // them again later.
            if (!section.hasBookmark()) {
                presenter.addBookmark(section);
                item.setIcon(R.drawable.ic_star_yellow_24dp);
                section.setBookmarked(true);
            } else {
                presenter.removeBookmark(section);
                item.setIcon(R.drawable.ic_star_border_white_24dp);
                section.setBookmarked(false);
            }
        } else if (item.getItemId() == R.id.action_note) {
            com.crashlytics.android.answers.Answers analytics = com.crashlytics.android.answers.Answers.getInstance();
            com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Action");
            event.putCustomAttribute(getResources().getString(R.string.app_name) + "-FrSectionDetails-AB", "Note");
            analytics.logCustom(event);
            // listener is null when the host does not implement SectionDetailsListener.
            presenter.requestNote(listener);
        }
        // The result of super is returned even for items handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading(boolean loading) {
        // The related link and the spinner swap visibility. Hiding the spinner always shows the
        // link, whatever onCreateView decided.
        if (loading) {
            relatedLinkView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            relatedLinkView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String apiError) {
        // If the fragment is detached, getActivity() returns null and Toast.makeText throws. The
        // exception is only logged.
        try {
            Toast.makeText(this.getActivity(), apiError, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.d("FrSectionDetails", "showError: ");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null when the host does not implement the interface.
        if (context instanceof SectionDetailsListener) {
            listener = (SectionDetailsListener) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears any existing items so the details menu is not added on top of them.
        menu.clear();
        inflater.inflate(R.menu.details, menu);
        // Kept for setBookmarkState and onBookmarkRemoved, which change the bookmark icon later.
        this.menu = menu;
        searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("Search in sections..");
        // With no width limit the search view can fill the whole toolbar when expanded.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        if (searchQuery.length() > 0) {
            searchView.setIconified(false);
            // false fills in the saved query without submitting it.
            searchView.setQuery(searchQuery, false);
        }
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    /**
     * Callbacks a host activity implements to receive note requests, bookmark removal and section
     * changes. onAttach picks it up from the context.
     */
    public interface SectionDetailsListener {
        void onNoteRequested();

        void onBookmarkRemoved();

        void onSectionChanged(Section section);
    }

    public class JsBridge {
        @JavascriptInterface
        public void callback(final String child) {
            // Returns early when the fragment is detached, since getActivity() would be null.
            if (!isAdded())
                return;
            Toast.makeText(getActivity(), "Selc", Toast.LENGTH_LONG).show();
            selectedText = child;
            // The selected text gets a store link appended before it is copied to the clipboard
            // and shared.
            selectedText = child + "\r\n Checkout this awesome app: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
            Log.v("FrSectionDetails", "SELECTION:" + selectedText);
            clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("simple text", selectedText);
            clipboardManager.setPrimaryClip(clipData);
            Log.d("FrSectionDetails", "onContextualMenuItemClicked: " + clipboardManager.getPrimaryClip().toString());
            // A share chooser opens only when the last web action was share. A copy action stops
            // after the clipboard write.
            if (pendingMenuAction == R.id.share)
                shareSelection();
            Log.d("FrSectionDetails", "callback: " + selectedText);
        }

        @JavascriptInterface
        public void updateHighLightedText(String longString, String id, String sectionId) {
            // Requests for another section are ignored. Integer.parseInt throws if sectionId is
            // not numeric.
            if (section.getId() == Integer.parseInt(sectionId)) {
                HighlightTask highlightTask = new HighlightTask();
                // The task is posted so that execute runs on the UI thread, as AsyncTask requires.
                // longString becomes the search text passed to highlightMatches.
                contentWebView.post(() -> highlightTask.execute(longString));
            }
        }

        private void shareSelection() {
            // The intent is started directly without a chooser, unlike the menu share, which wraps
            // its intent in createChooser.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, selectedText);
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }

    }

}
