/*
 * Shows a date picker that allows dates from 1 January 1949 through the end of today. It starts on
 * today's date and reports each change to a DatePickerChangeListener built with this activity.
 */
package com.cylabex.acts.calendar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.DatePicker;

import com.cylabex.accountingstandards.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ActivityDatePicker extends AppCompatActivity {

    int year;
    int dayOfMonth;
    private DatePicker datePicker;

    /**
     * Parses the fixed lower bound in the device's default time zone. If parsing failed, the
     * method would return 0, the epoch, because lMinDate starts at 0.
     */
    private long getMinDateMillis() {
        Long lMinDate = 0l;

        try {
            Date dateMinDate = new SimpleDateFormat("dd/MM/yyyy").parse("01/01/1949");
            lMinDate = dateMinDate.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return lMinDate;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);

        this.datePicker = (DatePicker) findViewById(R.id.date_picker);

        final Calendar c = Calendar.getInstance();
        dayOfMonth = datePicker.getDayOfMonth();
        year = datePicker.getYear();

        Log.d("ActivityDatePicker", "onCreate: "+System.currentTimeMillis());

        // The maximum is today at 23:59:59 rather than the current moment, so today stays
        // selectable for the rest of the day. Milliseconds are not reset and keep their current
        // value.
        Calendar mydate = Calendar.getInstance();
        mydate.set(Calendar.HOUR_OF_DAY,23);
        mydate.set(Calendar.MINUTE,59);
        mydate.set(Calendar.SECOND,59);

        datePicker.setMaxDate( mydate.getTimeInMillis());
        datePicker.setMinDate(getMinDateMillis());

        datePicker.init(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH),new DatePickerChangeListener(this));


    }
}
