package com.cylabex.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.login.legacylogin.ActivityLoginForm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void firstEmailLoginGoesThroughTheOverlayToHomeWithSectionsAndTheDrawerOpen() {
        // Removing "firstrun" from "act_pref" makes this login a first run, which is what shows
        // the swipe hint and starts the overlay.
        RuntimeEnvironment.getApplication().getSharedPreferences("act_pref", Context.MODE_PRIVATE).edit().remove("firstrun").commit();
        MainActivity main = home("asha@example.com", "secret1");
        assertTrue(texts(main.getWindow().getDecorView()).contains("Swipe from left edge for more features"));
        ActivityOverlay overlay = follow(main, ActivityOverlay.class);
        ((ViewGroup) overlay.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(overlay.isFinishing());
        // Wait for the first standard to load before checking the tabs and the drawer.
        waitFor(() -> texts(main.findViewById(android.R.id.content)).contains("AS 1. Disclosure of accounting policies"));
        show(main);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertTrue(tabs.getTabCount() > 1);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        ActivityLoginForm form = openEmailForm();
        signIn(form, "asha@example.com", "wrong");
        waitFor(() -> texts(form.getWindow().getDecorView()).contains("Invalid email or password"));
        // A failed sign-in stays on the form, so no activity is started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity());
    }
}
