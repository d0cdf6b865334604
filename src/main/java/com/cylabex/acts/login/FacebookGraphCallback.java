package com.cylabex.acts.login;

import android.widget.Toast;

import com.facebook.A;
import com.facebook.E;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookGraphCallback implements A.c_2 {
    final FacebookLoginCallback callback;

    FacebookGraphCallback(FacebookLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(JSONObject object, E response) {

        if (response.a() == null) {
            try {
                HashMap post_params = new HashMap<>();
                post_params.put("provider", "facebook");
                post_params.put("femail", response.b().get("email"));
                post_params.put("fbid", String.valueOf(response.b().get("id")));
                post_params.put("fbfullname", response.b().get("name"));
                post_params.put("profilepic", "https://graph.facebook.com/" + response.b().get("id") + "/picture?" + "width=" + "110" + "&height=" + "110");
                if (callback.activity.session.getGcmRegId() != null) {
                    post_params.put("regId", callback.activity.session.getGcmRegId());
                }
                callback.activity.socialLogin(post_params);
            } catch (JSONException e) {
                Toast.makeText(callback.activity, "Some error has occurred", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        }

    }
}
