// Stand-in for the app's usage tracker (Answers under the invented name vendor.tracking.core.events.Analytics): events go to Logcat.
package vendor.tracking.core.events;

import android.util.Log;

public class Analytics {

    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(CategoryEvent event) {
        Log.i("Analytics", "event: " + event);
    }

    public void send(CategoryEvent event) {
        logEvent(event);
    }
}
