/*
 * Handles the server reply to a forum post sent by ActivityAskQuery.submitQuery. If the first
 * '#'-separated field equals "true" in any letter case, it builds a PostData for the new forum
 * item, opens it through the activity's navigator and finishes the activity. Any other reply, and
 * any API error, shows a toast and restores and re-enables the submit button.
 */
package com.cylabex.acts.queryform;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.widget.Toast;

import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.account.DataCallbacks;

class QuerySubmitCallback implements DataCallbacks.TextErrorCallback {

    final ActivityAskQuery query;
    final String title;

    QuerySubmitCallback(ActivityAskQuery askQuery, String title) {
        this.query = askQuery;
        this.title = title;
    }

    @Override
    public void onResponse(String response) {
        query.setLoading(false, true);
        Log.d("ActivityAskQuery", "onResponse: " + response);
        // response format: "<success>#<message>#<item id>"
        String[] json = response.split("#", -1);
        if (json[0].toLowerCase().equals("true")) {
            // This snackbar's action opens the notification list through ViewQueryClickListener.
            Snackbar.make(query.findViewById(android.R.id.content), "Query Submitted, View in notification section", Snackbar.LENGTH_INDEFINITE).setAction("View", new ViewQueryClickListener(this));
            PostData postData = new PostData();
            postData.setMemberName(query.userData.getName());
            postData.setTitle(title);
            postData.setModItemId(Long.parseLong(json[2]));
            postData.setModuleName("forum");
            postData.setLinks(null);
            query.userData.getOverlayActivityWebCommon().equals(AppPreferences.OverlayMode.DO_NOT_DISPLAY.name());
            query.navigator.openCommonModulesWithOptions(query, "forum", postData, false);
            query.finish();
        } else {
            Toast.makeText(query, json[1], Toast.LENGTH_LONG).show();
            query.setLoading(false, false);
            query.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        Log.d("ActivityAskQuery", "onError: ");
        query.setLoading(false, false);
        Toast.makeText(query, error.getMessage(), Toast.LENGTH_LONG).show();
        query.submitButton.setEnabled(true);
    }
}
