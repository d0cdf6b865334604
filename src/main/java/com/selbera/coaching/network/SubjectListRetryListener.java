/*
 * Parses a subject-list reply into SubjectMaterial items and passes the list to a
 * ListResponseCallback. CoachingApiClient.fetchSubjectsByJoinId creates one of these for each
 * join-id request.
 */
package com.selbera.coaching.network;

import com.android.volley.VolleyError;
import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.model.SubjectMaterial;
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

class SubjectListRetryListener implements NetworkRequestHandler.ResponseCallback {
    final CoachingApiClient client;
    final ResponseCallbacks.ListResponseCallback listener;
    SubjectListRetryListener(CoachingApiClient client, ResponseCallbacks.ListResponseCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String string) {
        try {
        StringReader reader = new StringReader(string);
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
        ArrayList<SubjectMaterial> results = new XmlResponseParser().parseSubjectMaterials(doc);

        // The list goes to the listener exactly as parsed, with no summary item in front, unlike
        // in SearchResultsListener.
        this.listener.onListSuccess(results);
    }catch (SAXException | IOException | ParserConfigurationException e) {
        // Every XML parse or parser setup error becomes one generic error.
        this.listener.onFailure(new ErrorMessageMapper().createGenericError());
    }
}

    @Override public void onError(VolleyError error) {
        // Transport failures are mapped through ErrorMessageMapper.toErrorResult, so both parse
        // and transport failures reach onFailure.
        listener.onFailure(new ErrorMessageMapper().toErrorResult(error));
    }
}
