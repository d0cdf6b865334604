/*
 * Sends DatePicker changes to ActivityDatePicker's caller as day, month and year extras, finishing
 * the activity unless the year changed while the day of month stayed the same.
 */
package com.cylabex.acts.calendar;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;

class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    final ActivityDatePicker activity;

    DatePickerChangeListener(ActivityDatePicker activityDatePicker) {
        this.activity = activityDatePicker;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intent intent = new Intent();
        intent.putExtra("day", dayOfMonth);
        intent.putExtra("month",month);
        intent.putExtra("year",year);

        activity.setResult(Activity.RESULT_OK, intent);
        // Example: with 2020 and day 5 stored, a change to 2021 day 5 keeps the activity open and
        // stores 2021 and 5; the result is already set.
        if (year == activity.year || dayOfMonth != activity.dayOfMonth) {
            activity.finish();
        } else {
            activity.year = year;
            activity.dayOfMonth = dayOfMonth;
        }
    }
}
