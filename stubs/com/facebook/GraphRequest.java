// Stand-in for the Facebook SDK's com.facebook.GraphRequest: the "me" request answers with the signed-in user's
// fields named in the "fields" parameter, on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing, unlike the SDK's executeAsync, which returns a GraphRequestAsyncTask; no
     * network request is made.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphResponse response = execute();
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null) {
            return new GraphResponse(null, new FacebookRequestError("An active access token must be used"));
        }
        JSONObject me = new JSONObject();
        String fields = parameters.getString("fields", "id,name");
        try {
            for (String field : fields.split(",")) {
                field = field.trim();
                if (accessToken.userFields.has(field)) {
                    me.put(field, accessToken.userFields.get(field));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
        return new GraphResponse(me, null);
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
