/*
 * Shows the chapters of one act in a RecyclerView and builds the options menu around it. The act
 * id arrives through the arguments set by newInstance, and the presenter is built once the host
 * activity exists and is asked to load chapters for that id. As a ChaptersView the fragment
 * installs a delivered list with showChapters, and taps go through a forwarder to the host's
 * OnChapterSelectedListener. filterChapters ranks chapters against a text query, with number
 * matches first.
 */
package com.cylabex.acts.Chapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.ChapterAdapter;
import com.cylabex.acts.data.Chapter;

import java.util.ArrayList;
import java.util.List;
import app.listeners.NavigationDrawerHelper;

public class ChaptersFragment extends Fragment  implements ChaptersView {
    RecyclerView recyclerView;
    /**
     * Set in onAttach only when the host implements the interface, and otherwise it stays null.
     */
    OnChapterSelectedListener listener;

    private int actId;
    /**
     * Lowercased copy of the last query given to filterChapters.
     */
    private String searchQuery;

    ChaptersPresenter presenter;
    ArrayList<Chapter> chapters;
    ChapterAdapter chapterAdapter;

    /**
     * Needs presenter, which is created in onActivityCreated, so calling this earlier throws a
     * NullPointerException.
     */
    public void loadChapters() {
        presenter.loadChapters(actId);
    }

    public interface OnChapterSelectedListener{
        void onChapterSelected(Chapter chapter);
    }

    public ChaptersFragment(){}

