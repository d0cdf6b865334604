/*
 * Loads an Act in the background from the DataManager: bookmarks, one chapter, or a whole act,
 * depending on which constructor built it. While started it is registered as a data listener, so
 * onDataChanged forces a new load. The last delivered Act is cached, so a restart hands it over
 * again without reloading.
 */
package com.cylabex.acts.sections;

import android.content.Context;
import android.util.Log;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.data.Act;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.account.DataManager;

public class SectionsLoader extends android.support.v4.content.AsyncTaskLoader<Act> implements DataManager.DataListener {
    private Context context;
    private DataManager dataManager;
    private Chapter chapter = null;
    private Act act;
    private int sectionCode = -10;
    /**
     * Checked first in loadInBackground, so it overrides chapter and sectionCode.
     */
    private boolean bookmarks = false;



    public SectionsLoader(Context context, DataManager dataManager, boolean bookmarks) {
        super(context);
        this.context = context;
        this.dataManager = dataManager;
        this.bookmarks = bookmarks;
    }

    public SectionsLoader(Context context, DataManager dataManager, Chapter chapter, int sectionCode) {
        super(context);
        this.context = context;
        this.dataManager = dataManager;
        this.chapter = chapter;
        this.sectionCode = sectionCode;
    }

    public SectionsLoader(Context context, DataManager dataManager,int sectionCode) {
        super(context);
        this.context = context;
        this.dataManager = dataManager;
        this.sectionCode = sectionCode;
    }

    @Override
    protected void onReset() {
        // Unregisters, so data changes no longer reach a reset loader.
        onStopLoading();
        dataManager.removeListener(this);
    }
    @Override
    protected void onStartLoading() {
        dataManager.addListener(this);
        // A pending content change or no cached Act forces a background load; otherwise the cached
        // Act is delivered at once.
        if (takeContentChanged() || act == null) {
            forceLoad();
        } else if (act != null)
            deliverResult(act);

    }

    @Override
    public void deliverResult(Act data) {
        if (isReset()) {
            // The loader has been reset and is no longer valid; no data is delivered.
            return;
        }
        // Cached even while stopped, so onStartLoading can hand it over later.
        act = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    public void onDataChanged() {
        if (isStarted()) {
            forceLoad();
        }
    }

    @Override
    public Act loadInBackground() {
        Act act;
        if (bookmarks) {
            act = dataManager.getBookmarks();
        } else if (chapter != null) {
            act = dataManager.getChapterAct(chapter, sectionCode);
        } else {
            // A non-positive code, such as the default -10, falls back to the app's act code.
            if(sectionCode > 0) {
                Log.d("SectionLoadingTest", "loadInBackground: ");
                act = dataManager.getSection(sectionCode);
            }else {
                Log.d("SectionLoadingTest", "loadInBackground:all ");
                act = dataManager.getSection(Integer.parseInt(ActUtils.getActCode()));
            }
        }
        return act;
    }
}
