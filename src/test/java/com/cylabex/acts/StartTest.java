package com.cylabex.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.login.ActivityLogin;
import com.cylabex.acts.login.legacylogin.ActivityLoginForm;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    private ActivityLoginForm openEmailForm() {
        ActivitySplashNew splash = Robolectric.buildActivity(ActivitySplashNew.class).setup().get();
        ActivityLogin login = follow(splash, ActivityLogin.class);
        click(login, R.id.btn_login);
        waitFor(() -> login.findViewById(R.id.ll_actions).getVisibility() == View.VISIBLE);
        show(login);
        click(login, R.id.btn_email);
        return follow(login, ActivityLoginForm.class);
    }

    private void signIn(ActivityLoginForm form, String email, String password) {
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_pass)).setText(password);
        click(form, R.id.btn_login);
    }

    @Test
    public void emailLoginReachesHomeWithSections() {
        ActivityLoginForm form = openEmailForm();
        signIn(form, "asha@example.com", "secret1");
        waitFor(() -> org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity() != null);
        MainActivity main = follow(form, MainActivity.class);
        waitFor(() -> texts(main.findViewById(android.R.id.content)).contains("AS 1. Disclosure of accounting policies"));
        show(main);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertTrue(tabs.getTabCount() > 1);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        ActivityLoginForm form = openEmailForm();
        signIn(form, "asha@example.com", "wrong");
        waitFor(() -> texts(form.getWindow().getDecorView()).contains("Invalid email or password"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity());
    }
}
