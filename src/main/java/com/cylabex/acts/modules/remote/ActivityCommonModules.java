/*
 * Hosts one list fragment in the fr_news container and picks which CommonModuleFragment factory to
 * call from the extras that the static create…Intent builders put on the intent. onCreate sets up
 * the toolbar and title, adds the fragment, wires the overlay close button and shows or hides the
 * banner ad. The fragment reports taps back through DataSelectListener, and onDataSelected opens
 * forum posts in the web screen and everything else in the details screen.
 */
package com.cylabex.acts.modules.remote;

import com.crashlytics.android.Crashlytics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.ActivityCommonWeb;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;

/**
 * Implements both fragment callback interfaces, but the four ItemActionListener methods are empty,
 * so only item selection has an effect here.
 */
public class ActivityCommonModules extends BaseActivity implements CommonModuleFragment.DataSelectListener, CommonModuleFragment.ItemActionListener {

    /**
     * Item parcelled under the "data" extra; when non-null it selects the static fragment variant
     * with the query flag passed as false.
     */
    private PostData feedItem;

    View overlayView;
    private TextView adTextView;
    private View yellowStripView;
    private AppPreferences appConfig;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_modules);
        // Created before the ad check, which reads it through shouldShowBannerAd, and reused in
        // onDataSelected to attach the user's email to crash reports.
        appConfig = new AppPreferences(this);

        Toolbar toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        // Enabling the up arrow makes the toolbar deliver android.R.id.home to
        // onOptionsItemSelected, which handles it as Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView titleView = toolbar.findViewById(R.id.tvTitle);
        // Placeholder title, replaced below from the module or country name unless the redirect
        // branch runs.
        titleView.setText(getResources().getString(R.string.str_news));

        overlayView=findViewById(R.id.overlay);
        yellowStripView = findViewById(R.id.view_yellow_strip);
        adTextView = findViewById(R.id.tv_oc_ad);
        Log.d("ActivityCommonModules", "onCreate: "+appConfig.getOverlayActivityWebCommon());

        // A true "redirect" extra finishes the screen without adding a fragment, yet the rest of
        // onCreate still runs, so the overlay button and ad views are still set up.
        if (getIntent().hasExtra("redirect") && getIntent().getBooleanExtra("redirect", false)) {
            String checkerUrl = getIntent().getStringExtra("url");
            finish();
        } else {
            String moduleName = getIntent().getStringExtra("module_name");
            String url = getIntent().getStringExtra("url");
            final String subId = getIntent().getStringExtra("sub_id");
            // Absent optional extras become null; each is parsed only in a branch that first
            // checks that its extra exists.
            final String userID = getIntent().hasExtra("user_id")? getIntent().getStringExtra("user_id") : null;
            final String listId = getIntent().hasExtra("l_id")? getIntent().getStringExtra("l_id") : null;
            final String countryName = getIntent().hasExtra("c_name")? getIntent().getStringExtra("c_name") : null;
            // The country name replaces the module name only when GCC countries are enabled and a
            // c_name extra was given; a location intent with that flag off still shows the module
            // name.
            String displayTitle = (ActUtils.isGccCountriesEnabled() && countryName != null) ? countryName : moduleName;
            //For showing status of queries submitted
            boolean showSubmittedQueryList = getIntent().getBooleanExtra("showSubmittedQueryStatically", false);

            this.feedItem = getIntent().getParcelableExtra("data");
            // A null title gives empty text, so null never reaches the title helpers.
            titleView.setText(displayTitle==null ? "" : ActUtils.capitalizeWords(ActUtils.getSectionTitle(displayTitle)) );
            try {
                // After a configuration change the fragment manager restores the existing
                // fragment, so a new one is added only when the container is empty.
                if (getSupportFragmentManager().findFragmentById(R.id.fr_news) == null) {
                    // Branch order sets priority: an intent carrying both "data" and "user_id",
                    // for example, gets the static fragment and the user id is ignored.
                    if(showSubmittedQueryList){
                        addFragment(R.id.fr_news, CommonModuleFragment.newInstanceStatic(moduleName, feedItem, showSubmittedQueryList, url));
                    }else if (this.feedItem!=null){

                        addFragment(R.id.fr_news, CommonModuleFragment.newInstanceStatic(moduleName, feedItem, false, url));

                    } else if(getIntent().hasExtra("filter")){
                        addFragment ( R.id.fr_news, CommonModuleFragment.newInstanceWithFilters(moduleName, url,
                                getIntent().getStringArrayExtra("filter"),
                                getIntent().getStringArrayExtra("cat_id")) );
                    } else if (getIntent().hasExtra("user_id")){
                        addFragment(R.id.fr_news, CommonModuleFragment.newInstanceWithUser(moduleName, userID, url));
                    } else if (getIntent().hasExtra("sub_id")){
                        // Long.parseLong throws NumberFormatException for a non-numeric or null
                        // sub_id; the catch below logs it to Crashlytics and leaves the container
                        // without a fragment.
                        addFragment ( R.id.fr_news, CommonModuleFragment.newInstanceWithSubId(moduleName, url,
                                Long.parseLong(subId)) );
                    } else if (getIntent().hasExtra("l_id")){
                        // Integer.parseInt follows the same pattern; createLocationIntent passes
                        // listId as a String, so it must hold a decimal int.
                        addFragment ( R.id.fr_news, CommonModuleFragment.newInstanceWithListId( moduleName,
                                Integer.parseInt(listId), url, countryName ) );
                    } else {
                        addFragment(R.id.fr_news, CommonModuleFragment.newInstanceByModule(moduleName, url));
                    }
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }

        Button overlayButton = overlayView.findViewById(R.id.btn_close_overlay);
        // The close button is looked up inside the overlay view, so the overlay layout must
        // contain btn_close_overlay.
        overlayButton.setOnClickListener(new CloseOverlayListener(this));

        // When ads are off, both the AdView and its holder are hidden so no empty strip remains;
        // when on, the request is started and then the listener is attached.
        if (ActUtils.shouldShowBannerAd(appConfig)){
            AdView bannerAd = findViewById(R.id.adView);

            bannerAd.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(bannerAd);

            bannerAd.setAdListener(new AdmobBannerListener(this));
        } else {
            ((AdView) findViewById(R.id.adView)).setVisibility(View.GONE);
            findViewById(R.id.ad_holder).setVisibility(View.GONE);
        }
    }

    /**
     * Plain module intent with the shared feed URL; with no other extras, onCreate falls through
     * to newInstanceByModule.
     */
    public static Intent createModuleIntent(Context source, String moduleName) {
        Intent intent = new Intent(source, ActivityCommonModules.class);
        intent.putExtra("module_name", moduleName);
        intent.putExtra("url", "https://www.newsportal.example/api/common/master_feed.asp");

        return intent;
    }

    public static Intent createUrlIntent(Context source, String moduleName, String url) {
        Intent intent = new Intent(source, ActivityCommonModules.class);
        intent.putExtra("module_name", moduleName);
        intent.putExtra("url", url);

        return intent;
    }

    /**
     * sub_id is stored as a String and parsed to long in onCreate.
     */
    public static Intent createSubIntent(Context source, String moduleName, String url, String subId) {
        Intent intent = new Intent(source, ActivityCommonModules.class);
        intent.putExtra("module_name", moduleName);
        intent.putExtra("url", url);
        intent.putExtra("sub_id", subId);

        return intent;
    }

    /**
     * Both the showQuery flag and the data item lead to newInstanceStatic, differing only in the
     * flag passed; either one outranks every other extra.
     */
    public static Intent createDataIntent(Context source, String moduleName, PostData data, boolean showQuery) {
        Intent intent = new Intent(source, ActivityCommonModules.class);
        intent.putExtra("module_name", moduleName);
        intent.putExtra("url", "https://www.newsportal.example/api/common/master_feed.asp");
        intent.putExtra("data", data);
        intent.putExtra("showSubmittedQueryStatically", showQuery);
        return intent;
    }

    /**
     * Unlike the other builders, this one takes the user id first and the context third.
     */
    public static Intent createUserIntent(String userID, String moduleName, Context source, String url) {
        Intent intent = new Intent(source, ActivityCommonModules.class);
        intent.putExtra("module_name", moduleName);
        intent.putExtra("url", url);
        intent.putExtra("user_id", userID);

        return intent;
    }

    /**
     * The only builder that sets c_name, which can replace the title in onCreate.
     */
    public static Intent createLocationIntent(String moduleName, String countryName, String listId, Context source) {
        Intent intent = new Intent(source, ActivityCommonModules.class);
        intent.putExtra("module_name", moduleName);
        intent.putExtra("c_name", countryName);
        intent.putExtra("url", "https://www.newsportal.example/api/common/master_feed.asp");
        intent.putExtra("l_id", listId);

        return intent;
    }

    @Override
    public void onDataSelected(PostData data) {
        // A null selection is reported to Crashlytics with the user's email and a newly created
        // NullPointerException, and no screen is opened.
        if(data==null){
            Crashlytics.setString("ActivityCommonModulesTesting",data==null?"data is null":data.getLinks());
            Crashlytics.setUserEmail(appConfig.getEmail());
            Crashlytics.logException(new NullPointerException());
            return;
        }
        // Module names equal to "forum" in any letter case open in the web screen; all others open
        // the details screen, with the module name passed as its third argument.
        if(data.getModuleName().toLowerCase().equals("forum")){
            Intent intent = ActivityCommonWeb.createIntent(this, data);
            startActivity(intent);
        } else {
            String url;
            url = data.getModuleName();
            Intent intent = ActivityDetailsModule.newIntent(this, data, url);
            startActivity(intent);
        }
    }

    @Override
    public void onItemPrimary(AppSettings item) {}

    @Override
    public void onItemUpdated(AppSettings item) {}

    @Override
    public void onItemAction(AppSettings item) {}

    @Override
    public void onDataChanged() {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled as Back, and the item is still passed on to super afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
