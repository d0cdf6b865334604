// Stand-in for the app's crash-report facade (Crashlytics under the invented name vendor.tracking.core.ErrorLogger;
// every other ErrorLogger package points here): delegates to the Crashlytics stand-in, and is itself a Fabric kit.
package vendor.tracking.core;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Kit;

public class ErrorLogger extends Kit {

    public static void logException(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    public static void log(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    public static void log(String message) {
        Crashlytics.log(message);
    }

    public static void log(String key, String value) {
        Crashlytics.setString(key, value);
    }

    public static void setString(String key, String value) {
        Crashlytics.setString(key, value);
    }

    public static void logValue(String key, String value) {
        Crashlytics.setString(key, value);
    }
}
