/*
 * Click handler for the floating query button; it opens the ask-query screen through the
 * activity's navigator with a null argument.
 */
package com.cylabex.acts;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;
    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigator.openAskQuery(this.activity, null);
    }
}
