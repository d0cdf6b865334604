package com.cylabex.acts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.account.DataManager;
import com.cylabex.acts.data.personal.DatabaseRepository;
import com.cylabex.acts.login.ActivityLogin;
import com.cylabex.acts.login.legacylogin.ActivityLoginForm;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.LocalServer;

/** Runs the app under Robolectric against the local server of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(new File("stubs/server/seed.txt"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("acts.server");
    }

    @Before
    public void device() {
        // a device has an android id and an installed app is signed; Robolectric's have neither
        // each test is a new process: the app's static data singletons start empty
        DataManager.resetInstance();
        DatabaseRepository.resetInstance();
        serverUp();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a1b2c")};
        // tests begin past the first run's overlay; StartTest walks it
        app.getSharedPreferences("act_pref", Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
    }

    /** From the launcher to the email login form, as a new user goes. */
    protected static ActivityLoginForm openEmailForm() {
        ActivitySplashNew splash = Robolectric.buildActivity(ActivitySplashNew.class).setup().get();
        ActivityLogin login = follow(splash, ActivityLogin.class);
        click(login, R.id.btn_login);
        waitFor(() -> login.findViewById(R.id.ll_actions).getVisibility() == View.VISIBLE);
        show(login);
        click(login, R.id.btn_email);
        return follow(login, ActivityLoginForm.class);
    }

    protected static void signIn(ActivityLoginForm form, String email, String password) {
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_pass)).setText(password);
        click(form, R.id.btn_login);
    }

    /** Signs in through the email form as a member the server knows and returns the home screen. */
    protected static MainActivity home(String email, String password) {
        ActivityLoginForm form = openEmailForm();
        signIn(form, email, password);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        return follow(form, MainActivity.class);
    }

    /** Idles the main looper until the condition holds (Volley answers on its own threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        show(controller.get());
        return controller.get();
    }

    /** Prints what the screen shows: the activity, its title and its visible texts. */
    protected static void show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        System.out.println("   " + texts(activity.getWindow().getDecorView()));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text the way a person would: on the nearest clickable view that holds it. */
    protected static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(activity.getWindow().getDecorView()));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a person sees on the screen, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
    /** Picks an item of the home's drawer. */
    protected static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of a pager that is on screen. */
    protected static View page(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) return fragment.getView();
        }
        throw new AssertionError("no page shown");
    }

    /** Waits for a text on the screen, letting time pass so that a shown Snackbar can give way to the next. */
    protected static void waitForText(Activity activity, String text) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(activity.getWindow().getDecorView()).contains(text);
        });
    }

    /** Points the app at the local server; each test starts so. */
    protected static void serverUp() {
        System.setProperty("acts.server", server.url());
    }

    /** Points the app at a closed port, as when the server can't be reached, until serverUp(). */
    protected static void serverDown() {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("acts.server", "http://127.0.0.1:" + closed.getLocalPort());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** What the local server answers a client's POST. */
    protected static String post(String endpoint, String... fields) {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) body.append(fields[i]).append('=').append(fields[i + 1]).append('&');
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/api/common/" + endpoint).openConnection();
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** WebView pages don't load here: keeps what the app posts to the redirect page. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        public String postedUrl;
        public String postedBody;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            postedUrl = url;
            postedBody = new String(body, StandardCharsets.UTF_8);
        }
    }

    protected static PostingWebView page(Activity activity, int id) {
        return Shadow.extract(activity.findViewById(id));
    }
}
