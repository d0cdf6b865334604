/*
 * Turns an XML response body into a list of Subject items for a DataCallbacks.ItemListCallback,
 * and turns request failures into ApiErrorTypes results for its onError.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.Subject;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.parser.XmlDataParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

class ItemListListener implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.ItemListCallback callback;

    ItemListListener(RemoteDataSource remoteDataSource, DataCallbacks.ItemListCallback itemListCallback) {
        outer = remoteDataSource;
        callback = itemListCallback;
    }

    @Override
    public void onResponse(String contents) {
        try {
            List<Subject> subjects = new XmlDataParser()
                    .parseRows(new ByteArrayInputStream(contents.getBytes()));
            callback.onLoaded(subjects);
        } catch (XmlPullParserException xppe) {
            // On a parse or read failure the trace is printed, and neither onLoaded nor onError is
            // called, so the caller gets no reply.
            xppe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError e) {
        ApiErrorTypes errorTypes = new ApiErrorTypes();
        callback.onError(errorTypes.parseError(e));
    }
}
