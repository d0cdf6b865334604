/*
 * Lists the contents of one local data file in a RecyclerView and filters it from a toolbar search
 * box. Once the activity exists, LocalDataPresenter is asked to load either ActItem entries from
 * an asset stream for the old act file, or ActRecord entries for "goods" and "service". Loaded
 * lists arrive through the LocalDataView callbacks showItems and showRecords. FilterTask filters
 * the held list off the main thread and hands the result to the adapter type that matches the
 * path. One progress area serves as both the spinner and the "no matches" message, and the host
 * activity must implement ItemOpener.
 */
package com.cylabex.acts.modules.local;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.CommonLocalDataAdapter;
import com.cylabex.acts.adapters.HsnAdapter;
import com.cylabex.acts.data.ActItem;
import com.cylabex.acts.data.ActRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalModuleFragment extends Fragment implements LocalDataView {
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;

    private ProgressBar progressBar;
    private TextView progressMessage;
    private ViewGroup progressContainer;
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * Selects the data source, filter, adapter type and search hint, by comparison with resource
     * strings and the literals "goods" and "service".
     */
    String localPath;
    private boolean searchEnabled;
    /**
     * Last search text, put back into the SearchView when the menu is rebuilt; empty means no
     * active search.
     */
    String query = "";
    LocalDataPresenter presenter;
    ItemOpener itemListener;
    List<ActRecord> records = new ArrayList<>();

    /**
     * Full loaded list: FilterTask reads from it and sends results only to the adapter, so it
     * stays complete across searches.
     */
    private List<ActItem> items = new ArrayList<>();

    public LocalModuleFragment() {
    }

    /**
     * Acts only while the progress area is hidden, so repeated calls do nothing; if a message is
     * already showing, the area stays visible with the message instead of the spinner.
     */
    public void showProgress() {
        if (progressContainer.getVisibility() != View.VISIBLE) {
            progressContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressMessage.setVisibility(View.GONE);
        }
    }

    public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * runOnUiThread runs at once on the main thread and otherwise posts, so this may be called
     * from any thread.
     */
    @Override
    public void showRecords(ArrayList records) {
        getActivity().runOnUiThread(new ListUpdateTask(this, records));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localPath = getArguments().getString("localPath");
        searchEnabled = getArguments().getBoolean("enable_search");
        // Throws ClassCastException if the host activity does not implement ItemOpener.
        itemListener = (ItemOpener) getActivity();
        presenter = new LocalDataPresenter(RepositoryFactory.createRepository(getActivity()), this);
        // Required for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // For the old act file the asset stream is passed, while for "goods" or "service" the path
        // string itself goes under "input_stream" and records load instead. Any other path loads
        // nothing. Failures such as a missing asset are logged to Crashlytics, not rethrown.
        HashMap<Object, Object> params = new HashMap<>();
        try {
            if (localPath.equals(getResources().getString(R.string.old_act_file))) {
                params.put("input_stream", getActivity().getAssets().open(localPath));
                presenter.loadItems(params);
            } else if (localPath.equals("goods") || localPath.equals("service")) {
                params.put("input_stream", localPath);
                presenter.loadRecords(params);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Values travel as arguments so they survive fragment recreation; onCreate reads them back.
     */
    public static LocalModuleFragment newInstance(String localPath, boolean enableSearch) {
        Bundle arguments = new Bundle();
        arguments.putString("localPath", localPath);
        arguments.putBoolean("enable_search", enableSearch);
        LocalModuleFragment fragment = new LocalModuleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fr_common_modules_local, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_local_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressContainer = (ViewGroup) view.findViewById(R.id.viewProgress);
        progressBar = (ProgressBar) progressContainer.findViewById(R.id.progress);
        progressMessage = (TextView) progressContainer.findViewById(R.id.msgProgress);
        return view;
    }

    /**
     * Replaces both the full list and the adapter, so a later load drops any filtered view; the
     * click handler is attached to the new adapter.
     */
    @Override
    public void showItems(ArrayList items) {
        this.items = items;
        adapter = new CommonLocalDataAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        ((CommonLocalDataAdapter) adapter).setListener(new ItemClickHandler(this));
    }

    /**
     * Matches case-insensitively on section id or title. FilterTask prefixes the query with a
     * space: for "tax" the section id is searched for "tax" anywhere, but the space-prefixed title
     * must contain " tax", so "Income tax" matches and "Syntax" does not. A blank query trims to
     * "", which every section id contains, so all items return.
     */
    private List<ActItem> filterItems(List<ActItem> values, String query) {
        query = query.toLowerCase();
        final List<ActItem> filteredModelList = new ArrayList<>();
        for (ActItem item : values) {
            final String section = item.getSectionId().toLowerCase();
            String text = new String();
            if (item.getTitle() != null)
                text = " " + item.getTitle().toLowerCase();
            if (section.contains(query.trim()) || text.contains(query)) {
                filteredModelList.add(item);
            }
        }
        return filteredModelList;
    }

    /**
     * Uses the progress area for text: spinner hidden, message shown.
     */
    public void showMessage(String msg) {
        progressContainer.setVisibility(View.VISIBLE);
        progressMessage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        progressMessage.setText(msg);
    }

    /**
     * Same scheme as filterItems, but the name is compared as stored, without lowercasing, against
     * the trimmed lowercased query.
     */
    private List<ActRecord> filterRecords(List<ActRecord> values, String query) {
        query = query.toLowerCase();
        final List<ActRecord> filteredModelList = new ArrayList<>();
        for (ActRecord item : values) {
            final String section = item.getName();
            String text = new String();
            if (item.getDescription() != null)
                text = " " + item.getDescription().toLowerCase();
            if (section.contains(query.trim()) || text.contains(query)) {
                filteredModelList.add(item);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        searchItem = menu.findItem(R.id.action_search);
        // The menu is inflated on every page, but search shows only when enabled in the arguments.
        searchItem.setVisible(searchEnabled);
        searchView = (SearchView) android.support.v4.view.MenuItemCompat.getActionView(searchItem);
        if (localPath.equals(getResources().getString(R.string.hsn_file)))
            searchView.setQueryHint("Search HSN");
        else if (localPath.equals(getResources().getString(R.string.sac_file)))
            searchView.setQueryHint("Search SAC");
        else
            searchView.setQueryHint("Type your query here..");
        // Lets the expanded SearchView use the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Restores an earlier search after the menu is rebuilt; false sets the text without
        // submitting it.
        if (query.length() > 0) {
            searchView.setIconified(false);
            searchView.setQuery(query, false);
        }
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        ActUtils.setupNotificationMenu(menu, (BaseActivity) getActivity());
    }


    /**
     * Filtering runs in doInBackground, and view updates run on the main thread in onPreExecute
     * and onPostExecute. The list and adapter type are picked by comparing localPath with the old
     * act file name, matching what onActivityCreated loaded.
     */
    class FilterTask extends AsyncTask<String, Void, List> {
        private String currentQuery;

        @Override
        protected List doInBackground(String... strings) {
            // The leading space makes title and description matches start at a word boundary.
            currentQuery = " " + strings[0];
            if (localPath.equals(getResources().getString(R.string.old_act_file)))
                return filterItems(items, currentQuery);
            else
                return filterRecords(records, currentQuery);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Failures are swallowed, e.g. when the views are not yet created.
            try {
                showProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(List items) {
            super.onPostExecute(items);
            String current = currentQuery;
            if (current.equals(current)) {
                // The cast must match the path: CommonLocalDataAdapter for the old act file,
                // HsnAdapter otherwise. The adapter gets the query with its leading space, and the
                // message trims it.
                if (localPath.equals(getResources().getString(R.string.old_act_file))) {
                    CommonLocalDataAdapter adapter = (CommonLocalDataAdapter) LocalModuleFragment.this.adapter;
                    adapter.setTopics(items);
                    LocalModuleFragment.this.adapter.notifyDataSetChanged();
                    // Jumps back to the top so the first match is visible.
                    recyclerView.scrollToPosition(0);
                    adapter.setQuery(currentQuery);
                    if (items.size() == 0)
                        showMessage("No matches found for \"" + currentQuery.trim() + "\"");
                    else
                        hideProgress();
                } else {
                    HsnAdapter adapter = (HsnAdapter) LocalModuleFragment.this.adapter;
                    adapter.setItems(items);
                    LocalModuleFragment.this.adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    adapter.setSearchText(currentQuery);
                    if (items.size() == 0)
                        showMessage("No matches found for \"" + currentQuery.trim() + "\"");
                    else
                        hideProgress();
                }
            }
        }
    }

    /**
     * The generic parameter lets one callback carry either a Section or an ActItem.
     */
    public interface ItemOpener {
        <T> void openItem(T item);
    }
}
