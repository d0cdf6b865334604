/*
 * Checks a plain-text availability reply for one section and, when the reply says true, reports
 * that section as a one-item list through the item list callback. A reply without "true" or a
 * network error produces no callback call; errors are only logged.
 */
package com.cylabex.acts.data.network;

import android.util.Log;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;
import java.util.List;

class SectionAvailabilityCallback implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final Section section;
    final DataCallbacks.ItemListLoadCallback callback;

    SectionAvailabilityCallback(RemoteDataSource outer, Section section,
                                DataCallbacks.ItemListLoadCallback callback){
        this.outer = outer;
        this.section = section;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // The match ignores case and looks for a substring, so a reply of "True" lowercases to
        // "true" and passes.
        if (response.toLowerCase().contains("true")) {
            List<Section> list = new ArrayList<>();
            list.add(section);
            callback.onItemsLoaded(list);
        }
    }

    @Override
    public void onError(VolleyError error) {
        Log.d("SectionDataSourceRemote", "onError: ");
    }
}
