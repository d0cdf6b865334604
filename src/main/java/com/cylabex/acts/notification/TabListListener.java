/*
 * Receives the notification tabs once parsing is finished.
 */
package com.cylabex.acts.notification;

import com.cylabex.acts.data.NotificationTab;

import java.util.ArrayList;

interface TabListListener {
    void onTabsLoaded(ArrayList<NotificationTab> list);
}
