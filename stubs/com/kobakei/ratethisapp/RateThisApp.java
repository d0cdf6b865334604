// Stand-in for kobakei's com.kobakei.ratethisapp.RateThisApp (not served): counts launches and keeps the install
// date in SharedPreferences, and asks for a rating in an AlertDialog once both the days and the launches of the
// Config are reached, until the user answers Yes or No (or stopRateDialog); Cancel starts the count again.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class RateThisApp {

    private static final String PREFS = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";

    private static Config config = new Config(7, 10);
    private static Callback callback;

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    public static void setCallback(Callback callback) {
        RateThisApp.callback = callback;
    }

    public static void onStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    public static boolean showRateDialogIfNeeded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long installDate = prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        boolean daysReached = System.currentTimeMillis() - installDate >= TimeUnit.DAYS.toMillis(config.installDays);
        boolean launchesReached = prefs.getInt(KEY_LAUNCH_TIMES, 0) >= config.launchTimes;
        if (prefs.getBoolean(KEY_OPT_OUT, false) || !daysReached || !launchesReached) {
            return false;
        }
        showRateDialog(context);
        return true;
    }

    public static void stopRateDialog(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_OPT_OUT, true).apply();
    }

    private static void showRateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(config.titleId)
                .setMessage(config.messageId)
                .setCancelable(false)
                .setPositiveButton(config.yesButtonId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In this stub Yes only tells the callback and opts out; the real
                        // RateThisApp also opens the app's store page so the user can rate it.
                        if (callback != null) {
                            callback.onYesClicked();
                        }
                        stopRateDialog(context);
                    }
                })
                .setNegativeButton(config.noButtonId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onNoClicked();
                        }
                        stopRateDialog(context);
                    }
                })
                .setNeutralButton(config.cancelButtonId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCancelClicked();
                        }
                        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                                .putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                                .putInt(KEY_LAUNCH_TIMES, 0).apply();
                    }
                })
                .show();
    }

    public static class Config {

        final int installDays;
        final int launchTimes;
        /**
         * The dialog texts default to built-in Android strings here, unlike the real library,
         * which ships its own rating title, message and button texts.
         */
        int titleId = android.R.string.dialog_alert_title;
        int messageId = android.R.string.untitled;
        int yesButtonId = android.R.string.ok;
        int noButtonId = android.R.string.no;
        int cancelButtonId = android.R.string.cancel;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.installDays = criteriaInstallDays;
            this.launchTimes = criteriaLaunchTimes;
        }

        public void setTitle(int stringId) {
            this.titleId = stringId;
        }

        public void setMessage(int stringId) {
            this.messageId = stringId;
        }

        public void setYesButtonText(int stringId) {
            this.yesButtonId = stringId;
        }

        public void setNoButtonText(int stringId) {
            this.noButtonId = stringId;
        }

        public void setCancelButtonText(int stringId) {
            this.cancelButtonId = stringId;
        }
    }

    public interface Callback {

        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }
}
