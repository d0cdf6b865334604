package com.cylabex.acts.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cylabex.accountingstandards.R;

public class ActivityNotificationPreference_ViewBinding implements Unbinder {
  private ActivityNotificationPreference activity;

  private View allNotificationsView;

  public ActivityNotificationPreference_ViewBinding(ActivityNotificationPreference activity, View source) {
    this.activity = activity;

    activity.mSwichNotiication = butterknife.a.c_2.b(source, R.id.switchNotification, "field 'mSwichNotiication'", Switch.class);
    View view = butterknife.a.c_2.a(source, R.id.all_notifications, "field 'mTvAllNotifications' and method 'loadNotificationHistory'");
    activity.mTvAllNotifications = butterknife.a.c_2.a(view, R.id.all_notifications, "field 'mTvAllNotifications'", TextView.class);
    allNotificationsView = view;
    view.setOnClickListener(new NotificationHistoryClickListener(this, activity));
  }

  @Override
  public void unbind() {
    ActivityNotificationPreference activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mSwichNotiication = null;
    activity.mTvAllNotifications = null;

    allNotificationsView.setOnClickListener(null);
    allNotificationsView = null;
  }
}
