/*
 * Connects ActivityNotificationPreference to its layout when ButterKnife.bind runs. It fills the
 * switch and history fields and routes history clicks to loadNotificationHistory; unbind undoes
 * each of these steps.
 */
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

    // The required lookups throw, naming the field, instead of returning null when the layout
    // lacks the id.
    activity.mSwichNotiication = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.switchNotification, "field 'mSwichNotiication'", Switch.class);
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.all_notifications, "field 'mTvAllNotifications' and method 'loadNotificationHistory'");
    activity.mTvAllNotifications = butterknife.internal.Utils.castView(view, R.id.all_notifications, "field 'mTvAllNotifications'", TextView.class);
    // Kept so that unbind can detach the click listener.
    allNotificationsView = view;
    view.setOnClickListener(new NotificationHistoryClickListener(this, activity));
  }

  @Override
  public void unbind() {
    ActivityNotificationPreference activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind call hits the check above and throws.
    this.activity = null;

    activity.mSwichNotiication = null;
    activity.mTvAllNotifications = null;

    allNotificationsView.setOnClickListener(null);
    allNotificationsView = null;
  }
}
