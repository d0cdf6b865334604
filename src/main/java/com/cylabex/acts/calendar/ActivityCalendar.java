/*
 * Shows a calendar from the activity_calendar layout and passes each date the user picks to a
 * CalendarDateListener built with this activity.
 */
package com.cylabex.acts.calendar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CalendarView;

import com.cylabex.accountingstandards.R;

public class ActivityCalendar extends AppCompatActivity {

    CalendarView  calendarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        calendarView = (CalendarView) findViewById(R.id.cv_calendar);
        calendarView.setOnDateChangeListener(new CalendarDateListener(this));
    }

}
