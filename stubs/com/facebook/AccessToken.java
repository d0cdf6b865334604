// Stand-in for the Facebook SDK's com.facebook.AccessToken: a signed-in user's token, holding that user's profile
// fields (which the graph request stand-in returns).
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {

    private final String token;
    final JSONObject userFields;

    public AccessToken(String token, JSONObject userFields) {
        this.token = token;
        this.userFields = userFields;
    }
}
