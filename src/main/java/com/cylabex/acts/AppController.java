/*
 * The application object starts crash and event reporting, optionally the ads SDK, the launcher
 * shortcuts, a new random session id and a push-token renewal on every process start. It also owns
 * one lazily built Volley RequestQueue and ImageLoader that are shared through getInstance, which
 * returns null until onCreate has run. addToRequestQueue tags each request before adding it to
 * that queue.
 */
package com.cylabex.acts;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.v7.app.AppCompatDelegate;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.selbera.coaching.VolleySingleton;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.modules.remote.ActivityCommonModules;
import com.cylabex.acts.queryform.ActivityAskQuery;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

public class AppController extends VolleySingleton {

    /**
     * Set in onCreate and null before it runs.
     */
    private static AppController mInstance;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Publishes four shortcuts, three to module list screens and one to the ask-query form, all
     * with the same custom action; setDynamicShortcuts replaces the earlier set, so running on
     * every start does not pile them up, and any failure is only logged.
     */
    private void setupDynamicShortcuts() {
        try {
            Intent shortcutIntent1 = ActivityCommonModules.createModuleIntent(this, "articles");
            shortcutIntent1.setAction("com.cylabex.acts.LOAD_ACTIVITY");

            Intent shortcutIntent2 = ActivityCommonModules.createModuleIntent(this, "news");
            shortcutIntent2.setAction("com.cylabex.acts.LOAD_ACTIVITY");

            Intent shortcutIntent3 = ActivityCommonModules.createModuleIntent(this, "forum");
            shortcutIntent3.setAction("com.cylabex.acts.LOAD_ACTIVITY");


            Intent shortcutIntent4 = ActivityAskQuery.createIntent(this);
            shortcutIntent4.setAction("com.cylabex.acts.LOAD_ACTIVITY");

            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

            ShortcutInfo shortcut1 = new ShortcutInfo.Builder(this, "id1")
                    .setShortLabel("Articles")
                    .setLongLabel("Articles")
                    .setIcon(Icon.createWithResource(this, R.drawable.nav_article_color_primary))
                    .setIntent(shortcutIntent1)
                    .build();

            ShortcutInfo shortcut2 = new ShortcutInfo.Builder(this, "id2")
                    .setShortLabel("News")
                    .setLongLabel("News")
                    .setIcon(Icon.createWithResource(this, R.drawable.nav_news_blue))
                    .setIntent(shortcutIntent2)
                    .build();

            ShortcutInfo shortcut3 = new ShortcutInfo.Builder(this, "id3")
                    .setShortLabel("Query")
                    .setLongLabel("Query")
                    .setIcon(Icon.createWithResource(this, R.drawable.nav_forum_colored))
                    .setIntent(shortcutIntent3)
                    .build();

            ShortcutInfo shortcut4 = new ShortcutInfo.Builder(this, "id4")
                    .setShortLabel("Ask Query")
                    .setLongLabel("Ask Query")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_live_help_black_24dp))
                    .setIntent(shortcutIntent4)
                    .build();


            List<ShortcutInfo> list = new ArrayList<>();
            list.add(shortcut1);
            list.add(shortcut2);
            list.add(shortcut3);
            list.add(shortcut4);

            shortcutManager.setDynamicShortcuts(list);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public ImageLoader getImageLoader() {
        // The queue is built first so that the ImageLoader is always created on top of an existing
        // queue; the loader itself is built only once.
        getRequestQueue();
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(this.mRequestQueue,
                    new BitmapLruCache());
        }
        return this.mImageLoader;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // URLs on the *.example hosts go to the server named by the system property acts.server, where it is set
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(url -> {
                String server = System.getProperty("acts.server");
                return server == null ? url : url.replaceFirst("^https?://[^/]*\\.example", server);
            }));
        }
        return mRequestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Reporting starts before anything else so that failures in the later steps are captured.
        Fabric.with(this, new Answers(), new Crashlytics());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        mInstance = this;
        // The enable_ad string must read "true", ignoring case, to initialize ads; any other value
        // skips them.
        if (Boolean.parseBoolean(getResources().getString(R.string.enable_ad))) {
            MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        }

        // ShortcutManager exists only from API 25, so older devices get no shortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            setupDynamicShortcuts();
        // The leak analyzer's process stops here, skipping the session id and token renewal.
        if (com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        int max = 1000000000;
        // A value in 0 to 999,999,999, zero-padded to nine digits, so 4217 becomes "000004217"; a
        // new one is stored on each process start.
        String uid = String.format("%09d", new Random().nextInt(max));
        new AppPreferences(this).setAppSessionId(uid);
        ActUtils.renewGcmToken(this);



    }

    @Override
    public <T> void addToRequestQueue(Request<T> req) {
        // Each request is tagged "AppController", so all of them can be cancelled together by that
        // tag.
        req.setTag("AppController");
        getRequestQueue().add(req);
    }


}
