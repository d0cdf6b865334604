package com.cylabex.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.docs.ActivityDocuments;
import com.cylabex.acts.downloads.ActivityDownloads;
import com.cylabex.acts.gstnsearch.ActivityGSTN;
import com.cylabex.acts.login.ActivityLogin;
import com.cylabex.acts.otherapps.ActivityOtherApps;
import com.cylabex.acts.settings.ActivitySettings;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** Registration, sign-in with Google, settings, downloads, documents and the other app services. */
public class AppServicesTest extends AppTestBase {

    /**
     * The device id the server stores is the ANDROID_ID that device() puts in place, so this value
     * must match the one there.
     */
    @Test
    public void loginRegistersTheDeviceWithItsId() {
        home("asha@example.com", "secret1");
        String regId = new AppPreferences(RuntimeEnvironment.getApplication()).getGcmRegId();
        assertEquals("4f2a9c", server.devices.get(regId));
    }

    @Test
    public void googleAccountSignsInToHome() {
        // The test account is static and would sign in every later test, so it is cleared again at
        // the end.
        GoogleSignInApi.setTestAccount(new GoogleSignInAccount("g102", "vikram@example.com", "Vikram Shah", null));
        ActivitySplashNew splash = Robolectric.buildActivity(ActivitySplashNew.class).setup().get();
        ActivityLogin login = follow(splash, ActivityLogin.class);
        click(login, R.id.btn_login);
        waitFor(() -> texts(login.getWindow().getDecorView()).contains("Sign in with Google"));
        click(login, R.id.btn_google);
        // This answers the sign-in screen that the Google button started with RESULT_OK;
        // getNextStartedActivity also takes that intent off the queue.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // peek leaves the home intent in place for follow; the sign-in answer comes back off the
        // main thread, so it has to be awaited.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login, MainActivity.class);
        assertEquals("Vikram Shah", new AppPreferences(main).getName());
        GoogleSignInApi.setTestAccount(null);
    }

    @Test
    public void logoutForgetsTheDeviceAndReturnsToLogin() {
        ActivitySettings settings = settings(home("asha@example.com", "secret1"));
        // The id is read before logging out, while the server still holds it.
        String regId = new AppPreferences(settings).getGcmRegId();
        clickText(settings, "Logout");
        confirm(settings, "Logout");
        // The server drops the device after the confirm, not at the tap.
        waitFor(() -> !server.devices.containsKey(regId));
        follow(settings, ActivityLogin.class);
    }

    @Test
    public void darkModeRelaunchesHomeAtNight() {
        ActivitySettings settings = settings(home("asha@example.com", "secret1"));
        clickText(settings, "Dark mode");
        ActivitySplashNew launcher = follow(settings, ActivitySplashNew.class);
        // The relaunch passes through login to home with no sign-in step.
        MainActivity main = follow(follow(launcher, ActivityLogin.class), MainActivity.class);
        TypedValue background = new TypedValue();
        main.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // Night mode is reset before the assert so that a failure cannot carry it into the next
        // test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        assertEquals(0xff303030, background.data);   // AppCompat's dark background
    }

    @Test
    public void aForumFileLinkDownloadsAndIsListedOpenedAndDeleted() throws Exception {
        // SDK_INT is a static field shared by every test in the JVM; it is saved here and put back
        // in the finally block.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);   // the level this storage path was written for
        try {
            // The permission is granted up front so the download goes ahead without asking.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MainActivity main = home("asha@example.com", "secret1");
            clickText(main, "Queries");
            waitForText(main, "Is a provision needed for a disputed demand?");
            clickText(main, "Is a provision needed for a disputed demand?");
            ActivityCommonWeb web = follow(main, ActivityCommonWeb.class);
            // The link tap is handed to the page's client directly, because no page loads here.
            shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView,
                    "https://www.portal.example/files/gstr_3b.pdf");
            waitForText(web, "File downloaded successfully");
            // Exactly one request is enqueued for the link.
            assertEquals(1, shadowOf((DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

            // the download manager writes the file and says when it is done
            File file = new File(Environment.getExternalStorageDirectory(), "CAStudents/gstr_3b.pdf");
            file.getParentFile().mkdirs();
            file.createNewFile();
            // 1L must be the id of the single request counted above, or the app ignores the
            // broadcast.
            web.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
            waitForText(web, "Download Complete");
            clickText(web, "View");
            ActivityDownloads downloads = follow(web, ActivityDownloads.class);
            // The row is titled with the query, not with the file name.
            clickText(downloads, "Is a provision needed for a disputed demand?");
            assertEquals(Uri.fromFile(file), shadowOf(downloads).getNextStartedActivity().getData());
            click(downloads, R.id.view_overflow);
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // The menu's listener is invoked directly with the delete item.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
            show(downloads);
            assertTrue(texts(downloads.getWindow().getDecorView()).contains("No downloads found"));
            // Delete removes the file on disk as well as the row.
            assertFalse(file.exists());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void otherAppsAreListedFromSettings() {
        ActivitySettings settings = settings(home("asha@example.com", "secret1"));
        clickText(settings, "Other Apps");
        ActivityOtherApps apps = follow(settings, ActivityOtherApps.class);
        waitFor(() -> texts(apps.getWindow().getDecorView()).contains("Companies Act, 2013 with rules"));
    }

    @Test
    public void aDocumentTopicExpandsAndADocumentOpens() {
        MainActivity main = home("asha@example.com", "secret1");
        drawer(main, R.id.nav_documents);
        ActivityDocuments documents = follow(main, ActivityDocuments.class);
        waitFor(() -> texts(documents.getWindow().getDecorView()).contains("Forms"));
        clickText(documents, "GST Acts");
        show(documents);
        assertTrue(texts(documents.getWindow().getDecorView()).contains("Forms"));
        clickText(documents, "IGST Act, 2017");
        // A document opens outside the app as ACTION_VIEW on the PDF address.
        Intent opened = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.portal.example/pdf/igst_act.pdf", opened.getDataString());
    }

    @Test
    public void gstinSearchLoadsTheSearchPage() {
        // This screen is built directly because it needs no sign-in.
        ActivityGSTN gstn = Robolectric.buildActivity(ActivityGSTN.class).setup().get();
        WebView page = gstn.findViewById(R.id.web_view);
        assertEquals("https://services.gst.gov.in/services/searchtp", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void drawerSharesAndRatesTheApp() {
        MainActivity main = home("asha@example.com", "secret1");
        drawer(main, R.id.nav_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        drawer(main, R.id.nav_rate_us);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());
    }

    @Test
    public void drawerOtherAppsFallsBackToTheWebStoreWithoutAStoreApp() {
        MainActivity main = home("asha@example.com", "secret1");
        // This is the exact intent the fallback must start; its data string is compared below.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Developer"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer(main, R.id.nav_other_apps);
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aNewerReleaseAsksForTheUpdate() {
        // The server is shared by every test of the class, so the seed value is put back once the
        // dialog is up.
        server.root.put("avc", "2");
        MainActivity main = home("asha@example.com", "secret1");
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Update App") != null);
        server.root.put("avc", "1");
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Update App");
        // The dialog is looked up by its fragment tag "Update App".
        assertTrue(dialog.getDialog().isShowing());
    }

    static ActivitySettings settings(MainActivity main) {
        drawer(main, R.id.nav_settings);
        return follow(main, ActivitySettings.class);
    }

    /**
     * The dialog is found by its fragment tag. waitFor checks only after an idle, so a condition
     * of true idles the looper once.
     */
    static void confirm(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }
}
