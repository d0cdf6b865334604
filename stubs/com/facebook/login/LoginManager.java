// Stand-in for the Facebook SDK's com.facebook.login.LoginManager: a login succeeds only for the account a test's own
// call to setTestAccount set (its profile fields as JSON); else it is cancelled. The answer comes on the main looper.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static LoginManager instance;
    private static JSONObject testAccount;

    private FacebookCallback<LoginResult> callback;

    /** Test hook: the account (its graph fields: id, name, email ...) the next login signs in; null: no account. */
    public static void setTestAccount(JSONObject userFields) {
        testAccount = userFields;
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final JSONObject account = testAccount;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (account == null) {
                    callback.onCancel();
                } else {
                    callback.onSuccess(new LoginResult(new AccessToken(UUID.randomUUID().toString(), account)));
                }
            }
        });
    }
}
