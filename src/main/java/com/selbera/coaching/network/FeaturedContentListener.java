/*
 * Parses the slider-feed reply into a list of Category items and passes it to a
 * ListResponseCallback; CoachingApiClient.fetchSliders creates one of these for each request. Both
 * parse failures and transport failures end in listener.onFailure. Parse failures carry a fixed
 * featured-content message, while transport failures keep the message mapped from the VolleyError.
 */
package com.selbera.coaching.network;

import com.android.volley.VolleyError;
import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.model.Category;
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

class FeaturedContentListener implements NetworkRequestHandler.ResponseCallback {
    final CoachingApiClient client;
    final ResponseCallbacks.ListResponseCallback listener;
    FeaturedContentListener(CoachingApiClient client, ResponseCallbacks.ListResponseCallback listener) {
        this.client = client;
        this.listener = listener;
    }
    @Override public void onSuccess(String string) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(string)));
            XmlResponseParser parser = new XmlResponseParser();
            ArrayList<Category> result = parser.parseContentItems(doc);
            listener.onListSuccess(result);
        } catch (SAXException e) {
            // Each parse failure swaps the generic message for a fixed featured-content text
            // before reporting. The three catch blocks differ only in whether the stack trace is
            // printed before or after the error is built.
            ErrorMessageMapper.ErrorResult err = new ErrorMessageMapper().createGenericError();
            err.setMessage("Failed to load featured content at this moment");
            listener.onFailure(err);
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            ErrorMessageMapper.ErrorResult err = new ErrorMessageMapper().createGenericError();
            err.setMessage("Failed to load featured content at this moment");
            listener.onFailure(err);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            ErrorMessageMapper.ErrorResult err = new ErrorMessageMapper().createGenericError();
            err.setMessage("Failed to load featured content at this moment");
            listener.onFailure(err);
        }
    }

    @Override public void onError(VolleyError error) {
        // Transport errors keep the message chosen by ErrorMessageMapper, not the featured-content
        // text used for parse errors.
        ErrorMessageMapper.ErrorResult callbackErr = new ErrorMessageMapper().toErrorResult(error);
        listener.onFailure(callbackErr);
    }
}
