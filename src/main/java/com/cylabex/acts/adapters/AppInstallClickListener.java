/*
 * Click handler for an app row's open/install button; it passes the adapter's context and the
 * row's package name to ActUtils.launchAppOrStore.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.data.App;

class AppInstallClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final App app;

    AppInstallClickListener(AppListAdapter adapter, App app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        ActUtils.launchAppOrStore(adapter.context, app.getPackage());
    }
}
