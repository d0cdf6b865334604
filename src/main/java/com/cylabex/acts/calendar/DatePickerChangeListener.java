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
    public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
        Intent intent = new Intent();
        intent.putExtra("day", i2);
        intent.putExtra("month",i1);
        intent.putExtra("year",i);

        activity.setResult(Activity.RESULT_OK, intent);
        if (i == activity.year || i2 != activity.dayOfMonth) {
            activity.finish();
        } else {
            activity.year = i;
            activity.dayOfMonth = i2;
        }
    }
}
