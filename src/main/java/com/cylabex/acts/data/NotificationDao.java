/*
 * Storage contract for notifications: insert one, or load the stored ones as a list.
 */
package com.cylabex.acts.data;

import java.util.List;

public interface NotificationDao {

    void insert(Notification notification);

    List<Notification> loadAll();

}
