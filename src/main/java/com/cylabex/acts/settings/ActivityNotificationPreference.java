/*
 * Shows the notification settings screen, with a switch for the "notify_me" flag in the "act_pref"
 * preferences and an entry that opens the notification history. ButterKnife binds the views.
 * onCreate then loads the stored flag into the switch and only afterwards attaches
 * NotificationSwitchListener. That listener asks for confirmation before turning notifications off
 * and keeps its dialog in notificationDialog.
 */
package com.cylabex.acts.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.dialogs.ConfirmDialog;
import com.cylabex.acts.notifications.ActivityNotificationsLocal;

public class ActivityNotificationPreference extends AppCompatActivity
{
    Switch mSwichNotiication;
    TextView mTvAllNotifications;
    /**
     * Written by NotificationSwitchListener, which dismisses the previous dialog through this
     * field before showing a new one.
     */
    ConfirmDialog notificationDialog;

    public void loadNotificationHistory() {
        startActivity(ActivityNotificationsLocal.newIntent(ActivityNotificationPreference.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_preference);
        // Must follow setContentView, because it looks up the switch and the history entry in the
        // inflated layout.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Notification Settings");
        SharedPreferences sp = getSharedPreferences("act_pref", MODE_PRIVATE);
        // A missing key reads as true, so notifications count as on until the user turns them off.
        boolean notifyMe = sp.getBoolean("notify_me", true);
        // Set before the listener is attached, so loading the stored state does not open the
        // confirmation dialog.
        mSwichNotiication.setChecked(notifyMe);
        mSwichNotiication.setOnCheckedChangeListener(new NotificationSwitchListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            // up button in the toolbar goes back
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static Intent createIntent(Context context) {
        Intent it = new Intent(context, ActivityNotificationPreference.class);

        return it;
    }

}
