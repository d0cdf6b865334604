/*
 * Handles the reply to a section request: the XML body is parsed into products and media links,
 * which go to the given callback, while network failures become a bare error callback.
 */
package com.cylabex.acts.data.network;

import android.util.Log;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.MediaLinks;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.parser.XmlDataParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

class SectionDataListener implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.EntityListCallback callback;

    SectionDataListener(RemoteDataSource remoteDataSource, DataCallbacks.EntityListCallback entityListCallback) {
        outer = remoteDataSource;
        callback = entityListCallback;
    }

    @Override
    public void onResponse(String str) {
        try {
            // The result is positional: index 0 holds the product list and index 1 the MediaLinks;
            // getBytes uses the platform default charset.
            List results = new XmlDataParser().parseProducts(new ByteArrayInputStream(str.getBytes()));
            List products = (List) results.get(0);
            MediaLinks links = (MediaLinks) results.get(1);
            // Links reach the callback before the list.
            callback.onEntity(links);
            callback.onList(products);
        } catch (XmlPullParserException xpp) {
            // Parse and read failures are only printed, so the callback gets neither data nor
            // onError.
            xpp.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError e) {
        Log.d("SectionDataSourceRemote", "onError: ");
        callback.onError();
    }

}
