/*
 * Stateless static helpers: they read the update prompt text, log a Firebase Analytics event, open
 * the phone dialer, check whether a package is installed, and turn split link data into an Intent
 * for the matching screen. Each helper takes the Context it needs, except the prompt helper, which
 * reads resources through the VolleySingleton instance.
 */
package com.selbera.coaching;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selbera.coaching.search.ActivitySearch;
import com.selbera.coaching.subjectmaterialdetails.ActivitySubjectMaterialDetails;
import com.selbera.coaching.web.ActivityCommonWeb;

public class AppInfo {
    public static String getUpdateViaMessage() {
        return VolleySingleton.getInstance().getResources().getString(R.string.update_via);
    }

    public static void trackModuleEvent(Context context, String moduleName){
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("moduleName", moduleName);
        // Collection is switched on before every log, which overrides any earlier disable.
        analytics.setAnalyticsCollectionEnabled(true);
        analytics.logEvent("Coaching", params);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed.
     */
    public static void dialPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * The lookup throws NameNotFoundException when no package of that name is installed, and that
     * exception is mapped to false.
     */
    public static boolean isAppInstalled(Context context, String appName){
        try {
            context.getPackageManager().getApplicationInfo(appName, 0);
            return true;
        } catch(PackageManager.NameNotFoundException ex){
            return false;
        }
    }

    /**
     * linkData[0] selects the target by number, and for types 1, 12, 13 and 15 linkData[2] carries
     * the argument. Unknown numbers return null, so callers must check before starting the Intent.
     * A non-numeric first entry throws NumberFormatException, and an array too short for index 2
     * throws ArrayIndexOutOfBoundsException.
     */
    public static Intent buildNavigationIntent(String[] linkData, Context context) {

        Intent intent;
        switch (Integer.parseInt(linkData[0])) {
            case 1:
                intent = new Intent(context, ActivitySubjectMaterialDetails.class);
                intent.putExtra("subjectMaterial", linkData[2]);

                break;

            case 13:
                // Type 13 hands the raw link to whichever app handles ACTION_VIEW for it, for
                // example a browser for an https link.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(linkData[2]));
                break;

            case 12:
                intent = new Intent(context, ActivityCommonWeb.class);
                intent.putExtra("url", linkData[2]);
                // If an ActivityCommonWeb is already in the task, CLEAR_TOP removes the activities
                // above it instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            // Types 8, 7 and 6 use only the type number and open fixed portal pages.
            case 8:
                intent = new Intent(context, ActivityCommonWeb.class);
                intent.putExtra("url",
                        "https://www.portal.example/coaching/call_back_query_rp.asp");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            case 7:
                intent = new Intent(context, ActivityCommonWeb.class);
                intent.putExtra("url",
                        "https://www.portal.example/coaching/oc_my_query.asp");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            case 6:
                intent = new Intent(context, ActivityCommonWeb.class);
                intent.putExtra("url",
                        "https://www.portal.example/click2call/talk.asp");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            case 15:
                intent = ActivitySearch.createIntent(context, linkData[2]);
                break;

            default:
                intent = null;
        }
        return intent;

    }

}
