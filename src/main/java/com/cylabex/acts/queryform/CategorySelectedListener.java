/*
 * Spinner selection listener that restyles the chosen row: it resets the text of the row's
 * built-in text view and strips the row's padding.
 */
package com.cylabex.acts.queryform;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CategorySelectedListener implements AdapterView.OnItemSelectedListener {

    final ActivityAskQuery activity;

    CategorySelectedListener(ActivityAskQuery askQuery) {

        this.activity = askQuery;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A null view is skipped, since there is then no row to restyle.
        if (view != null) {
            TextView tv = (TextView) view.findViewById(android.R.id.text1);
            tv.setText(tv.getText() + "");
            view.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
