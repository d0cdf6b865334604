/*
 * Parses XML input streams with XmlDataParser and hands the results to DataCallbacks listeners
 * through one lazily created shared instance. Each method parses on the calling thread, so its
 * callback runs before the method returns.
 */
package com.cylabex.acts.data.xml;

import com.crashlytics.android.Crashlytics;
import com.cylabex.acts.data.App;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.parser.XmlDataParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Uses XmlDataParser
 */
public class XmlDataSource implements DataCallbacks {

    private static XmlDataSource instance;

    /**
     * Creates the shared instance on the first call; after resetInstance, the next call builds a
     * new one.
     */
    public static XmlDataSource getInstance() {
        if (instance == null) {
            instance = new XmlDataSource();
        }
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }


    public void parseFromInputStreamMap(HashMap map, final JsonListCallback callbackX) {
        // The stream is read from the map's input_stream key, and a missing key yields null.
        final InputStream inputStream = (InputStream) map.get("input_stream");
        try {
            ArrayList entries = (ArrayList) new XmlDataParser().parseEntries(inputStream);
            callbackX.onItemsLoaded(entries);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError during parsing is reported to Crashlytics and swallowed; like
            // the other caught failures, it leaves onItemsLoaded uncalled.
            Crashlytics.logException(e);
        }
    }

    public void parseFeedStream(InputStream inputStream, EntityOnlyCallback callback) {
        XmlDataParser dataParser = new XmlDataParser();
        // No exception is caught here, so anything parseCategories throws reaches the caller and
        // the callback does not run.
        ArrayList articles = (ArrayList) dataParser.parseCategories(inputStream);
        callback.onResponse(articles);
    }

    public void parseItemStream(InputStream is, ListOnlyCallback callback) {
        XmlDataParser parser = new XmlDataParser();
        ArrayList<App> apps = null;

        try {
            apps = parser.parseAppList(is);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        // Runs even after a caught failure, in which case onLoaded receives null instead of a
        // list.
        callback.onLoaded(apps);
    }
}
