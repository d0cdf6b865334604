/*
 * Lists the display calls that the section-details presenter and its callbacks make on the screen;
 * SectionDetailsFragment implements them, and the interface also inherits ResultCallback.
 */
package com.cylabex.acts.sectiondetails;

import com.cylabex.acts.ResultCallback;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;

import java.util.ArrayList;

public interface SectionDetailsView extends ResultCallback {
    void showError(String error);
    void setBookmarkState(boolean bookmarkState);
    void onBookmarkRemoved();
    void showRelatedContent(ArrayList<PostData> relatedContent);
    void showSection(Section section);
    void showRelatedTitle(String string);
    void showLoading(boolean loading);
}
