/*
 * Shows a paged feed for one content module, with ads mixed in, based on the module name and URL
 * given in the fragment arguments. onCreate reads the arguments and preferences, and onCreateView
 * binds the views and filter labels. onActivityCreated then builds the presenter, sends the
 * first-page request and starts native-ad loading. The presenter answers through the ModulesView
 * callbacks: showList replaces the whole list and adapter, and showFilters appends a further page
 * after the placeholder that requestNextPage adds. The items list, the adapter and the ad cursor
 * fields are shared state that these callbacks and insertAds change in turn.
 */
package com.cylabex.acts.modules.remote;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.CustomLinearLayoutManager;
import com.cylabex.acts.adapters.FeedAdapter;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.CciAd;
import com.cylabex.acts.data.FilterCategories;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.YellowStrip;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import app.listeners.NavigationDrawerHelper;

/**
 * Implements ModulesView so the presenter created in onActivityCreated can push lists, messages
 * and settings back here.
 */
public class CommonModuleFragment extends Fragment implements ModulesView {

    private TextView sortText;
    DataSelectListener dataSelectListener;
    /**
     * Backing list shared with the adapter. It holds feed entries, a trailing null while a next
     * page loads, and inserted ad objects. For some modules it also holds a header list at index
     * 0.
     */
    ArrayList<Object> items;
    FeedAdapter adapter;
    ModulesPresenter presenter;
    /**
     * Parallel to filterIds: updateFilterLabel finds an id's index in filterIds and reads the
     * display value at the same index here.
     */
    LinkedList<String> filterValues;
    LinkedList<String> filterIds;
    Snackbar snackbar;
    InterstitialAd interstitialAd;
    FirebaseAnalytics analytics;
    private AdLoader adLoader;
    AdLoader.Builder adBuilder;
    AdRequest.Builder adRequestBuilder;
    AppPreferences prefs;
    TextView filterText;
    private ItemActionListener itemActionListener;
    private String userId;
    private RecyclerView recyclerView;
    private LinearLayout progressContainer;
    private TextView progressMessage;
    private ProgressBar progressBar;
    /**
     * Index in adList of the next ad to place; it wraps back to 0 when it reaches the list's size.
     */
    private int adIndex = 0;
    PostData dataItem;
    private String previousPage;
    private boolean showSubmittedStatically;
    private BroadcastReceiver resultReceiver;
    private LinearLayout filterLayout;
    private TextView filterDetailText;
    private LinearLayout sortLayout;
    private SwipeRefreshLayout refreshLayout;
    private FloatingActionButton fab;
    private HashMap<Object, Object> requestParams;
    private SearchView searchView;
    /**
     * Ads taken from the third element of the presenter's result in showList; insertAds draws from
     * it in order.
     */
    private List adList = new ArrayList<>();
    /**
     * Position of the last ad inserted; the next ad goes step places after it. requestFirstPage
     * resets it to 0.
     */
    private int adInsertPosition = 0;
    private boolean loadAdsEnabled = true;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Passed to FeedAdapter in showList; -1 unless the module is Bookmark, which sets 8.
     */
    private int viewType = -1;
    String moduleName;
    String categoryId;
    String sortId;
    /**
     * Set from the saved filter category in onCreate, and replaced by a remote-config default for
     * notice_circulars in onCreateView.
     */
    String courseId = "";
    private String listId;
    private String listName;
    private String url;
    private String subId;
    private String screenTitle;
    private int spanCount = 1;
    private boolean showDivider = true;

