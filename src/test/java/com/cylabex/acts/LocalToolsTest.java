package com.cylabex.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.calculator.ActivityCalculator;
import com.cylabex.acts.calendar.ActivityDatePicker;
import com.cylabex.acts.login.ActivityUpdateProfileInfo;
import com.cylabex.acts.modules.local.ActivityCommonModulesLocal;
import com.cylabex.acts.sectiondetails.ActivitySectionDetails;
import com.cylabex.acts.settings.ActivitySettings;

import org.junit.Test;

import java.util.List;

/** The local tools of the drawer: old act, HSN/SAC finder, GST calculator; and the date picker of the DOB field. */
public class LocalToolsTest extends AppTestBase {

    @Test
    public void oldActListsSectionsAndOpensText() {
        MainActivity main = home("asha@example.com", "secret1");
        drawer(main, R.id.nav_old_act);
        ActivityCommonModulesLocal oldAct = follow(main, ActivityCommonModulesLocal.class);
        waitFor(() -> texts(oldAct.getWindow().getDecorView()).contains("Section 65. Definitions"));
        show(oldAct);
        clickText(oldAct, "Section 65. Definitions");
        ActivitySectionDetails reader = follow(oldAct, ActivitySectionDetails.class);
        WebView text = reader.findViewById(R.id.tvSectionDesc);
        waitFor(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data
                .contains("unless the context otherwise requires, 'service' has the meaning given here."));
    }

    @Test
    public void hsnFinderTabsSearchAndRowOpenCalculator() {
        MainActivity main = home("asha@example.com", "secret1");
        drawer(main, R.id.nav_hsn);
        ActivityCommonModulesLocal finder = follow(main, ActivityCommonModulesLocal.class);
        TabLayout tabs = finder.findViewById(R.id.tabs);
        tabs.getTabAt(tabs.getTabAt(0).getText().equals("SAC") ? 0 : 1).select();
        waitFor(() -> texts(page(finder)).contains("9954"));
        show(finder);
        assertTrue(texts(page(finder)).containsAll(List.of("9983", "Construction services", "12%")));
        assertFalse(texts(page(finder)).contains("8471"));

        Toolbar toolbar = finder.findViewById(R.id.appBar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("construction", false);
        waitFor(() -> !texts(page(finder)).contains("9983"));
        clickText(finder, "9954");
        ActivityCalculator calculator = follow(finder, ActivityCalculator.class);
        assertTrue(texts(calculator.getWindow().getDecorView()).containsAll(List.of("9954", "Construction services", "12%")));
    }

    @Test
    public void calculatorSplitsTaxWithinStateAndChargesIgstAcross() {
        MainActivity main = home("asha@example.com", "secret1");
        drawer(main, R.id.nav_calculator);
        ActivityCalculator calculator = follow(main, ActivityCalculator.class);
        ((Spinner) calculator.findViewById(R.id.spinnerRate)).setSelection(5);
        ((EditText) calculator.findViewById(R.id.et_sale_amount)).setText("1000");
        ((EditText) calculator.findViewById(R.id.et_qty)).setText("2");
        show(calculator);
        List<String> shown = texts(calculator.findViewById(android.R.id.content));
        assertEquals(List.of("18%", "Intra-State", "Inter-State", "180.0", "180.0", "2360.0"),
                shown.subList(shown.indexOf("18%"), shown.size()));

        click(calculator, R.id.radioInterstate);
        show(calculator);
        shown = texts(calculator.findViewById(android.R.id.content));
        assertEquals(List.of("360.0", "2360.0"), shown.subList(shown.indexOf("Inter-State") + 1, shown.size()));
    }

    @Test
    public void dobFieldTakesTheDatePicked() {
        MainActivity main = home("vikram@example.com", "secret2");
        drawer(main, R.id.nav_settings);
        ActivitySettings settings = follow(main, ActivitySettings.class);
        click(settings, R.id.tvEditProfile);
        ActivityUpdateProfileInfo profile = follow(settings, ActivityUpdateProfileInfo.class);
        click(profile, R.id.et_dob);
        Intent request = shadowOf(profile).peekNextStartedActivityForResult().intent;
        ActivityDatePicker picker = follow(profile, ActivityDatePicker.class);
        DatePicker date = picker.findViewById(R.id.date_picker);
        date.updateDate(1990, 0, date.getDayOfMonth());
        date.updateDate(1990, 4, 12);
        assertTrue(picker.isFinishing());
        shadowOf(profile).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        show(profile);
        assertEquals("12/05/1990", ((EditText) profile.findViewById(R.id.et_dob)).getText().toString());
    }
}
