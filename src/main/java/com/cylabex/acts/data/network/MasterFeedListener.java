/*
 * Parses an XML feed response into a DOM document and hands the message list that FeedParser
 * builds from it to a DataCallbacks.TextListCallback. Request failures are mapped through
 * ApiErrorTypes, and only the message text reaches the callback.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.parser.FeedParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class MasterFeedListener implements NetworkRequestHandler.ResponseCallback {

    final RemoteDataSource outer;
    final DataCallbacks.TextListCallback callback;

    MasterFeedListener(RemoteDataSource remoteDataSource, DataCallbacks.TextListCallback textListCallback) {
        outer = remoteDataSource;
        callback = textListCallback;
    }

    @Override
    public void onResponse(String contents) {
        Document document;
        List<Object> messages;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Entity references stay in the DOM as reference nodes instead of being replaced by
            // their text, so FeedParser sees them unexpanded.
            factory.setExpandEntityReferences(false);
            document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(contents)));
            messages = new FeedParser().parseMessageList(document);
            // Reached only when parsing succeeds; any of the three caught exceptions prints a
            // trace and skips both callback methods.
            callback.onResponse(messages);
        } catch (SAXException e1) {
            e1.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError error) {
        ApiErrorTypes errorTypes = new ApiErrorTypes();
        callback.onError(errorTypes.parseError(error).getMessage());
    }
}
