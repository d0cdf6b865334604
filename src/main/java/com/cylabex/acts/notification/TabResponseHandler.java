/*
 * Connects the data manager's parse callback to the owning loader's listener by forwarding the tab
 * list and then logging it.
 */
package com.cylabex.acts.notification;

import android.util.Log;

import com.cylabex.acts.data.NotificationTab;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;
import java.util.List;

class TabResponseHandler implements DataCallbacks.EntityOnlyCallback {

    final NotificationTabsLoader owner;

    TabResponseHandler(NotificationTabsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(List<NotificationTab> list) {
        // The cast expects an ArrayList. Any other List implementation throws ClassCastException
        // here, before the log line runs.
        owner.listener.onTabsLoaded((ArrayList<NotificationTab>) list);
        Log.d("ActivityNotificationPre", "onResponse: " + list);
    }
}
