/*
 * Turns a finished Facebook Graph user request into a social-login call on the login activity
 * reached through the FacebookLoginCallback it was built with.
 */
package com.cylabex.acts.login;

import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginCallback callback;

    FacebookGraphCallback(FacebookLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {

        // Fields are read from response.getJSONObject(), not from the object argument; get throws
        // JSONException when email, id or name is absent, which ends in the same error toast as a
        // failed response.
        if (response.getError() == null) {
            try {
                HashMap post_params = new HashMap<>();
                post_params.put("provider", "facebook");
                post_params.put("femail", response.getJSONObject().get("email"));
                post_params.put("fbid", String.valueOf(response.getJSONObject().get("id")));
                post_params.put("fbfullname", response.getJSONObject().get("name"));
                // The picture link is built from the Facebook id and asks for a 110 by 110 image.
                post_params.put("profilepic", "https://graph.facebook.com/" + response.getJSONObject().get("id") + "/picture?" + "width=" + "110" + "&height=" + "110");
                // regId is added only when a registration id has been saved.
                if (callback.activity.session.getGcmRegId() != null) {
                    post_params.put("regId", callback.activity.session.getGcmRegId());
                }
                callback.activity.socialLogin(post_params);
            } catch (JSONException e) {
                Toast.makeText(callback.activity, "Some error has occurred", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        } else {
            Toast.makeText(callback.activity, "Some error has occurred", Toast.LENGTH_LONG).show();
        }

    }
}
