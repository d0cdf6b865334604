/*
 * Returns a tapped CalendarView date to ActivityCalendar's caller as day, month and year extras
 * with RESULT_OK, then finishes the activity.
 */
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
    public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        Intent intent = new Intent();
        intent.putExtra("day", dayOfMonth);
        // The month is passed on as CalendarView reports it, counting from zero (January is 0).
        intent.putExtra("month",month);
        intent.putExtra("year",year);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
