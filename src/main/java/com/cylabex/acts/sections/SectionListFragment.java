/*
 * Shows a list of sections for an act, a chapter or the saved bookmarks, choosing the data source
 * from its creation arguments and loading through a SectionsPresenter and SectionsLoader. onCreate
 * reads the arguments and falls back to the app's act code, and both onCreateView and onResume
 * call initializeSections. The presenter then reports back through showProgress, showSections and
 * showMessage. Loaded sections collect in the sections field, which also acts as a cache when the
 * view is rebuilt. The search box ranks sections by the typed words through filterSections, and
 * the query survives recreation through the saved state bundle.
 */
package com.cylabex.acts.sections;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.ReadyCheck;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.SectionsAdapter;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.listeners.NavigationDrawerHelper;

public class SectionListFragment extends Fragment implements SectionsView, ReadyCheck {

    /**
     * Argument keys written by the factory methods and read back in onCreate; the query itself is
     * saved under the literal key "query".
     */
    private static final String SECTION_KEY = "section_code";
    private static final String CHAPTER_KEY = "chapter";
    private static final String FILTER_KEY = "filter";
    /**
     * -10 marks that no code was given; onCreate replaces any negative value with
     * ActUtils.getActCode() parsed as an int.
     */
    private int sectionCode = -10;
    RecyclerView rvSections;
    SwipeRefreshLayout swipeRefreshLayout;
    private TextView clickLogoutText;
    private ProgressBar progressBar;
    private View progressView;
    private TextView progressText;
    private SearchView searchView;
    private MenuItem searchMenuItem;
    /**
     * Current search text, stored lowercased once filterSections runs; the empty string set by the
     * constructor means no search.
     */
    String query;
    SectionsPresenter sectionsPresenter;
    private SectionsLoader loader;
    /**
     * Only the value "bookmarks" changes behaviour: it selects the bookmark loader and the
     * bookmark-specific empty message.
     */
    private String filter = null;

    DataManager dataManager;
    AppPreferences appPreferences;
    SectionsAdapter adapter;
    SectionCallback callback;
    Chapter chapter;
    /**
     * Sections shown so far; showSections appends to it, and a non-empty list makes
     * initializeSections redisplay it instead of loading again.
     */
    List<Section> sections = new ArrayList<>();



    public SectionListFragment() {
        query = "";
    }

