/*
 * Display side of the notifications screen: either a list to show or an error message.
 */
package com.cylabex.acts.notifications;

import com.cylabex.acts.data.Notification;

import java.util.List;

public interface NotificationsView {
     void showNotifications(List<Notification> notifications);
     void showError(String error);
}
