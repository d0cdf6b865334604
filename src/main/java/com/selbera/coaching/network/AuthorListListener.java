/*
 * Parses a reply as XML into a list through XmlResponseParser.parseSubjects and hands the list to
 * a ListResponseCallback. CoachingApiClient.fetchMaster creates one of these for the master
 * request.
 */
package com.selbera.coaching.network;

import com.android.volley.VolleyError;
import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.parsing.ResponseCallbacks;
import com.selbera.coaching.parsing.XmlResponseParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class AuthorListListener implements NetworkRequestHandler.ResponseCallback {
    final CoachingApiClient client;
    final ResponseCallbacks.ListResponseCallback listener;
    AuthorListListener(CoachingApiClient client, ResponseCallbacks.ListResponseCallback listener) {
        this.client = client;
        this.listener = listener;
    }
    @Override public void onSuccess(String string) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(string)));
            XmlResponseParser parser = new XmlResponseParser();
            // The list is a raw ArrayList, so its element type is whatever parseSubjects returns
            // and is not checked here.
            ArrayList result = parser.parseSubjects(doc);
            listener.onListSuccess(result);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    @Override public void onError(VolleyError error) {
        // Volley errors go through ErrorMessageMapper.toErrorResult before they reach the
        // listener, as they also do in AuthorDetailListener and SubjectListRetryListener.
        listener.onFailure(new ErrorMessageMapper().toErrorResult(error));
    }
}
