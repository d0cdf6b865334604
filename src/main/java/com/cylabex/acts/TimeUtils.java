/*
 * Turns a dd/MM/yyyy HH:mm:ss timestamp into a relative phrase measured against the current time.
 * A null or unparseable input gives an empty string. parseDateTime is the helper that reads the
 * intermediate yyyy-MM-dd form back into a Calendar.
 */
package com.cylabex.acts;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String formatRelativeTime(String date) {

        Date past = null;
        if (date != null) {
            // Parsing uses the device locale and time zone, so the input is read as local time.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss",
                    Locale.getDefault());
            try {
                past = format.parse(date);
                past.toLocaleString();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (past == null) {
            return "";
        }
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        // Both times are formatted to whole seconds and parsed back, which drops milliseconds, so
        // the two instants are compared at the same precision.
        String formatted = sdf.format(now);
        Calendar past_cl = parseDateTime(sdf.format(past));
        Calendar c = parseDateTime(formatted);

        long pastlong = past_cl.getTimeInMillis();
        long nowlong = c.getTimeInMillis();

        DateUtils.getRelativeTimeSpanString(AppController.getInstance()
                .getApplicationContext(), pastlong, true);

        // A minimum resolution of 3000 ms lets spans shorter than a minute be reported in seconds
        // instead of being rounded up to minutes.
        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(pastlong, nowlong, 3000L, DateUtils.FORMAT_ABBREV_RELATIVE);

        return relativeTime.toString();
    }

    public static Calendar parseDateTime(String datetime) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat iso8601Format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();

        try {
            date = iso8601Format.parse(datetime);
            calendar.setTime(date);
        } catch (ParseException e) {
            // Returns null rather than the current time when the text does not match the pattern.
            calendar = null;
        }

        return calendar;
    }
}
