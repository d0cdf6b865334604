/*
 * Parses a subject search reply into a list for a ListResponseCallback and puts a summary item in
 * front of the results. CoachingApiClient.fetchSubjectsByParams passes its search parameters in,
 * and the summary is built from them and from the result count.
 */
package com.selbera.coaching.network;

import com.android.volley.VolleyError;
import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.model.Contact;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.parsing.ResponseCallbacks;
import com.selbera.coaching.parsing.XmlResponseParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class SearchResultsListener implements NetworkRequestHandler.ResponseCallback {
    final CoachingApiClient client;
    final ResponseCallbacks.ListResponseCallback listener;
    /**
     * Holds the search parameter map sent with the request; only its q entry is read.
     */
    final Map parsedResults;
    SearchResultsListener(CoachingApiClient client, Map parsedResults, ResponseCallbacks.ListResponseCallback listener) {
        this.client = client;
        this.parsedResults = parsedResults;
        this.listener = listener;
    }

    @Override public void onSuccess(String string) {
        try {
            StringReader reader = new StringReader(string);
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
            ArrayList<SubjectMaterial> results = new XmlResponseParser().parseSubjectMaterials(doc);

            ArrayList info = new ArrayList();
            // With three results and q="math", the list holds a Contact whose email is "3" and
            // phone is "math", followed by the three items. With no results, the list is empty and
            // has no header.
            if (results.size() > 0) {
                Contact infoItem = new Contact();
                infoItem.setEmail(String.valueOf(results.size()));
                infoItem.setPhone((String) this.parsedResults.get("q"));
                info.add(infoItem);
                info.addAll(results);
            }
            // An empty list is still reported through onListSuccess, not as a failure.
            this.listener.onListSuccess(info);
        } catch (SAXException | IOException | ParserConfigurationException e) {
            // Every XML parse or parser setup error is reported as the same generic error.
            this.listener.onFailure(new ErrorMessageMapper().createGenericError());
        }
    }

    @Override public void onError(VolleyError error) {
        // Network errors are not reported to the listener.
    }
}
