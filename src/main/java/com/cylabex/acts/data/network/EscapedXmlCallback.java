/*
 * Turns an XML comments response into a ContentDetail for a StatusCallback. The body is rewritten,
 * streamed as bytes into XmlDataParser.parseComments, and the result goes to onSuccess, while
 * Volley failures are converted to the app's error type and go to onError.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.ContentDetail;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.parser.XmlDataParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

class EscapedXmlCallback implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.StatusCallback callback;
    EscapedXmlCallback(RemoteDataSource rds, DataCallbacks.StatusCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Every ampersand becomes the word "and" before parsing, so the parser never meets a
            // bare ampersand; for example "News & Views" reaches it as "News and Views".
            response = response.replace("&","and");
            InputStream stream = new ByteArrayInputStream(response.getBytes());
            XmlDataParser xmlDataParser = new XmlDataParser();
            ContentDetail comments;
            comments = xmlDataParser.parseComments(stream);
            callback.onSuccess(comments);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError error) {
        callback.onError(new ApiErrorTypes().fromVolleyError(error));
    }
}
