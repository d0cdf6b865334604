package com.cylabex.acts.sections;

import android.content.Context;
import android.util.Log;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.data.Act;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.account.DataManager;

public class SectionsLoader extends a.b.g.a.a_2<Act> implements DataManager.DataListener {
    private Context context;
    private DataManager dataManager;
    private Chapter chapter = null;
    private Act act;
    private int sectionCode = -10;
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
    protected void o() {
        q();
        dataManager.removeListener(this);
    }
    @Override
    protected void p() {
        dataManager.addListener(this);
        if (v() || act == null) {
            g();
        } else if (act != null)
            b(act);

    }

    @Override
    public void b(Act data) {
        if (i()) {
            // The loader has been reset and is no longer valid; no data is delivered.
            return;
        }
        act = data;
        if (j()) {
            super.b(data);
        }
    }

    @Override
    public void onDataChanged() {
        if (j()) {
            g();
        }
    }

    @Override
    public Act y() {
        Act act;
        if (bookmarks) {
            act = dataManager.getBookmarks();
        } else if (chapter != null) {
            act = dataManager.getChapterSections(chapter, sectionCode);
        } else {
            if(sectionCode > 0) {
                Log.d("SectionLoadingTest", "loadInBackground: ");
                act = dataManager.getActSections(sectionCode);
            }else {
                Log.d("SectionLoadingTest", "loadInBackground:all ");
                act = dataManager.getActSections(Integer.parseInt(ActUtils.getActCode()));
            }
        }
        return act;
    }
}
