/*
 * Shows one or more local data modules as LocalModuleFragment instances and routes item taps from
 * them to detail screens. An Intent with a "files" map selects tab mode, where each entry becomes
 * a pager tab. Otherwise a single fragment goes into a plain container, using the "localPath" and
 * "module_name" extras. Both modes set the toolbar title from moduleName, and a banner ad appears
 * only when ActUtils allows it.
 */
package com.cylabex.acts.modules.local;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.adapters.TabPagerAdapter;
import com.cylabex.acts.data.ActItem;
import com.cylabex.acts.data.Section;

import java.util.HashMap;
import java.util.Map;

public class ActivityCommonModulesLocal extends BaseActivity implements LocalModuleFragment.ItemOpener {
    /**
     * Toolbar title, also passed to detail screens as the module label; in tab mode it is the map
     * keys joined with "/".
     */
    private String moduleName;
    private String localPath;
    private ViewGroup container;

    private AppPreferences adManager;
    private TabLayout tabLayout;
    private ViewPager pager;
    TabPagerAdapter pagerAdapter;

    /**
     * Called by hosted fragments through ItemOpener: a Section opens the section details screen,
     * and any other value is cast to ActItem and opened with the current module name.
     */
    @Override
    public <T> void openItem(T item) {
        if (item instanceof Section)
            navigator.openSectionDetails(this, (Section) item);
        else
            navigator.openDetails(this, (ActItem) item, moduleName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_modules_local);
        Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adManager = new AppPreferences(this);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        container = (ViewGroup) findViewById(R.id.fr_common);

        // Only the presence of "files" picks the mode, so if an Intent carries both shapes, tab
        // mode wins and localPath is ignored.
        if (getIntent().hasExtra("files")) {
            pager.setVisibility(View.VISIBLE);
            moduleName = "";
            HashMap<String, String> files = (HashMap<String, String>) getIntent().getSerializableExtra("files");
            for (Map.Entry<String, String> entry : files.entrySet()) {
                pagerAdapter.addFragment(LocalModuleFragment.newInstance(entry.getValue(), true), entry.getKey());
                // Builds a "/"-separated label, e.g. keys "Goods" then "Services" give
                // "Goods/Services". HashMap iteration order is unspecified, so both tab order and
                // label order follow the map.
                moduleName += moduleName.equals("") ? entry.getKey() : "/" + entry.getKey();
            }
            pager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(pager);
            pager.addOnPageChangeListener(new TabChangeListener(this));

        } else {
            container.setVisibility(View.VISIBLE);
            localPath = getIntent().getStringExtra("localPath");
            moduleName = getIntent().getStringExtra("module_name");
            // After a configuration change the fragment manager restores the earlier fragment
            // here, and adding again would stack a second copy.
            if (getSupportFragmentManager().findFragmentById(R.id.fr_common) == null) {
                addFragment(R.id.fr_common, LocalModuleFragment.newInstance(localPath, true));
            }
        }

        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(moduleName);

        if (ActUtils.shouldShowBannerAd(adManager)) {
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(adView);
            BannerAdListener adListener = new BannerAdListener(this);
            adView.setAdListener(adListener);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts like Back, and the event still falls through to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Extra keys must match those read in onCreate; this shape selects single-fragment mode.
     */
    public static Intent newIntent(Context context, String name, String local) {
        Intent intent = new Intent(context, ActivityCommonModulesLocal.class);
        intent.putExtra("module_name", name);
        intent.putExtra("localPath", local);
        return intent;
    }

    /**
     * Map keys become tab titles, and each value becomes that tab's localPath.
     */
    public static Intent newFilesIntent(Context context, HashMap<String, String> files) {
        Intent intent = new Intent(context, ActivityCommonModulesLocal.class);
        intent.putExtra("files", files);
        return intent;
    }

}
