/*
 * Connects a section details view to a DataManager. It either shows a section right away or loads
 * it first, adds or clears bookmarks, and shows related posts or fetches them. Results of the
 * asynchronous repository calls come back through callback objects, each built with a reference to
 * this presenter. The view, repository and context are set once in the constructor and shared by
 * every method.
 */
package com.cylabex.acts.sectiondetails;

import android.content.Context;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.account.DataManager;

import java.util.ArrayList;
import java.util.HashMap;

public class SectionDetailsPresenter implements SectionPresenterContract {
    SectionDetailsView view;
    DataManager repository;
    Context context;

    public SectionDetailsPresenter(DataManager repository, SectionDetailsView view, Context context) {
        this.view = view;
        this.repository = repository;
        this.context = context;
    }

    public void addBookmark(Section section) {
        repository.addBookmark(section, new BookmarkStateCallback(this));
    }

    public void openSection(Section section) {
        // A null or empty description counts as a section that is not fully loaded, so it is
        // fetched by id instead of shown.
        if (section.getDescription() == null || section.getDescription().equals("")) {
            repository.loadItem(section.getId(),new SectionLoadCallback(this));
        } else {
            view.showSection(section);
        }
    }

    public void removeBookmark(Section section) {
        repository.clearBookmark(section,new SyncStartCallback(this));
    }

    public void requestNote(SectionDetailsFragment.SectionDetailsListener listener) {
        listener.onNoteRequested();
    }

    public void loadRecommended(int sectionId, int actId, String title, ArrayList<PostData> relatedContent) {
        // Related posts already passed in are reused; only a null or empty list starts a fetch
        // keyed by section id, act id and title.
        if (relatedContent == null || relatedContent.size() == 0) {
            view.showRelatedTitle("Loading recommended content..");
            view.showLoading(true);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("section_id", String.valueOf(sectionId));
            hashMap.put("act_id", String.valueOf(actId));
            hashMap.put("section_title", title);
            repository.fetchRelated(hashMap,new RelatedContentCallback(this));
        } else {
            view.showRelatedContent(relatedContent);
        }
    }
}
