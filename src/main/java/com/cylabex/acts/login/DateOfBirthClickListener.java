/*
 * On click, opens the date picker screen for a result delivered back to the profile activity.
 */
package com.cylabex.acts.login;

import android.content.Intent;
import android.view.View;

import com.cylabex.acts.calendar.ActivityDatePicker;

class DateOfBirthClickListener implements View.OnClickListener {
    final ActivityUpdateProfileInfo activity;

    DateOfBirthClickListener(ActivityUpdateProfileInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ActivityDatePicker.class);
        // Request code 2 lets that activity tell this result apart from others.
        activity.startActivityForResult(intent, 2);
    }
}
