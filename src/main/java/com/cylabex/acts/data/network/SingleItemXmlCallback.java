/*
 * Parses an XML user-info response into a User for a ResourceCallback. The body is loaded into a
 * DOM Document with the platform's DocumentBuilder, FeedParser.parseUserInfo reads the user from
 * it, and the result goes to onResponse. Volley failures become the app's error type and go to
 * onError.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.User;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.parser.FeedParser;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class SingleItemXmlCallback implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.ResourceCallback callback;
    SingleItemXmlCallback(RemoteDataSource rds, DataCallbacks.ResourceCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder();
            Document doc =
                    builder.parse(new InputSource(new StringReader(response)));
            User info;
            // Whatever parseUserInfo returns, null included, is passed on without a check.
            info = new FeedParser().parseUserInfo(doc);
            callback.onResponse(info);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError error) {
        callback.onError(new ApiErrorTypes().fromVolleyError(error));
    }
}
