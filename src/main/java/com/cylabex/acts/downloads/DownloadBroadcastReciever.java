/*
 * Handles a download-complete broadcast. It reads the download id from the intent and shows a
 * "Complete" toast. It then marks the matching tracked download key with a done suffix and saves
 * the key set. Last, it writes a timestamp into the "temp" preferences, which DownloadsFragment
 * listens to while resumed. Any exception goes to Crashlytics instead of escaping.
 */
package com.cylabex.acts.downloads;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cylabex.acts.AppPreferences;

import com.crashlytics.android.Crashlytics;

import java.util.Set;

public class DownloadBroadcastReciever extends BroadcastReceiver {

    @SuppressLint("ApplySharedPref")
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            long id = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
            String downloadID = String.valueOf(id);
            if (store == null) {
                store = AppPreferences.getInstance(context);
            }
            downloadKeys = store.getTempDownloadList();
            if (context != null) {
                Toast.makeText(context, "Complete", Toast.LENGTH_LONG).show();
            }

            if (downloadKeys != null) {
                String toBeRemoved = null;
                String toBeAdded = null;
                for (String key : downloadKeys) {
                    // The id must appear with no digit on either side, so id 42 matches
                    // "42@#@docs/a.pdf" but not "142@#@docs/a.pdf". If several keys match, the
                    // last one wins.
                    if (key != null && key.matches("(?s).*(?<!\\d)" + java.util.regex.Pattern.quote(downloadID) + "(?!\\d).*")) {
                        toBeRemoved = key;
                        toBeAdded = key + "@#@done";
                    }
                }
                // Only replace the key when this download is tracked
                if (toBeRemoved != null) {
                    downloadKeys.remove(toBeRemoved);
                    downloadKeys.add(toBeAdded);
                }
            }
            store.setTempDownloadList(downloadKeys);

            if (context != null) {
                // commit() writes synchronously, and changing the timestamp fires any change
                // listeners registered on this preferences file.
                context.getSharedPreferences("temp", Context.MODE_PRIVATE).edit().putLong("ts", System.currentTimeMillis()).commit();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    Set<String> downloadKeys;

    AppPreferences store;
}
