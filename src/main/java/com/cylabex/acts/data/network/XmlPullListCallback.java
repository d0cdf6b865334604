/*
 * Converts an XML sync response into a list of Section objects for an ItemCallback. The body is
 * turned into a byte stream, parsed by XmlDataParser.parseSyncData, and the list is handed to
 * onResponse; Volley errors are translated by ApiErrorTypes before reaching onError.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.parser.XmlDataParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

class XmlPullListCallback implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.ItemCallback callback;

    XmlPullListCallback(RemoteDataSource rds, DataCallbacks.ItemCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            // getBytes encodes the text with the platform default charset, which is UTF-8 on
            // Android.
            InputStream stream = new ByteArrayInputStream(response.getBytes());
            XmlDataParser xmlDataParser = new XmlDataParser();
            ArrayList<Section> sections;
            sections = xmlDataParser.parseSyncData(stream);
            callback.onResponse(sections);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError error) {
        callback.onError(new ApiErrorTypes().fromVolleyError(error));
    }
}
