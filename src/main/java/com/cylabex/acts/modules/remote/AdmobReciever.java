/*
 * Shows a long toast reading "Intent Detected." for every broadcast it receives, without checking
 * the intent's action or extras.
 */
package com.cylabex.acts.modules.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class AdmobReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Intent Detected.", Toast.LENGTH_LONG).show();
    }

}
