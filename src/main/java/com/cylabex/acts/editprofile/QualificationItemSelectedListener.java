/*
 * Reacts to a spinner selection by clearing focus from the fragment's mobile field and relabelling
 * the selected row's text.
 */
package com.cylabex.acts.editprofile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;

class QualificationItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final EditProfileFragment fragment;

    QualificationItemSelectedListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        fragment.mobileField.clearFocus();
        // The row view can be null, and then only the focus change takes effect.
        if (view != null) {

            TextView textItem = (TextView) view
                    .findViewById(R.id.text_main_seen);

            // Reads whatever text the row view shows right now and writes it back with the label
            // in front.
            textItem.setText("Qualification : "+ textItem.getText().toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
