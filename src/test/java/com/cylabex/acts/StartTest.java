package com.cylabex.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.login.legacylogin.ActivityLoginForm;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void emailLoginReachesHomeWithSections() {
        MainActivity main = home("asha@example.com", "secret1");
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
