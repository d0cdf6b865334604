/*
 * Opens the notification screen from the query activity when the snackbar action built in
 * QuerySubmitCallback is tapped.
 */
package com.cylabex.acts.queryform;

import android.view.View;

class ViewQueryClickListener implements View.OnClickListener {

    final QuerySubmitCallback callback;

    ViewQueryClickListener(QuerySubmitCallback querySubmitCallback) {

        this.callback = querySubmitCallback;
    }

    @Override
    public void onClick(View v) {
        callback.query.navigator.openNotification(callback.query);
    }
}
