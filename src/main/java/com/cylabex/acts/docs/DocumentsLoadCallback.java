package com.cylabex.acts.docs;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.DocumentTopic;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

/**
 * Routes the topic list or the error message to the activity. It holds the activity until the
 * request completes.
 */
class DocumentsLoadCallback implements DataCallbacks.NodeListCallback {
    final ActivityDocuments activity;

    DocumentsLoadCallback(ActivityDocuments activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<DocumentTopic> topics) {
        activity.showDocuments(topics);
    }

    @Override
    public void onFailure(ApiErrorTypes.ApiError apiError) {
        activity.showError(apiError.getMessage());
    }
}
