/*
 * Shows or hides the city list on the profile-update activity when a spinner selection changes,
 * and keeps the city spinner in step with it. It reads and writes the activity's fields directly:
 * the city spinner, its id list and names, the session, the mobile input and the country spinner.
 * With GCC countries enabled, it also fills an empty mobile field with the selected country's
 * code.
 */
package com.cylabex.acts.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.adapters.LabelSpinnerAdapter;

import com.crashlytics.android.Crashlytics;

class CityItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ActivityUpdateProfileInfo activity;

    CityItemSelectedListener(ActivityUpdateProfileInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        boolean resetCityAdapter = true;
        try {
            // Any position but the first, or the GCC flag being on, hides the list and moves the
            // city spinner to the entry whose id is 440. Position 0 with the flag off shows the
            // list instead.
            if (i != 0 || ActUtils.isGccCountriesEnabled()) {
                activity.findViewById(R.id.llCityList).setVisibility(View.GONE);
                activity.citySpinner.setSelection(activity.cityIdList.indexOf(Integer.valueOf
                        (440)));
            } else {
                activity.findViewById(R.id.llCityList).setVisibility(View.VISIBLE);
                if (activity.citySpinner.getSelectedItemPosition() != -1) {
                    // The adapter is rebuilt only when the selected city id is 440 or the session
                    // city id is "440". For example, a selected id of 12 with a session id of "12"
                    // keeps the current adapter and its selection.
                    if (!(activity.cityIdList.get(activity.citySpinner.getSelectedItemPosition())
                            .intValue() == 440 || "440".equals(activity.session.getCityId()))) {
                        resetCityAdapter = false;
                    }
                    if (resetCityAdapter) {
                        activity.citySpinner.setTitle("Select City");
                        activity.citySpinner.setAdapter(new LabelSpinnerAdapter(activity, activity
                                .cityNames, activity.spinnerLayout));
                    }
                }
            }
            if (ActUtils.isGccCountriesEnabled()) {
                EditText mobileInput = activity.mobileInput;
                if (mobileInput.getText().toString().trim().isEmpty()) {
                    mobileInput.setText(ActUtils.getCountryCode(
                            activity.countrySpinner.getSelectedItem().toString().toLowerCase()));
                }
            }
        } catch (Exception e) {
            // Any exception, such as a position outside the id list, is only logged, so a
            // selection event never brings the activity down.
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
