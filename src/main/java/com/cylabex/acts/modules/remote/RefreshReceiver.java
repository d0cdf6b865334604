/*
 * On any received broadcast, calls the fragment's insertAds with its current adInterval; the
 * intent's action and extras are not read.
 */
package com.cylabex.acts.modules.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final CommonModuleFragment fragment;

    RefreshReceiver(CommonModuleFragment fragment) {
        this.fragment = fragment;
    }

 @Override
 public void onReceive(Context context, Intent intent) {
     fragment.insertAds(fragment.adInterval);
 }
}
