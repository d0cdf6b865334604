/*
 * Tells the user about a finished download. On success it shows an indefinite snackbar over the
 * web activity's content view, with a "View" action. Errors are ignored.
 */
package com.cylabex.acts;

import android.support.design.widget.Snackbar;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

class DownloadCallback implements DataCallbacks.ResultCallback {
    final ActivityCommonWeb webActivity;

    DownloadCallback(ActivityCommonWeb webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onSuccess() {
        Snackbar.make(webActivity.findViewById(android.R.id.content), "File downloaded successfully",
                Snackbar.LENGTH_INDEFINITE).setAction("View", new SnackbarDismissListener(this)).show();
    }

    /**
     * A failed download shows nothing to the user.
     */
    @Override
    public void onError(ApiErrorTypes.ApiError apiError) { }
}