    /**
     * The filter string is the only argument; "bookmarks" lists bookmarked sections, and any other
     * value falls through to the act code.
     */
    public static SectionListFragment newInstanceWithFilter(String filter){
        Bundle bundle = new Bundle();
        bundle.putString(FILTER_KEY, filter);
        SectionListFragment fragment = new SectionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no arguments, onCreate falls back to the act code from ActUtils and that act's sections
     * are loaded.
     */
    public static SectionListFragment newInstance() {
        SectionListFragment fragment = new SectionListFragment();
        return fragment;
    }

    public static SectionListFragment newInstanceForSection(int acts_code) {
        Bundle bundle = new Bundle();
        bundle.putInt(SECTION_KEY, acts_code);
        SectionListFragment sectionListFragment = new SectionListFragment();
        sectionListFragment.setArguments(bundle);
        return sectionListFragment;
    }

    /**
     * A chapter argument takes precedence over any filter or section code when initializeSections
     * picks its branch.
     */
    public static SectionListFragment newInstanceForChapter(Chapter chapter, final int sectionCode) {
        Bundle args = new Bundle();
        args.putParcelable(CHAPTER_KEY, chapter);
        args.putInt(SECTION_KEY, sectionCode);
        SectionListFragment fragment = new SectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = RepositoryFactory.createRepository(getActivity());
        appPreferences = new AppPreferences(getActivity());

        // Restores a query saved by onSaveInstanceState; on a new instance searchView is still
        // null here, and onCreateOptionsMenu applies the query when the menu is built.
        if(savedInstanceState !=null && savedInstanceState.containsKey("query")){
            query = savedInstanceState.getString("query");
            if(searchView != null)
                searchView.setQuery(query, false);
        }

        if(getArguments() !=null && getArguments().containsKey(FILTER_KEY)){
            filter = getArguments().getString(FILTER_KEY);
        }

        if(getArguments() !=null && getArguments().containsKey(CHAPTER_KEY)){
            chapter = getArguments().getParcelable(CHAPTER_KEY);
        }

        if(getArguments() !=null && getArguments().containsKey(SECTION_KEY)){
            sectionCode = getArguments().getInt(SECTION_KEY);
        }

        // Example: newInstance() leaves sectionCode at -10, so it becomes the parsed act code; a
        // non-numeric act code makes parseInt throw NumberFormatException.
        if(sectionCode < 0) {
            sectionCode = Integer.parseInt(ActUtils.getActCode());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("query", query);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Bundle.getString returns null when "query" is absent, so query can become null here,
        // which isReady reports as ready.
        if(savedInstanceState !=null){
            query = savedInstanceState.getString("query");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the data manager to notify its listeners; a started SectionsLoader is registered as
        // one.
        dataManager.notifyListeners();

        // Nothing has been shown yet, for example because the first load has not finished, so
        // loading is set up again; initLoader with the existing id 1 reuses the loader and only
        // swaps in the new presenter as callbacks.
        if(sections ==null || sections.size()==0){
            initializeSections();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two query items open the same endpoint with different titles and the third opens a
        // store search; every item still falls through to the superclass.
        if (item.getItemId() == R.id.action_my_query) {

            ((BaseActivity)getActivity()).navigator.openCommonModulesByType(getActivity(),"My queries",
                    "https://www.community.example/api/common/get_activities.asp");
        }
        if (item.getItemId() == R.id.action_my_answers) {

            ((BaseActivity)getActivity()).navigator.openCommonModulesByType(getActivity(),"My answers",
                    "https://www.community.example/api/common/get_activities.asp");
        }
        if (item.getItemId() == R.id.action_other_apps) {
            NavigationDrawerHelper.openPlayStoreSearch(getActivity(), "Example Publisher");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callback is set only when the host implements SectionCallback; the chapter and code 110
        // and 112 branches of initializeSections call it, so they need such a host.
        if (context instanceof SectionCallback) {
            callback = (SectionCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_section_list, container, false);

        rvSections = view.findViewById(R.id.rvSections);
        progressBar = view.findViewById(R.id.progress_sections);
        progressView = view.findViewById(R.id.progress);
        progressText = view.findViewById(R.id.tv_progress_text);
        swipeRefreshLayout = view.findViewById(R.id.secScrl);
        clickLogoutText = view.findViewById(R.id.clickLogout);
        Log.d("SectionLoadingTest", "onCreateView: ");
        // Loading starts only once the views are bound, so showProgress and showSections find
        // them.
        initializeSections();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

        // Enables onCreateOptionsMenu, which builds the search box.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Picks the source in a fixed order: cached sections, then chapter, then the bookmarks filter,
     * then codes 110 and 112, which differ from the plain act only in the toolbar title, then the
     * plain act. Every branch except the cached one creates a new loader and presenter and starts
     * loader id 1.
     */
    void initializeSections() {
        // A presenter exists only after an earlier call, so a non-empty list here is data already
        // loaded; the adapter reference is dropped and the list is shown again without touching
        // the loader.
        if(sections !=null && sections.size() >0 && sectionsPresenter !=null) {
            adapter = null;
            showSections(sections);
        }else if (chapter != null) {
            // load sections list for the chapter
            callback.setToolbarTitle(chapter.getChapterNo());
            loader = new SectionsLoader(getActivity(),RepositoryFactory.createRepository(getActivity()), chapter, sectionCode);
            sectionsPresenter = new SectionsPresenter(this,dataManager,loader,getLoaderManager());
            sectionsPresenter.loadForChapter(chapter);
        } else if(filter !=null && filter.equals("bookmarks")){
            loader = new SectionsLoader(getActivity(),dataManager, true);
            sectionsPresenter = new SectionsPresenter(this,dataManager,loader,getLoaderManager());
            // reloadSections uses restartLoader, so bookmarks are fetched anew rather than taken
            // from a loader's cached result.
            sectionsPresenter.reloadSections(true);
        } else if(sectionCode == 110){
            callback.setToolbarTitle(getResources().getString(R.string.title_activity_igst));
            loader = new SectionsLoader(getActivity(),RepositoryFactory.createRepository(getActivity()),sectionCode);
            sectionsPresenter = new SectionsPresenter(this,dataManager,loader,getLoaderManager());
            sectionsPresenter.loadSections(true);
        }else if(sectionCode == 112){
            callback.setToolbarTitle("UTGST");
            loader = new SectionsLoader(getActivity(),RepositoryFactory.createRepository(getActivity()),sectionCode);
            sectionsPresenter = new SectionsPresenter(this,dataManager,loader,getLoaderManager());
            sectionsPresenter.loadSections(true);
        } else {
            // load all sections
            loader = new SectionsLoader(getActivity(),RepositoryFactory.createRepository(getActivity()),sectionCode);
            sectionsPresenter = new SectionsPresenter(this,dataManager,loader,getLoaderManager());
            sectionsPresenter.loadSections(true);
        }
    }
    @Override
    public void showProgress(boolean show) {
        if (progressBar != null) {
            if (show) {
                progressView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showMessage(String search) {
        if (progressBar != null) {
            if (search != null) {
                rvSections.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.VISIBLE);
                progressText.setText(search);
            } else {
                rvSections.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void showSections(List<Section> list) {
        if(list.size() ==0){
            progressView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressText.setText("No Sections Found \n");
            progressText.setVisibility(View.VISIBLE);
            clickLogoutText.setText("Click Here");
            clickLogoutText.setVisibility(View.VISIBLE);
            clickLogoutText.setOnClickListener(new LogoutClickListener(this));
        }
        // Appending only when the incoming list is longer keeps a reload of the same data from
        // doubling the list. Example: with 5 held and 5 loaded nothing is added; with 0 held and 5
        // loaded, an optional sod entry and then all 5 are added, giving 5 or 6.
        if(sections.size() < list.size()) {
            try {
                // The picked index comes back as a string and is parsed. An out-of-range index is
                // logged and the sod entry skipped, but the sections below are still appended.
                String sodIndex = ActUtils.pickRandomSodIndex(sectionCode, list.size(), list, appPreferences);
                if (sodIndex != null) {
                    // The sod entry goes first, ahead of the full list added below.
                    Section newSection = new Section(list.get(Integer.parseInt(sodIndex)));
                    newSection.setSod(true);
                    sections.add(newSection);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            } catch (IndexOutOfBoundsException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
            sections.addAll(list);

        }
        // Only for the act whose code matches the rules_code resource is the incoming list ordered
        // with SectionComparator.
        if(sectionCode == Integer.parseInt(getResources().getString(R.string.rules_code))){
            Collections.sort(list,new SectionComparator(this));
        }
        getActivity().runOnUiThread(new SectionsUpdateRunnable(this));
    }



    /**
     * Returns a new ranked list of matches; a null input gives an empty list and leaves query
     * unchanged. The lowercased query is stored in the field, which filterAdvance reads.
     */
    List<Section> filterSections(List<Section> m_sections, String query) {
        final List<Section> filteredModelList = new ArrayList<>();
        if (m_sections != null) {
            this.query = query.toLowerCase();

            filterAdvance(m_sections,filteredModelList);


        }
        return filteredModelList;
    }

    private void filterAdvance(List<Section> m_sections, List<Section> filteredModelList) {
        // Splits on single spaces, so "input  tax" yields an empty word between the two spaces. An
        // empty word is contained in every string, so an empty query matches every title and ranks
        // every section first.
        String [] substr = query.split(" ");
        List<Section> priorTOne = new ArrayList<>();
        List<Section> priorTwo = new ArrayList<>();
        List<Section> priorThree = new ArrayList<>();
        for (Section model : m_sections){
            String titleTemp = "";
            String sumaryTemp = "";
            String desTemp = "";
            // Null fields become empty strings, which contain only empty words.
            if(model.getTitle() !=null)
            titleTemp = model.getTitle().toLowerCase();
            if(model.getSummary() !=null)
            sumaryTemp = model.getSummary().toLowerCase();
            if(model.getDescription() !=null)
            desTemp = model.getDescription().toLowerCase();

            // Match state per field: 1 = all words found, 2 = no word found, 3 = some words found
            int titleMatch = 0;
            int summaryMatch = 0;
            int descMatch = 0;
            // Example: the query "input tax" against the title "Input credit" finds "input" (0 to
            // 1) but not "tax" (1 to 3), so titleMatch ends at 3, a partial match.
            for(int i = 0;i < substr.length;i++){
                String tmp = substr[i].toLowerCase();

                if(titleTemp.contains(tmp)){
                    if(titleMatch == 0 || titleMatch == 1){
                        titleMatch = 1;
                    } else{
                        titleMatch = 3;
                    }
                }else {
                    titleMatch = (titleMatch == 0 || titleMatch == 2) ? 2 : 3;
                }
                if(sumaryTemp.contains(tmp)){
                    if(summaryMatch == 0 || summaryMatch == 1){
                        summaryMatch = 1;
                    } else {
                        summaryMatch = 3;
                    }
                }else {
                    summaryMatch = (summaryMatch == 0 || summaryMatch == 2) ? 2 : 3;
                }
                if(desTemp.contains(tmp)){
                    if(descMatch == 0 || descMatch == 1) {
                        descMatch = 1;
                    }else {
                        descMatch = 3;
                    }
                }else {
                    descMatch = (descMatch == 0 || descMatch == 2) ? 2 : 3;
                }

            }

            // Full title matches rank first, then summary, then description and partial matches
            int priority = descMatch == 3 ? 4 : 0;
            if(summaryMatch == 3)
                priority = 4;
            if(titleMatch == 3)
                priority = 4;
            if(descMatch == 1)
                priority = 3;
            if(summaryMatch == 1)
                priority = 2;
            if(titleMatch == 1)
                priority = 1;

            // Later checks overwrite earlier ones, so a title with every word at 1 stays priority
            // 1 even when the summary is partial. Priority stays 0 only when no word appears in
            // any field, and those sections are dropped; priorities 3 and 4 share the third
            // bucket.
            switch (priority) {
                case 1:
                    priorTOne.add(model);
                    break;
                case 2:
                    priorTwo.add(model);
                    break;
                case 3:
                    priorThree.add(model);
                    break;
                case 4:
                    priorThree.add(model);
                    break;
            }

        }

        // Buckets are joined in rank order, and each keeps the input order of its sections.
        filteredModelList.addAll(priorTOne);
        filteredModelList.addAll(priorTwo);
        filteredModelList.addAll(priorThree);
        Log.d("SectionLoadingTest", "filterAdvance: --------------------------------------------?"+filteredModelList.size());
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears existing items before inflating, so repeated calls do not add duplicate items.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        try {
            searchMenuItem = menu.findItem(R.id.action_search);
            searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
            searchView.setQueryHint("Search in sections..");
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // A non-empty query, for example one restored from saved state, reopens the search box
            // with that text without submitting it.
            if(query.length() > 0){
                searchView.setIconified(false);
                searchView.setQuery(query,false);
            }

            searchView.setOnQueryTextListener(new SearchQueryListener(this));
            ActUtils.setupNotificationMenu(menu,(BaseActivity) getActivity());
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    @Override
    public void onSectionAdded(Section section) {

    }

    @Override
    public void onSectionRemoved(Section section) {

    }

    @Override
    public boolean isReady() {
        // True once search text exists or query is null; the initial empty string reports false.
        return query == null || !query.equals("");
    }


    /**
     * Hides the search item, since there is nothing to search, and shows a toast whose text
     * differs for the bookmarks filter.
     */
    public void showEmptyMessage(boolean isEmpty) {
        if(searchMenuItem !=null)
            searchMenuItem.setVisible(false);
        if(filter !=null && filter.equals("bookmarks")){
            Toast.makeText(getActivity(), "No bookmarks found. Please use star ic_launcher_foreground to bookmark any section", Toast.LENGTH_LONG).show();
        }else
            Toast.makeText(getActivity(), "No sections found!", Toast.LENGTH_LONG).show();
    }

    /**
     * Implemented by the host activity and picked up in onAttach; initializeSections passes the
     * chapter number or an act title to setToolbarTitle.
     */
    public interface SectionCallback {
        void onSectionSelected(Section section, Bundle sectionBundle);
        void setToolbarTitle(String chapterNo);
    }
}
