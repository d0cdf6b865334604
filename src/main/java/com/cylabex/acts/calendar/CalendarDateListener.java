package com.cylabex.acts.calendar;

import android.app.Activity;
import android.content.Intent;
import android.widget.CalendarView;

class CalendarDateListener implements CalendarView.OnDateChangeListener {

    final ActivityCalendar activity;

    CalendarDateListener(ActivityCalendar activityCalendar) {
        this.activity = activityCalendar;
    }

    @Override
    public void onSelectedDayChange(CalendarView calendarView, int i, int i1, int i2) {
        Intent intent = new Intent();
        intent.putExtra("day", i2);
        intent.putExtra("month",i1);
        intent.putExtra("year",i);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