    /**
     * Passes the id through arguments so it is restored with the fragment, and the empty
     * constructor is what the framework uses to recreate it.
     */
    public static ChaptersFragment newInstance(int actId) {
        Bundle args = new Bundle();
        args.putInt("act_id", actId);
        ChaptersFragment chaptersFragment = new ChaptersFragment();
        chaptersFragment.setArguments(args);
        return chaptersFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The repository is built from the host activity, which is available here, and the fresh
        // presenter then loads chapters for actId.
        presenter = new ChaptersPresenter(ChaptersFragment.this, RepositoryFactory.createRepository(getActivity()));
        loadChapters();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments actId stays 0.
        if (getArguments() != null){
            actId = getArguments().getInt("act_id");
        }
        setHasOptionsMenu(true);
        // Simply add this line to the onCreate method and the framework will know that you want this fragment to be informed of the menu callbacks.
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnChapterSelectedListener){
            listener = (OnChapterSelectedListener) context;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("FrChapters", "onOptionsItemSelected: ");
        // The three checks are independent, and handled items still fall through to super, whose
        // result is returned. My queries and My answers open the same endpoint and differ only in
        // the title passed.
        if(item.getItemId() == R.id.action_my_query){
            ((BaseActivity)getActivity()).navigator.openCommonModulesByType(getActivity(),"My queries","https://www.forum.example/api/common/get_activities.asp");
        }
        if(item.getItemId() == R.id.action_my_answers){
            ((BaseActivity)getActivity()).navigator.openCommonModulesByType(getActivity(),"My answers","https://www.forum.example/api/common/get_activities.asp");
        }
        if(item.getItemId() == R.id.action_other_apps){
            NavigationDrawerHelper.openPlayStoreSearch(getActivity(), "Offline Apps (No Internet required)");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_chapters, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.rvChapters);
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void showChapters(ArrayList<Chapter> _chapters) {
        this.chapters = _chapters;
        // Each call builds a new adapter and layout manager, replacing whatever list was shown
        // before.
        chapterAdapter = new ChapterAdapter(getActivity(), _chapters);
        // chapter list click handling
        chapterAdapter.setListener(new ChapterClickForwarder(this));

        // for loading recycler view with LinearLayout Manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(chapterAdapter);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        // setup search view
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search item stays hidden, yet its SearchView is still given the full width and the
        // query listener below.
        searchItem.setVisible(false);// hiding search icon here

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Lets the expanded SearchView stretch across the whole toolbar instead of its default
        // width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new ChapterSearchListener(this));
        ActUtils.setupNotificationMenu(menu, (BaseActivity) getActivity());
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * A simple filter tactic
     * Steps:
     * 1. Take every word in the search query
     * 2. Check whether it occurs in the chapter number and in the chapter title
     * 3. Chapters matching neither are left out
     */
    List<Chapter> filterChapters(List<Chapter> chapters, String query) {
        // query must be non-null. Keys are split on single spaces, so two spaces in a row give an
        // empty key, and an empty key is contained in every string. An empty query gives one empty
        // key, so every chapter gets a full number match and all are returned in input order.
        searchQuery = query.toLowerCase();
        final String[] keys = searchQuery.split(" ");
        // Always display the result based on the relevance
        final List<Chapter> advanceFilteredList = new ArrayList<>();
        final List<Chapter> exactFuzzyMatchList = new ArrayList<>();
        final List<Chapter> exactExactFuzzyMatchList = new ArrayList<>();
        final List<Chapter> fuzzy = new ArrayList<>();
        for (Chapter chapter: chapters) {
            String chapterNumber = "";
            String chapterTitle = "";
            if(chapter.getChapterNo() != null) {
                chapterNumber = chapter.getChapterNo().toLowerCase();
            }
            if(chapter.getChapterTitle() != null){
                chapterTitle = chapter.getChapterTitle().toLowerCase();
            }

            // Per field, the state ends at 1 when every key matched, 2 when none matched, and 3
            // when matches and misses were mixed, in any order.
            int exactContainsChapterNumber = 0;// 0 - not checked 1 - matched 2 - not matched 3 - matched after a miss
            int exactContainsChapterName = 0;
            for (int i = 0; i < keys.length; i++) {
                String str = keys[i].toLowerCase();
                if(chapterNumber.contains(str))   // Matching in chapter number
                    if(exactContainsChapterNumber == 0 || exactContainsChapterNumber == 1)
                        exactContainsChapterNumber = 1;
                    else
                        exactContainsChapterNumber = 3;
                else
                    exactContainsChapterNumber = (exactContainsChapterNumber == 0 || exactContainsChapterNumber == 2) ? 2 : 3;

                if(chapterTitle.contains(str))   // Matching in chapter title
                {
                    Log.d("FrChapters", "filterAdvance: contains");
                    if(exactContainsChapterName == 0 || exactContainsChapterName == 1){
                        Log.d("FrChapters", "filterAdvance: exactMatchInSummery = 1");
                        exactContainsChapterName = 1;
                    }
                    else {
                        Log.d("FrChapters", "filterAdvance: exactMatchInSummery = 3");
                        exactContainsChapterName = 3;
                    }
                } else {
                    Log.d("FrChapters", "filterAdvance: doesnot contain");
                    exactContainsChapterName = (exactContainsChapterName == 0 || exactContainsChapterName == 2) ? 2 : 3;
                }
            }
            // 1 - chapter number match, 2 - title match, 3/4 - partial match, 0 - no match
            int relevance;
            if(exactContainsChapterName == 3) {
                relevance = 4;
            } else {
                relevance = 0;
            }
            if(exactContainsChapterNumber == 3) {
                relevance = 4;
            }
            if(exactContainsChapterName == 1) {
                relevance = 2;
            }
            if(exactContainsChapterNumber == 1) {
                relevance = 1;
            }
            switch (relevance) {
                case 1:
                    exactFuzzyMatchList.add(chapter);
                    break;
                case 2:
                    exactExactFuzzyMatchList.add(chapter);
                    break;
                case 3:
                case 4:
                    fuzzy.add(chapter);
                    break;
            }
        }
        // Concatenating the buckets in this order gives the ranked result, and order within a
        // bucket follows the input list.
        advanceFilteredList.addAll(exactFuzzyMatchList);
        advanceFilteredList.addAll(exactExactFuzzyMatchList);
        advanceFilteredList.addAll(fuzzy);

        Log.d("FrChapters", "filterAdvance: " + query + "----" + advanceFilteredList.size());
        return advanceFilteredList;
    }

}
