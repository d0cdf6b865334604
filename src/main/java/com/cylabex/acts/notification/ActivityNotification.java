/*
 * Shows notifications either as tabs or as a single feed. onCreate sets up the toolbar, then hands
 * the tab asset stream to a NotificationTabsLoader that has this activity as its TabListListener,
 * so onTabsLoaded can fill a pager with one feed fragment per tab. If the asset cannot be opened,
 * a single feed fragment goes into a separate frame instead. onDataSelected opens a chosen item's
 * link in another app or passes the item to the navigator, and a banner ad is loaded when
 * preferences allow it.
 */
package com.cylabex.acts.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.crashlytics.android.Crashlytics;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.TabPagerAdapter;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.NotificationTab;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.modules.remote.CommonModuleFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityNotification extends BaseActivity implements
        CommonModuleFragment.DataSelectListener, CommonModuleFragment.ItemActionListener, TabListListener {

    private static String tabsExtra = "tabs";
    private ViewPager viewPager;
    private TabPagerAdapter adapter;
    private View tabsFrame;
    private View notificationFrame;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private TabFileReader reader;
    private AppPreferences prefs;

    /**
     * With SINGLE_TOP, an instance already at the top of the task gets the intent instead of a new
     * instance being created.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ActivityNotification.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Puts the map under the tabsExtra key and the title under "activity_title"; unlike the other
     * factory it sets no launch flags.
     */
    public static Intent newIntent(Context context,HashMap<String, String> data,String title) {
        Intent intent = new Intent(context, ActivityNotification.class);
        intent.putExtra(tabsExtra, data);
        intent.putExtra("activity_title", title);
        return intent;

    }

    /**
     * Needs the toolbar found in onCreate and a TextView with id tvTitle inside its layout.
     */
    private void setToolbarTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(title);
    }

    private final String tabCodeOne = "1";
    private final String tabCodeTwo = "2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        prefs = new AppPreferences(this);
        toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tabsFrame = findViewById(R.id.fl_tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        notificationFrame = findViewById(R.id.fr_notification);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Passing this activity as the listener means a successful read of the tab file ends in
        // onTabsLoaded.
        reader = new NotificationTabsLoader(RepositoryFactory.createRepository(this), this);
        try {

            // The asset name comes from a string resource; if open throws IOException, the catch
            // block switches to the single-feed layout.
            reader.onStreamReady(getAssets().open(getResources().getString(R.string.tab_file)));
        } catch (IOException e) {
            // Without the tab file, a single notifications feed is shown instead of tabs
            e.printStackTrace();
            tabsFrame.setVisibility(View.GONE);
            notificationFrame.setVisibility(View.VISIBLE);
            // The title also gives the module name passed to the fragment, lowercased to
            // "notifications".
            String screenTitle="Notifications";
            setToolbarTitle(screenTitle);
            addFragment(R.id.fr_notification,CommonModuleFragment.newInstanceByModule(screenTitle.toLowerCase(), "https://www.feedhost.example/api/common/master_feed.asp"));
        }

        // The ad view is made visible and loaded only when the preferences say banner ads should
        // show.
        if (ActUtils.shouldShowBannerAd(prefs)) {
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(adView);
            adView.setAdListener(new NotificationAdListener(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like Back, and the item still goes on to the superclass.
        if(item.getItemId()==android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabsLoaded(ArrayList<NotificationTab> list) {
        Log.d("ActivityNotification", "loadTabs: " + list);
        viewPager.setVisibility(View.VISIBLE);
        adapter = new TabPagerAdapter(getSupportFragmentManager());

        // Each tab gets its own PostData with the tab id as notice type and the tab's filters.
        // Every fragment uses the module name "notice_circulars", which onDataSelected checks, so
        // two tabs give two fragments with two page titles.
        for (NotificationTab tab : list) {
            String tabName="notice_circulars";
            PostData data = new PostData();
            data.setNoticeType(tab.getTabId());
            data.setFilters(tab.getFilters());
            adapter.addFragment(CommonModuleFragment.newInstanceStatic(tabName, data,false,"https://www.feedhost.example/api/common/master_feed.asp"), tab.getTabName());
        }
        setToolbarTitle(getResources().getString(R.string.str_notice_circular));
        // The adapter is set before setupWithViewPager so the tab layout can take its titles from
        // the adapter.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The item callbacks here and below are left empty, so those events are ignored in this
     * screen.
     */
    @Override
    public void onItemPrimary(AppSettings moduleData) {

    }

    @Override
    public void onItemAction(AppSettings moduleData) {

    }

    @Override
    public void onItemUpdated(AppSettings moduleData) {

    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onDataSelected(PostData postData) {
        // A null selection is reported to Crashlytics as a non-fatal NullPointerException,
        // together with the user's email, and is then ignored.
        if (postData == null) {
            Crashlytics.setString("ActivityNotificationTesting", postData == null ? "data is null" : postData.getLinks());
            Crashlytics.setUserEmail(prefs.getEmail());
            Crashlytics.logException(new NullPointerException());
            return;
        }
        // The module name is compared without regard to case, so "Notice_Circulars" also matches.
        // Such items open their link with ACTION_VIEW and show a toast if no app can handle it,
        // while every other item goes to the navigator.
        if(postData.getModuleName().toLowerCase().equals("notice_circulars".toLowerCase())){
            try {
                Intent marketIntent = new Intent();
                marketIntent.setAction(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(postData.getLinks()));
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No application found to handle this link", Toast.LENGTH_LONG).show();
            }
        }
       else {
            navigator.openModuleDetails(this,postData);
        }
    }



}
