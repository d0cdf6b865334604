/*
 * Parses a chapter-list reply into a SubjectMaterialWithChapters for the subject named in the
 * request parameters and reports it to a ResponseCallback. CoachingApiClient.fetchChapters passes
 * in the same map it sends, so the join id can be recovered when the reply arrives.
 */
package com.selbera.coaching.network;

import com.android.volley.VolleyError;
import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.model.SubjectMaterialWithChapters;
import com.selbera.coaching.parsing.ResponseCallbacks;
import com.selbera.coaching.parsing.XmlResponseParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class JoinSubjectListener implements NetworkRequestHandler.ResponseCallback {
    final CoachingApiClient client;
    /**
     * This raw Map is held by reference from the request, and only its oc_sub_join_id entry is
     * read.
     */
    final Map params;
    final ResponseCallbacks.ResponseCallback listener;
    JoinSubjectListener(CoachingApiClient client, Map params, ResponseCallbacks.ResponseCallback listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override public void onSuccess(String string) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(string)));
            // The join id is cast to String, so a map without that key passes null to
            // parseEnrolledChapters.
            SubjectMaterialWithChapters result = new XmlResponseParser().parseEnrolledChapters(doc, (String) params.get("oc_sub_join_id"));
            this.listener.onSuccess(result);
        } catch (SAXException | IOException | ParserConfigurationException e) {
            this.listener.onFailure(new ErrorMessageMapper().createGenericError());
        }
    }

    @Override public void onError(VolleyError error) {
        listener.onFailure(new ErrorMessageMapper().toErrorResult(error));
    }
}
