/*
 * Connects a SectionsView to one SectionsLoader through the LoaderManager using loader id 1, and
 * forwards bookmark add and remove requests to the DataManager with completion callbacks. Each
 * load request shows progress first; onLoadFinished hides it and passes either the Act's sections
 * or a message to the view.
 */
package com.cylabex.acts.sections;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import com.cylabex.acts.data.Act;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;

public class SectionsPresenter implements SectionListView, LoaderManager.LoaderCallbacks<Act> {
    SectionsView view;
    private SectionsLoader loader;
    private LoaderManager loaderManager;
    DataManager dataManager;

    @Override
    public android.support.v4.content.Loader<Act> onCreateLoader(int id, Bundle args) {
        return loader;
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader<Act> loader, Act act) {
        // A null Act shows a message; an Act with no sections goes to showSections, which shows
        // its own empty message.
        if (view != null) {
            view.showProgress(false);
            if (act != null) {
                view.showSections(act.getSections());
            } else {
                view.showMessage("No sections found");
            }

        }
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader<Act> loader) {

    }

    public SectionsPresenter(SectionsView view, DataManager dataManager, SectionsLoader loader, LoaderManager loaderManager) {
        this.view = view;
        this.dataManager = dataManager;
        this.loader = loader;
        this.loaderManager = loaderManager;
    }

    public void loadSections(boolean forceUpdate) {
        view.showProgress(true);
        loaderManager.initLoader(1, null, this);
    }

    /**
     * initLoader reuses a loader already registered under id 1 along with its delivered data,
     * whereas restartLoader replaces it and loads fresh.
     */
    public void reloadSections(boolean forceUpdate) {
        view.showProgress(true);
        loaderManager.restartLoader(1, null, this);
    }

    public void removeSection(Section section) {
        // On success, RemoveSectionCallback tells the view and then syncs bookmarks.
        dataManager.clearBookmark(section, new RemoveSectionCallback(this, section));
    }

    public void loadForChapter(Chapter chapter) {
        view.showProgress(true);
        loaderManager.initLoader(1, null, this);
    }

    public void selectSection(Section section, SectionListFragment.SectionCallback callback, Bundle bundle) {
        callback.onSectionSelected(section, bundle);
    }

    @Override
    public void start() {
        loadSections(true);
    }

    public void addSection(Section section) {
        dataManager.addBookmark(section, new AddSectionCallback(this, section));
    }
}
