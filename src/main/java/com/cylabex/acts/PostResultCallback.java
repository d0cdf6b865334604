/*
 * Handles the reply to a comment post. An error stops the loading state and shows the message. A
 * success reply of the form status#message shows the message, and on a true status clears the
 * input field and reposts postBody to reload the page.
 */
package com.cylabex.acts;

import android.widget.EditText;
import android.widget.Toast;

import com.cylabex.acts.data.account.DataCallbacks;

class PostResultCallback implements DataCallbacks.KeyValueCallback {
    final ActivityCommonWeb webActivity;
    final EditText inputField;

    PostResultCallback(ActivityCommonWeb webActivity, EditText inputField) {
        this.webActivity = webActivity;
        this.inputField = inputField;
    }

    @Override
    public void onError(String errorMessage) {
        webActivity.setCommentLoading(false);
        Toast.makeText(webActivity, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String result) {
        // For example, "true#Saved" shows Saved, and the status is compared case-insensitively. A
        // reply without '#' shows an empty toast.
        String[] resultArray = result.split("#");
        Toast.makeText(webActivity, resultArray.length > 1 ? resultArray[1] : "", Toast.LENGTH_LONG).show();
        webActivity.setCommentLoading(false);
        if (resultArray[0].toLowerCase().equals("true")) {
            inputField.setText("");
            webActivity.webView.postUrl("https://www.site.example/api/common/redirectpost.asp", webActivity.postBody.getBytes());
        }
    }
}
