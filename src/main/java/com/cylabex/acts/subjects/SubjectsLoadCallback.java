/*
 * Hands the result of a subjects request back to the activity. A loaded list goes to showSubjects
 * unchanged, and an API error reaches showError only as its message text.
 */
package com.cylabex.acts.subjects;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.Subject;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class SubjectsLoadCallback implements DataCallbacks.ItemListCallback {
    final ActivitySubjects activity;

    SubjectsLoadCallback(ActivitySubjects activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<Subject> subjects) {
        activity.showSubjects(subjects);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError apiError) {
        activity.showError(apiError.getMessage());
    }
}
