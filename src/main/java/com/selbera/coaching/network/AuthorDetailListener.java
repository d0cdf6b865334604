/*
 * Turns the text of an author-detail reply into a Faculty object and reports it, or an error, to a
 * ResponseCallbacks.ResponseCallback. CoachingApiClient.fetchAuthor creates one of these for each
 * request, and NetworkRequestHandler later calls onSuccess or onError on it.
 */
package com.selbera.coaching.network;

import com.android.volley.VolleyError;
import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.model.Faculty;
import com.selbera.coaching.parsing.ResponseCallbacks;
import com.selbera.coaching.parsing.XmlResponseParser;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class AuthorDetailListener implements NetworkRequestHandler.ResponseCallback {
    final CoachingApiClient client;
    final ResponseCallbacks.ResponseCallback listener;

    AuthorDetailListener(CoachingApiClient client, ResponseCallbacks.ResponseCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String string) {
        try {
            // The whole reply string is parsed as one XML document, so malformed text raises
            // SAXException and ends in the catch below.
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(string)));
            Faculty result = new XmlResponseParser().parseCourseDetails(doc);
            this.listener.onSuccess(result);
        } catch (SAXException | IOException | ParserConfigurationException e) {
            // Every parser failure maps to the same generic error, so the caller cannot tell bad
            // XML from a parser setup problem.
            this.listener.onFailure(new ErrorMessageMapper().createGenericError());
        }
    }

    @Override
    public void onError(VolleyError error) {
        ErrorMessageMapper.ErrorResult callbackErr = new ErrorMessageMapper().toErrorResult(error);
        listener.onFailure(callbackErr);
    }
}
