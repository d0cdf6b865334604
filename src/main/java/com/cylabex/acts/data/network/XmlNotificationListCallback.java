/*
 * Converts an XML notification response into groups of document topics and delivers them through a
 * node list callback. The response text is read through a StringReader into a DOM document,
 * FeedParser.parseGroups extracts the groups, and onSuccess receives the resulting ArrayList. A
 * Volley error is instead mapped by ApiErrorTypes and sent to onFailure.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.DocumentTopic;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.parser.FeedParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class XmlNotificationListCallback implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.NodeListCallback callback;

    XmlNotificationListCallback(RemoteDataSource rds, DataCallbacks.NodeListCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // Parsing and delivery share one try block, so a parse or parser-setup exception is
        // printed and onSuccess is skipped; onFailure is called only for network errors.
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder();
            Document doc =
                    builder.parse(new InputSource(new StringReader(response)));
            ArrayList<DocumentTopic> notificationGroups;
            notificationGroups = new FeedParser().parseGroups(doc);
            callback.onSuccess(notificationGroups);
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
        callback.onFailure(new ApiErrorTypes().fromVolleyError(error));
    }
}