    /**
     * Unregisters the receiver registered in onResume, so the two calls leave at most one
     * registration while the fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (resultReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(resultReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume; it listens for the local action that
        // loadInterstitialAd broadcasts when called with a delay of 5 or more.
        resultReceiver = new RefreshReceiver(this);
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(resultReceiver, new IntentFilter("com.cylabex.acts.AD_RECIEVED"));
    }

    /**
     * Updates the filter label for a selected filter id. Notice and forum modules look the id up
     * in dataItem's filters and show "Showing <name>", with "All" when nothing matches or the id
     * is "-1". Other modules map the id through the parallel lists: an id like "3" shows "Filtered
     * by" plus its value, while "0" shows "Filter" and hides the detail text. An unknown id gives
     * index -1, and a non-numeric id fails to parse; the catch prints either exception and leaves
     * the label as it was.
     */
    public void updateFilterLabel(String filterName) {
        try {
            // notice_circulars is matched with exact case, forum in any case.
            if (moduleName.equals("notice_circulars") || moduleName.equalsIgnoreCase("forum")) {
                FilterCategories filter = findFilterById(filterName, dataItem.getFilters());
                String text = "All";
                if (filter != null && !filter.getId().equals("-1")) {
                    text = filter.getName();
                }
                filterText.setText("Showing " + text);
            } else {
                int index = filterIds.indexOf(filterName);
                String filterValue = filterValues.get(index);
                if (filterName != null && (Integer.parseInt(filterName) > 0)) {
                    filterText.setText("Filtered by");
                    filterDetailText.setVisibility(View.VISIBLE);
                    filterDetailText.setText(filterValue);
                } else {
                    filterText.setText("Filter");
                    filterDetailText.setVisibility(View.GONE);
                    filterDetailText.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan that returns the first filter whose id equals the given one exactly, or null. A
     * null list throws, which updateFilterLabel's catch absorbs.
     */
    FilterCategories findFilterById(String id, List<FilterCategories> filters) {
        for (FilterCategories filter : filters) {
            if (filter.getId().equals(id)) return filter;
        }
        return null;
    }

    int pageCount = 0;

    /**
     * Starts a fresh load: resets ad placement, shows the loading view and builds a new parameter
     * map kept in the requestParams field. It then hands the map to presenter.loadItems, whose
     * result comes back through showList. Each optional key is added only when its source field is
     * set. Any exception is sent to Crashlytics together with the data item's text.
     */
    public void requestFirstPage() {
        try {
            adInsertPosition = 0;
            showLoadingState();
            requestParams = new HashMap<>();
            // module_name is sent only when there is no user id; user-scoped lists are identified
            // by the user_id key added further down.
            if (userId == null) {
                requestParams.put("module_name", moduleName == null ? "" : moduleName.toLowerCase());
            }
            requestParams.put("url", url);
            requestParams.put("pro", String.valueOf(0));
            if (moduleName.equals("Notifications")) {
                requestParams.put("member_id", String.valueOf(prefs.getMemberId()));
            }
            if (categoryId != null) {
                requestParams.put("cat_id", categoryId);
            }
            if (sortId != null) {
                requestParams.put("displaytype", sortId);
            }
            if (moduleName.equalsIgnoreCase("forum") && ActUtils.getUpdateVia().equals("14")) {
                if (courseId != null) {
                    requestParams.put("course_id", courseId);
                }
            }
            // "My queries" and "My answers" are opened with the same endpoint from the options
            // menu, so this status flag (1 or 0) is what tells the two lists apart.
            if (moduleName.equals("My queries")) {
                requestParams.put("status", "1");
            }
            if (moduleName.equals("My answers")) {
                requestParams.put("status", "0");
            }
            if (previousPage != null) {
                requestParams.put("previous", previousPage);
            }
            if (dataItem != null) {
                // notice_cat_id reuses courseId, which for notice_circulars holds the
                // remote-config default set in onCreateView.
                if (dataItem.getNoticeType() != null) {
                    requestParams.put("notice_type", dataItem.getNoticeType());
                    requestParams.put("notice_cat_id", courseId);
                }
            }
            if (userId != null) {
                requestParams.put("user_id", userId);
            }
            if (subId != null) {
                requestParams.put("sub_id", subId);
            }
            if (listId != null) {
                requestParams.put("l_id", listId);
            }

            // The map is kept in a field, but the presenter reads the values it needs from this
            // call.
            presenter.loadItems(requestParams);

        } catch (Exception e) {
            Crashlytics.setString("Data", dataItem.toString());
            Crashlytics.logException(e);
        }
    }

    /**
     * Requests the page after the current last item, unless the adapter reports it is already
     * loading. showFilters calls adapter.setLoading(true) after an empty page, so once the server
     * returns nothing, later calls here send no request. A null placeholder is appended before the
     * request, and showFilters removes it again when a trailing null is present.
     */
    public void requestNextPage() {
        try {
            if (!adapter.isLoading()) {
                HashMap<Object, Object> requestParams;
                requestParams = new HashMap<>();
                if (userId == null) {
                    requestParams.put("module_name", moduleName.toLowerCase());
                }
                requestParams.put("url", url);
                requestParams.put("pro", String.valueOf(0));
                // Marks a continuation request anchored at the id of the current last item.
                requestParams.put("getold", String.valueOf(1));
                // The last element must be a PostData, or the cast throws and the catch logs it
                // with no request sent. insertAds never places an ad at the end of the list, so
                // this element is normally a feed item.
                requestParams.put("item_id", String.valueOf(((PostData) items.get(items.size() - 1)).getItemId()));
                if (moduleName.equals("Notifications")) {
                    requestParams.put("member_id", String.valueOf(prefs.getMemberId()));
                }
                if (categoryId != null) {
                    requestParams.put("cat_id", categoryId);
                }
                if (previousPage != null) {
                    requestParams.put("previous", previousPage);
                }
                if (sortId != null) {
                    requestParams.put("sortBy", sortId);
                }
                if (moduleName.equals("forum") && ActUtils.getUpdateVia().equals("14")) {
                    if (courseId != null) {
                        requestParams.put("course_id", courseId);
                    }
                }
                if (moduleName.equals("My queries")) {
                    requestParams.put("status", "1");
                }
                if (moduleName.equals("My answers")) {
                    requestParams.put("status", "0");
                }
                if (dataItem != null) {
                    if (dataItem.getNoticeType() != null) {
                        requestParams.put("notice_type", dataItem.getNoticeType());
                        requestParams.put("notice_cat_id", courseId);
                    }
                }
                if (subId != null) {
                    requestParams.put("sub_id", subId);
                }

                if (userId != null) {
                    requestParams.put("user_id", userId);
                }
                // The null entry is the adapter's loading row. It is added before the network
                // check, so it is present on both branches.
                items.add(null);
                adapter.notifyItemInserted(items.size() - 1);
                {
                    if (new ActUtils().isNetworkConnected()) {
                        presenter.loadList(requestParams);
                    } else {
                        // When offline, no request goes out; the runnable is posted on the calling
                        // thread's looper and runs after 3 seconds.
                        new Handler().postDelayed(new ConnectionErrorRunnable(this), 3000L);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reloads only when the progress bar is not visible. showMessage makes it INVISIBLE, so an
     * error screen still allows a refresh, while an active first-page load does not start a second
     * one.
     */
    public void refreshIfIdle() {
        if (progressBar.getVisibility() != View.VISIBLE) {
            requestFirstPage();
        }
    }

    /**
     * Saves the category, sort and data item; onActivityCreated and onCreateView read them back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("savedInstanceState", "onSaveInstanceState: ");
        outState.putString("currentCategory", categoryId);
        outState.putString("sortId", sortId);
        outState.putParcelable("data", dataItem);
    }

    /**
     * Chooses the loading text in order. "Notifications" in any case gives "Loading
     * notifications", notice_circulars uses the app name string, and otherwise the home label for
     * the module is used when one exists, else the module name with words capitalized. It then
     * hides the list behind the progress container.
     */
    public void showLoadingState() {
        String message;
        if(moduleName.toLowerCase().equals("notifications")){
            message = "Loading "+moduleName.toLowerCase().toString().trim();
        }else if (moduleName.equals("notice_circulars")) {
            message = "Loading " + getResources().getString(R.string.act_name) + " Notifications/Circulars";
        } else if (ActUtils.getHomeLabel(getActivity(), moduleName) != null) {
            message = "Loading " + ActUtils.getHomeLabel(getActivity(), moduleName);
        } else {
            message = "Loading " + (moduleName == null ? "" : ActUtils.capitalizeWords(moduleName));
        }
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressMessage.setText(message);
        progressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showLoadingState: the list becomes visible and the progress container is hidden.
     */
    public void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Appends a further page, with the page list at data.get(0). A leading YellowStrip is dropped,
     * so only the first page can show one. An empty page sets the adapter's loading flag, which
     * stops requestNextPage from asking again.
     */
    @Override
    public void showFilters(ArrayList data) {
        ArrayList list = (ArrayList) data.get(0);
        if (list.size() > 0) {
            if (list.get(0) instanceof YellowStrip) {
                list.remove(0);
            }
        }
        if (list.size() == 0) {
            adapter.setLoading(true);
        }
        // Drop the loading placeholder added by requestNextPage
        if (items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
        }
        // Each item is inserted and announced one at a time, so the adapter animates rows in
        // order.
        for (int i = 0; i < list.size(); i++) {
            if (items != null && adapter != null) {
                items.add(list.get(i));
                adapter.notifyItemInserted(items.size() - 1);
            }
        }
        // The threshold counts the whole list, not this page. So once more than 5 items exist,
        // every further page places another adInterval ads, continuing from adInsertPosition.
        if (items.size() > 5) {
            insertAds(adInterval);
        }
        // Called after the new rows are in place, so the adapter's pending state is cleared only
        // once the page is merged.
        adapter.clearPending();
    }

    /**
     * Loads the interstitial ad early and reads the launch arguments. Whichever branch runs,
     * module_name and url come from the arguments, and dataItem comes from the "data" parcelable
     * when one is present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        analytics = FirebaseAnalytics.getInstance(getActivity());
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial_webview));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        prefs = new AppPreferences(getActivity());
        // Default course filter; onCreateView may replace it before the first request uses it.
        courseId = prefs.getFilterCategory();
        if (getArguments() != null) {
            if (getArguments().containsKey("previous")) {
                previousPage = getArguments().getString("previous");
            }
            showSubmittedStatically = getArguments().getBoolean("showSubmittedQueryStatically");
            if (showSubmittedStatically) {
                moduleName = getArguments().getString("module_name");
                url = getArguments().getString("url");
                dataItem = getArguments().getParcelable("data");
            } else {
                if (getArguments().getParcelable("data") != null) {
                    moduleName = getArguments().getString("module_name");
                    url = getArguments().getString("url");
                    dataItem = getArguments().getParcelable("data");
                } else {
                    moduleName = getArguments().getString("module_name");
                    url = getArguments().getString("url");
                }
            }

            if (getArguments().containsKey("user_id")) {
                userId = getArguments().getString("user_id");
            }
            // Title mapping: forum becomes "Queries", notice_circulars becomes
            // "Notifications/Circulars", and any other module keeps its own name.
            screenTitle = moduleName;
            if (moduleName.equals("forum")) {
                screenTitle = "Queries";
            }
            if (moduleName.equals("notice_circulars")) {
                screenTitle = "Notifications/Circulars";
            }
            // Announcements are pre-filtered to the user's qualification when ActUtils reports
            // that exam code as supported; this category then goes out as cat_id.
            if (moduleName.equals("announcement") && ActUtils.isSupportedExamCode(prefs.getQualificationId())) {
                categoryId = prefs.getQualificationId();
            }

            // Bookmarks use view type 8 with two columns; both values reach FeedAdapter in
            // showList.
            if(moduleName.equals("Bookmark")){
                viewType = 8;
                spanCount = 2;
                showDivider = true;
            }

            if (getArguments().containsKey("sub_id")) {
                // newInstanceWithSubId stores the id as a long; it is kept as a String because
                // every request value is a String.
                subId = String.valueOf(getArguments().getLong("sub_id"));
            }

            if (getArguments().containsKey("l_id")) {
                listId = getArguments().getString("l_id");
                listName = getArguments().getString("c_name");
            }
        }
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Host-activity callbacks, bound in onAttach only when the host implements them; showItemInfo,
     * showDetails, showSummary and showBookmark forward to these.
     */
    public interface ItemActionListener {
        void onItemPrimary(AppSettings item);

        void onItemUpdated(AppSettings item);

        void onItemAction(AppSettings item);

        void onDataChanged();
    }

    /**
     * Forwards only non-null settings to the host.
     */
    @Override
    public void showDetails(AppSettings items) {
        if (items != null) {
            itemActionListener.onItemUpdated(items);
        }
    }

    /**
     * Arguments are read back in onCreate; a failure while building them is logged and the
     * fragment is returned without arguments.
     */
    public static CommonModuleFragment newInstanceByModule(String moduleName, String url) {
        CommonModuleFragment commonModuleFragment = new CommonModuleFragment();
        try {
            Bundle args = new Bundle();
            args.putString("module_name", moduleName);
            args.putString("url", url);
            commonModuleFragment.setArguments(args);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return commonModuleFragment;
    }

    /**
     * Number of ads placed per insertAds call: the module's ad position when it is positive,
     * otherwise the feed ad count; 0 turns insertion off.
     */
    int adInterval = 0;

    // Spreads up to count ads from adList over every 20 feed items
    void insertAds(int count) {
        if (count > 0) {
            try {
                // step comes from integer division. For example, count 4 gives step 5: starting at
                // position 0, the first ad goes to index 5 and the next to index 10. That leaves
                // four feed items between ads.
                int displayIndex = 20;
                int step = displayIndex / count;
                // Wraps the cursor when a previous call used up the list.
                if (adIndex == adList.size()) {
                    adIndex = 0;
                }
                for (int i = 0; i < count; i++) {
                    if (adList != null && adList.size() > adIndex) {
                        // Nothing is placed unless the list holds more entries than the number of
                        // ads asked for.
                        if (items != null && items.size() > count && adapter != null) {
                            int position = adInsertPosition + step;
                            Object ad = adList.get(adIndex);
                            // A CciAd with a non-empty extra is targeted: it is dropped unless
                            // extra contains the user's qualification id as a substring. The
                            // cursor still advances, so a dropped ad uses up its slot.
                            if (ad instanceof CciAd) {
                                if (!((CciAd) ad).getExtra().equalsIgnoreCase("")) {
                                    if (!((CciAd) ad).getExtra().contains(prefs.getQualificationId())) {
                                        ad = null;
                                    }
                                }
                            }
                            if (ad != null) {
                                // An ad that would land at the very end is moved one place
                                // earlier, so the final element stays a feed item for
                                // requestNextPage.
                                if (position == items.size()) {
                                    position--;
                                }
                                // A slot past the end is skipped and adInsertPosition stays where
                                // it was, though the ad cursor still advances.
                                if (position < items.size()) {
                                    items.add(position, ad);
                                    adapter.notifyItemInserted(position);
                                    adInsertPosition = position;
                                }
                            }
                            adIndex++;
                        }
                    } else if (adList.size() <= adIndex) {
                        adIndex = 0;
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * The user id makes requests send user_id instead of module_name.
     */
    public static CommonModuleFragment newInstanceWithUser(String moduleName, String userId, String url) {
        CommonModuleFragment commonModuleFragment = new CommonModuleFragment();
        try {
            Bundle args = new Bundle();
            args.putString("module_name", moduleName);
            args.putString("user_id", userId);
            args.putString("url", url);
            commonModuleFragment.setArguments(args);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return commonModuleFragment;
    }

    /**
     * Starts native-ad loading only when delay is 0. A delay of 5 or more broadcasts the action
     * that the receiver from onResume listens for, and 1 to 4 do nothing. It returns at once if
     * the fragment is detached or the feed ad count is 0.
     */
    private void loadInterstitialAd(int delay) {
        if (!isAdded()) return;
        if (ActUtils.getFeedAdCount(prefs) == 0) return;
        if (delay >= 5) {
            Intent intent = new Intent("com.cylabex.acts.AD_RECIEVED");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } else {
            if (delay == 0) {
                adBuilder = new AdLoader.Builder(getActivity(), getString(R.string.admob_app_id_test));
                adLoader = adBuilder.build();
                adRequestBuilder = new AdRequest.Builder();
                // The task reads adLoader and adRequestBuilder, which must be set just before this
                // call, and requests up to 5 ads.
                new AdLoadTask().execute();
            }
        }
    }

    /**
     * The presenter is created here, so requestFirstPage and every presenter callback depend on
     * this running first. Saved category and sort are restored before the first request so that
     * request uses them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ModulesPresenterImpl(this, RepositoryFactory.createRepository(getActivity()));

        if (savedInstanceState != null) {
            Log.d("savedInstanceState", "onActivityCreated: saveinstance not null");
            categoryId = savedInstanceState.getString("currentCategory");
            sortId = savedInstanceState.getString("sortId");
        }

        requestFirstPage();

        loadInterstitialAd(0);
    }

    /**
     * The int list id is stored as a String. Unlike the other factories, this one returns null if
     * building the arguments throws.
     */
    public static CommonModuleFragment newInstanceWithListId(String moduleName, int listId, String url, String listName) {
        CommonModuleFragment commonModuleFragment = new CommonModuleFragment();
        try {
            Bundle args = new Bundle();
            args.putString("module_name", moduleName);
            args.putString("l_id", String.valueOf(listId));
            args.putString("c_name", listName);
            args.putString("url", url);
            commonModuleFragment.setArguments(args);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }

        return commonModuleFragment;
    }

    /**
     * Shows the message only while the fragment has a view to anchor the snackbar.
     */
    @Override
    public void showTitle(String message) {
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Copies six fields of the received settings into preference flags for leaderboard, banner,
     * native, section, web-view and coaching ads, then tells the host the data changed. When
     * banners end up disabled, the button margins are widened.
     */
    @Override
    public void showBookmark(AppSettings actUtils) {
        if (actUtils != null) {
            prefs.setShowLeaderboard(actUtils.isSelected());
            prefs.setEnableBannerAd(actUtils.isBookmarked());
            prefs.setEnableNativeAd(actUtils.getVersion());
            prefs.setEnableFullSectionAd(actUtils.isHidden());
            prefs.setEnableFullWebviewAd(actUtils.isLocked());
            prefs.setEnableCoachingAd(actUtils.getRank());
            itemActionListener.onDataChanged();

            if (!ActUtils.shouldShowBannerAd(prefs)) {
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
                params2.setMargins(0, 0, 50, 50);
                fab.requestLayout();
            }
        }
    }

    /**
     * The sub id is read back in onCreate as a long and turned into a String.
     */
    public static CommonModuleFragment newInstanceWithSubId(String moduleName, String url, long subId) {
        CommonModuleFragment commonModuleFragment = new CommonModuleFragment();
        try {
            Bundle args = new Bundle();
            args.putString("module_name", moduleName);
            args.putString("url", url);
            args.putLong("sub_id", subId);
            commonModuleFragment.setArguments(args);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return commonModuleFragment;
    }

    /**
     * The caller must put module_name in args, since many methods call moduleName.equals without a
     * null check.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new CommonModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-null "filter" array makes onCreateView show the filter bar.
     */
    public static CommonModuleFragment newInstanceWithFilters(String moduleName, String url, String[] filters, String[] filterIds) {
        CommonModuleFragment commonModuleFragment = new CommonModuleFragment();
        try {
            Bundle args = new Bundle();
            args.putString("module_name", moduleName);
            args.putString("url", url);
            args.putStringArray("filter", filters);
            args.putStringArray("cat_id", filterIds);
            commonModuleFragment.setArguments(args);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return commonModuleFragment;
    }

    /**
     * Both list items open the same endpoint under different module names. The call always falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_my_query) {
            ((BaseActivity) getActivity()).navigator.openCommonModulesByType(getActivity(), "My queries", "https://www.portal.example/api/common/get_activities.asp");
        }

        if (item.getItemId() == R.id.action_my_answers) {
            ((BaseActivity) getActivity()).navigator.openCommonModulesByType(getActivity(), "My answers", "https://www.portal.example/api/common/get_activities.asp");
        }

        if (item.getItemId() == R.id.action_other_apps) {
            NavigationDrawerHelper.openPlayStoreSearch(getActivity(), "Example Publisher");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Packs the static-display flag and the data item; onCreate reads them from the same keys.
     */
    public static CommonModuleFragment newInstanceStatic(String moduleName, PostData data, boolean showSubmittedQueryStatically, String url) {
        CommonModuleFragment commonModuleFragment = new CommonModuleFragment();
        try {
            Bundle args = new Bundle();
            args.putString("module_name", moduleName);
            args.putString("url", url);
            args.putBoolean("showSubmittedQueryStatically", showSubmittedQueryStatically);
            args.putParcelable("data", data);
            commonModuleFragment.setArguments(args);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return commonModuleFragment;
    }

    /**
     * Each listener is bound only if the host activity implements its interface; otherwise the
     * field stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DataSelectListener) {
            dataSelectListener = (DataSelectListener) context;
        }
        if (context instanceof ItemActionListener) {
            itemActionListener = (ItemActionListener) context;
        }
    }

    /**
     * Replaces the whole feed. items.get(0) is the list, get(1) the headers and get(2) the ads. A
     * new layout manager and adapter are built each time, so a refresh replaces the feed rather
     * than merging into it.
     */
    @Override
    public void showList(ArrayList items) {
        Log.d("FrCommonModules", "displayData: " + items.toString());

        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        ArrayList<Object> list = (ArrayList) items.get(0);
        ArrayList<Object> headers = (ArrayList<Object>) items.get(1);
        if (list.size() > 0 && list.get(0) instanceof YellowStrip) {
            // A leading yellow strip is removed unless remote config marks it scrollable; a
            // scrollable strip is kept for everyone when its id list is empty or null.
            if (!remoteConfig.getBoolean("yellow_strip_scrollable")) {
                list.remove(0);
            } else {
                YellowStrip strip = (YellowStrip) list.get(0);
                // The strip lists its target qualification ids comma-separated
                if (strip.getQualificationIds() != null && !strip.getQualificationIds().equals("")) {
                    // The user's id is wrapped in commas for the match. Qualification 12 gives
                    // ",12,", which matches ids ",3,12," but not ",112,". Only ids between commas
                    // can match.
                    String adDataToSplit = "," + AppPreferences.getInstance(getActivity()).getQualificationId() + ",";
                    if (!strip.getQualificationIds().contains(adDataToSplit)) {
                        list.remove(0);
                    }
                }
            }
        }
        // Ads are taken from the result only when the module has a positive ad position, which
        // also becomes the number of ads per call.
        if (ActUtils.getAdPosition(prefs, remoteConfig, moduleName) > 0) {
            adList = (List) items.get(2);
            adInterval = ActUtils.getAdPosition(prefs, remoteConfig, moduleName);
        }
        if (ActUtils.getFeedAdCount(prefs) > 0 && adInterval == 0) {
            adInterval = ActUtils.getFeedAdCount(prefs);
        }
        showContent();
        // When headers are allowed and present, they go in as one entry at index 0. Otherwise the
        // presenter's list object itself becomes the backing list.
        if (ActUtils.isAllowed(moduleName) && headers != null && headers.size() > 0) {
            this.items = new ArrayList<>();
            this.items.add(headers);
            for(Object item : list){
                this.items.add(item);
            }
        }else{
            this.items = list;
        }
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        adapter = new FeedAdapter(getActivity(), this.items, recyclerView, viewType, spanCount, showDivider);
        if (isAdded()) {
            adapter.setFragmentManager(getFragmentManager());
        }
        adapter.setAdCallback(new PagingListener(this));
        adapter.setListener(new ModuleItemListener(this));
        recyclerView.setAdapter(adapter);
        // Same threshold as showFilters: lists of 5 or fewer entries get no ads.
        if (this.items.size() > 5) {
            insertAds(adInterval);
        }
    }

    /**
     * Inflates the layout and binds views. It restores saved state, changes margins when banners
     * are off, sets the filter and sort labels and attaches the click and refresh listeners.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr_common_modules, container, false);
        recyclerView = rootView.findViewById(R.id.rv_news);
        progressBar = rootView.findViewById(R.id.progress_bar);
        progressMessage = rootView.findViewById(R.id.progress_msg);
        progressContainer = rootView.findViewById(R.id.progress);
        filterLayout = rootView.findViewById(R.id.llFilter);
        sortLayout = rootView.findViewById(R.id.llSortBy);
        sortText = rootView.findViewById(R.id.sort_text);
        filterText = filterLayout.findViewById(R.id.tvFilterText);
        filterDetailText = filterLayout.findViewById(R.id.tvFilterDetailText);
        fab = rootView.findViewById(R.id.fab);

        refreshLayout = rootView.findViewById(R.id.view_srl);
        // dataItem is also restored here, because the filter-bar check below reads it before
        // onActivityCreated runs.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("currentCategory");
            sortId = savedInstanceState.getString("sortId");
            dataItem = savedInstanceState.getParcelable("data");
        }

        // With banners off, the list drops its bottom margin and the activity's ad holder is
        // hidden. The activity's layout must therefore contain R.id.ad_holder.
        if (!ActUtils.shouldShowBannerAd(prefs)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
            params.bottomMargin = 0;
            getActivity().findViewById(R.id.ad_holder).setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            params2.setMargins(0, 0, 5, 5);
            fab.requestLayout();
        }

        if (categoryId != null) {
            String name = ActUtils.getExamTypeName(categoryId);
            if (name == null) {
                filterText.setText("Filter");
            } else {
                filterText.setText("Showing " + ActUtils.getExamTypeName(categoryId));
            }
        }

        // notice_circulars always starts from the remote-config default category, replacing the
        // saved preference, before the label is updated.
        if (moduleName.equalsIgnoreCase("notice_circulars")) {
            courseId = remoteConfig.getString("default_notification_cat");
        }
        if (courseId != null && !courseId.equals("")) {
            updateFilterLabel(courseId);
        }
        progressContainer.setOnClickListener(new ReloadClickListener(this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        if (moduleName.equalsIgnoreCase("forum")) {
            if (!ActUtils.isMultiActionFloatingMenuEnabled()) {
                fab.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
                params2.setMargins(0, 0, 50, 200);
                fab.requestLayout();
            }
        }
        // The filter bar appears only when there is more than one filter to choose from or filter
        // arguments were given.
        if ((dataItem != null && (dataItem.getFilters() != null && dataItem.getFilters().size() > 1)) || getArguments().getStringArray("filter") != null) {
            filterLayout.setVisibility(View.VISIBLE);
        }

        if (moduleName.equalsIgnoreCase("articles")) {
            sortLayout.setVisibility(View.GONE);
        }

        if (moduleName.equalsIgnoreCase("Bookmark")) {
            sortLayout.setVisibility(View.GONE);
        }

        if(ActUtils.isGccCountriesEnabled() && listId != null){
            filterLayout.setVisibility(View.VISIBLE);
        }
        fab.setOnClickListener(new DefaultActionClickListener(this));
        filterLayout.setOnClickListener(new FilterButtonClickListener(this));
        sortLayout.setOnClickListener(new SortButtonClickListener(this));
        return rootView;
    }

    @Override
    public void showSummary(AppSettings item) {
        if (item != null) {
            itemActionListener.onItemAction(item);
        }
    }

    /**
     * Shows an error or info message in the progress area. The bar is made INVISIBLE rather than
     * GONE, which lets refreshIfIdle and the container's reload listener start a new load.
     */
    @Override
    public void showMessage(String message) {
        progressContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        progressMessage.setText(message);
    }

    /**
     * Forwards only non-null settings to the host's primary handler.
     */
    @Override
    public void showItemInfo(AppSettings item) {
        if (item != null) {
            itemActionListener.onItemPrimary(item);
        }
    }

    /**
     * Forum modules use their own menu, but both menus must contain action_search, because the
     * search view is looked up unconditionally.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (moduleName.equalsIgnoreCase("forum")) {
            getActivity().getMenuInflater().inflate(R.menu.menu_forum, menu);
        } else {
            getActivity().getMenuInflater().inflate(R.menu.main, menu);
        }
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        if (moduleName.equals("notice_circulars")) {
            searchView.setQueryHint(getString(R.string.search_hint_notices));
        } else if (moduleName.equals("share_files")) {
            searchView.setQueryHint(getString(R.string.search_hint_files));
        } else {
            searchView.setQueryHint(getString(R.string.search_hint_common));
        }
        // Search queries are handled by a listener that holds this fragment.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        ActUtils.setupNotificationMenu(menu, (BaseActivity) getActivity());
    }

    /**
     * Optional host callback for a chosen post, bound in onAttach when the activity implements it.
     */
    public interface DataSelectListener {
        void onDataSelected(PostData item);
    }

    /**
     * Inner task that keeps a reference to this fragment; it loads ads off the main thread using
     * the loader fields that loadInterstitialAd prepares.
     */
    class AdLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            adLoader.loadAds(adRequestBuilder.build(), 5);
            return null;
        }
    }
}
