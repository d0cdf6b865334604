/*
 * Passes the presenter's related-content result to its view. A list is shown and titled. An error
 * is shown as a message, with the title taken from a string resource.
 */
package com.cylabex.acts.sectiondetails;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class RelatedContentCallback implements DataCallbacks.MediaListCallback {
    final SectionDetailsPresenter presenter;

    RelatedContentCallback(SectionDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(ArrayList<PostData> relatedContent) {
        presenter.view.showRelatedContent(relatedContent);
        // An empty list gets no title here; showRelatedContent then hides the link and shows a
        // snackbar instead.
        if (relatedContent.size() > 0)
            presenter.view.showRelatedTitle("Recommended content");
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        presenter.view.showError(error.getMessage());
        presenter.view.showRelatedTitle(presenter.context.getString(R.string.str_recommended_articles));
    }
}
