/*
 * Click listener for a snackbar action. It keeps a reference to the download callback that created
 * it.
 */
package com.cylabex.acts;

import android.view.View;

class SnackbarDismissListener implements View.OnClickListener {
    final DownloadCallback callback;

    SnackbarDismissListener(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) { }
}
