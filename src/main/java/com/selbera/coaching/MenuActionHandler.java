/*
 * Reacts to a selected menu item. Only the item with id CoachingViewIds.call does anything: it
 * dials the support number read from the private sp_global preferences.
 */
package com.selbera.coaching;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import java.util.Map;

public class MenuActionHandler {


    public static void handleMenuItem(MenuItem item, Activity activity, Map values) {
        SharedPreferences sharedPreferences;
        if (item.getItemId() == CoachingViewIds.call) {
            sharedPreferences = activity.getSharedPreferences("sp_global", Context.MODE_PRIVATE);
            // If support_no was never stored, dialPhone receives null.
            AppInfo.dialPhone(activity,sharedPreferences.getString("support_no",null));
        }
    }
}
