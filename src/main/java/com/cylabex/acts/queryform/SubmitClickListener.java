/*
 * Click listener that hands every click on its view to the form activity's submitQuery, holding no
 * state of its own.
 */
package com.cylabex.acts.queryform;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final ActivityAskQuery activity;

    SubmitClickListener(ActivityAskQuery askQuery) {

        this.activity = askQuery;
    }

    @Override
    public void onClick(View v) {
        activity.submitQuery();
    }
}
