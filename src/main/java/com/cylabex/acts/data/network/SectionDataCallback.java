/*
 * Turns an XML section feed into section lists and app settings for a DataCallback. The body is
 * parsed into a DOM Document, FeedParser.parseConfig returns the nested strip lists together with
 * an AppSettings, and when the settings carry a code or extra, a strip built from them is put at
 * the head of the first list. The lists are delivered before the settings; a null result is
 * reported as an empty-response error.
 */
package com.cylabex.acts.data.network;

import android.util.Log;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.YellowStrip;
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

class SectionDataCallback implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.DataCallback callback;
    SectionDataCallback(RemoteDataSource rds, DataCallbacks.DataCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.d("SectionDataSourceRemote", "onResponse: "+response);
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder();
            Document doc = builder.parse(new InputSource(new StringReader(response)));
            FeedParser parser = new FeedParser();

            Object[] payload = parser.parseConfig(doc);
            if (payload != null) {
                // payload[1] holds the settings and payload[0] a list of lists of YellowStrip, as
                // the casts here and below expect.
                AppSettings data = (AppSettings) payload[1];
                YellowStrip othersItem = new YellowStrip();
                othersItem.setCode(data.getCode());
                othersItem.setExtra(data.getExtra());
                othersItem.setColor(data.getColor());
                othersItem.setHint(data.getHint());
                othersItem.setIcon(data.getIcon());

                ArrayList<YellowStrip> l = new ArrayList<>();
                // The settings strip is added only when code or extra is set; for example, with
                // code set and a first list [A, B], the first list becomes [settings strip, A, B]
                // and the other lists stay as they were.
                if (othersItem.getCode() != null || othersItem.getExtra() != null) {
                    l.add(othersItem);
                    l.addAll(((ArrayList<ArrayList<YellowStrip>>) payload[0]).get(0));
                    ((ArrayList<ArrayList<YellowStrip>>) payload[0]).set(0, l);
                } else l= (ArrayList<YellowStrip>) payload[0];

                // payload[0] already holds the altered first list, since set(0, l) replaced it
                // inside the same outer list.
                callback.onDataLoaded((ArrayList) payload[0]);
                callback.onSettingsLoaded((AppSettings) payload[1]);
            } else callback.onLoadError(new ApiErrorTypes().emptyResponseError());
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
        Log.d("SectionDataSourceRemote", "onError: "+error.toString());
        callback.onLoadError(new ApiErrorTypes().fromVolleyError(error));
    }
}
