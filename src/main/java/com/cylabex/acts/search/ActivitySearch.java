/*
 * Shows search results for a query and an optional module name taken from the intent, acting as
 * the view that a SearchPresenter reports to. onCreate shows the stored search history, then asks
 * the presenter for the first page. showResults replaces the history list with a FeedAdapter over
 * the returned list, and wires the adapter's load-more hook, which leads to loadMore. loadMore
 * requests items older than the last loaded one and appends a null placeholder, which
 * appendResults removes before adding new items. showResults must run before loadMore or
 * appendResults, because items and adapter stay null until then.
 */
package com.cylabex.acts.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.CustomLinearLayoutManager;
import com.cylabex.acts.adapters.FeedAdapter;
import com.cylabex.acts.data.PostData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivitySearch extends BaseActivity implements SearchResultsView {

    private View progressView;
    View errorView;
    private RecyclerView resultsList;
    private RecyclerView historyList;
    private TextView errorPrimary;
    private TextView errorSecondary;

    AppPreferences userData;
    /**
     * Comma-joined list of past queries, read from and written back to AppPreferences.
     */
    private String queryHistory;
    private SearchView searchView;
    SearchDataSource presenter;
    FeedAdapter adapter;
    private Toolbar toolbar;
    String moduleName;
    HashMap<String, String> queryParams;
    /**
     * List handed to the FeedAdapter; a null entry at the end stands for the loading row.
     */
    private ArrayList<Object> items;
    String query;


    /**
     * Requests older results after the last loaded item and
     * adds a loading placeholder to {@link ActivitySearch#items}
     */
    final void loadMore() {

        // The last entry must be a PostData, not the null placeholder, because its item id marks
        // where the older page begins.
        PostData lastElement = (PostData) items.get(items.size() - 1);
        HashMap<String, String> params = new HashMap<>();
        params.put("q", query);
        params.put("getold", "1");
        params.put("item_id", String.valueOf(lastElement.getItemId()));

        if (moduleName != null)
            params.put("module_name", moduleName);

        presenter.fetchHistory(params);

        items.add(null);//null indicates Loading
        // The position is size-1 after the add, so with 10 results the placeholder goes in at
        // position 10.
        adapter.notifyItemInserted(items.size() - 1);

    }

    /**
     * Shows No results message to user
     */
    @Override
    public void showNoResults() {
        showError("No results found");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);


        userData = new AppPreferences(this);
        toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Without a search_string extra, query stays null and is still sent as q and set as the
        // toolbar title.
        if (getIntent().getStringExtra("search_string") != null) {
            query = getIntent().getStringExtra("search_string");
        }

        if (getIntent().getStringExtra("module_name") != null) {
            moduleName = getIntent().getStringExtra("module_name");
        }

        progressView = findViewById(R.id.progress);
        errorView = findViewById(R.id.error);
        errorPrimary = (TextView) errorView.findViewById(R.id.err_msg_primary);
        errorSecondary = (TextView) errorView.findViewById(R.id.err_msg_secondary);
        resultsList = (RecyclerView) findViewById(R.id.rv_search_result);
        historyList = (RecyclerView) findViewById(R.id.rv_search_history);
        resultsList.setLayoutManager(new CustomLinearLayoutManager(this));
        historyList.setLayoutManager(new CustomLinearLayoutManager(this));
        queryHistory = userData.getSearchHistory();
        // The history list stays visible until showResults hides it.
        historyList.setAdapter(new SearchHistoryAdapter(queryHistory));
        presenter = new SearchPresenter(RepositoryFactory.createRepository(this), this);

        queryParams = new HashMap<>();
        queryParams.put("q", query);
        if (moduleName != null)
            queryParams.put("module_name", moduleName);

        // The first fetch starts before the options menu and its SearchView exist; later searches
        // come through SearchQueryListener.
        presenter.fetchResults(queryParams);

        setToolbarTitle(query);
        errorView.setOnClickListener(new RetryClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);

        // Integer.MAX_VALUE lets the expanded SearchView take the toolbar's full width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query submit
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        ActUtils.setupNotificationMenu(menu, this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void appendResults(List<Object> data) {
        if (data.size() == 0) {
            adapter.setLoading(true);
        }
        // Drops the placeholder added by loadMore: with 11 entries and null at index 10, removal
        // leaves size 10, so notifyItemRemoved(10) names the old index.
        if (items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());//remove loading indicator
        }
        // Each item is added and reported one position at a time, so the positions sent to the
        // adapter follow items.
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i));
            adapter.notifyItemInserted(items.size() - 1);
        }
        adapter.clearPending();
    }

    @Override
    public void showResults(List<Object> data) {

        // Each result set appends its query, so a history of "ifrs" becomes "ifrs,tax"; a repeated
        // query is appended again.
        queryHistory = queryHistory + "," + query;
        userData.setSearchHistory(queryHistory);

        historyList.setVisibility(View.GONE);
        resultsList.setVisibility(View.VISIBLE);

        // The presenter's list must be an ArrayList for this cast; loadMore and appendResults
        // later grow this same list.
        items = (ArrayList<Object>) data;

        // A new adapter is built for each result set, replacing the previous list and adapter.
        adapter = new FeedAdapter(ActivitySearch.this, items, resultsList, -1, 0, true);
        adapter.setFilter(moduleName);
        adapter.setAdCallback(new SearchLoadMoreListener(this));
        adapter.setListener(new SearchResultListener(this));
        resultsList.setAdapter(adapter);


    }

    @Override
    public void showError(String err_msg) {
        // The error view stays visible after this; its click listener is the RetryClickListener
        // set in onCreate.
        errorView.setVisibility(View.VISIBLE);
        errorPrimary.setText(err_msg);
        errorSecondary.setText("TAP to refresh");

    }

    public static Intent createIntent(Context context, String query, String moduleName) {
        Intent i = new Intent(context, ActivitySearch.class);
        i.putExtra("search_string", query);
        i.putExtra("module_name", moduleName);
        return i;
    }

    public void setToolbarTitle(String optionTitle) {
        TextView title_tv = (TextView) toolbar.findViewById(R.id.tvTitle);
        title_tv.setText(optionTitle);
    }

    @Override
    public void showLoading(boolean active) {

        if (active) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }
    }
}
