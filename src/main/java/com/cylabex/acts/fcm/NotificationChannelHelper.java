package com.cylabex.acts.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

public class NotificationChannelHelper extends ContextWrapper {

    private NotificationManager notificationManager;

    public NotificationChannelHelper(Context base) {
        super(base);

        createChannels();
    }

    private NotificationManager getManager() {
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        return notificationManager;
    }


    public void createChannels() {

        // create android channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel1 = new NotificationChannel("com.cylabex.acts.fcm.ITA", "News & Articles",
                    NotificationManager.IMPORTANCE_HIGH);
            // Sets whether notifications posted to this channel should display notification lights
            channel1.enableLights(true);
            // Sets whether notification posted to this channel should vibrate.
            channel1.enableVibration(true);
            // Sets the notification light color for notifications posted to this channel
            channel1.setLightColor(Color.GREEN);
            // Sets whether notifications posted to this channel appear on the lockscreen or not
            channel1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationChannel channel2 = new NotificationChannel("com.cylabex.acts.fcm.section_of_the_day", "Section of the day",
                    NotificationManager.IMPORTANCE_HIGH);
            // Sets whether notifications posted to this channel should display notification lights
            channel2.enableLights(true);
            // Sets whether notification posted to this channel should vibrate.
            channel2.enableVibration(true);
            // Sets the notification light color for notifications posted to this channel
            channel2.setLightColor(Color.GREEN);
            // Sets whether notifications posted to this channel appear on the lockscreen or not
            channel2.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationChannel channel3 = new NotificationChannel("com.cylabex.acts.fcm.notifications", "Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            // Sets whether notifications posted to this channel should display notification lights
            channel3.enableLights(true);
            // Sets whether notification posted to this channel should vibrate.
            channel3.enableVibration(true);
            // Sets the notification light color for notifications posted to this channel
            channel3.setLightColor(Color.GREEN);
            // Sets whether notifications posted to this channel appear on the lockscreen or not
            channel3.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationChannel channel4 = new NotificationChannel("com.cylabex.acts.fcm.alert", "Activity alerts",
                    NotificationManager.IMPORTANCE_HIGH);
            // Sets whether notifications posted to this channel should display notification lights
            channel4.enableLights(true);
            // Sets whether notification posted to this channel should vibrate.
            channel4.enableVibration(true);
            // Sets the notification light color for notifications posted to this channel
            channel4.setLightColor(Color.GREEN);
            // Sets whether notifications posted to this channel appear on the lockscreen or not
            channel4.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


            NotificationChannel channel5 = new NotificationChannel("com.cylabex.acts.fcm.misc", "Miscellaneous",
                    NotificationManager.IMPORTANCE_HIGH);
            // Sets whether notifications posted to this channel should display notification lights
            channel5.enableLights(true);
            // Sets whether notification posted to this channel should vibrate.
            channel5.enableVibration(true);
            // Sets the notification light color for notifications posted to this channel
            channel5.setLightColor(Color.GREEN);
            // Sets whether notifications posted to this channel appear on the lockscreen or not
            channel5.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


            getManager().createNotificationChannel(channel1);
            getManager().createNotificationChannel(channel2);
            getManager().createNotificationChannel(channel3);
            getManager().createNotificationChannel(channel4);
            getManager().createNotificationChannel(channel5);

        }
    }
}
