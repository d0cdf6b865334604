// Stand-in for Fabric's io.fabric.sdk.android.Fabric: starts the given kits, which log to Logcat.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static Fabric instance;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric(kits);
            for (Kit kit : kits) {
                Log.d("Fabric", "Initializing " + kit.getIdentifier());
            }
        }
        return instance;
    }
}
