/*
 * Hosts the app's main screen: a toolbar, a navigation drawer, a tabbed pager, a floating action
 * menu and a banner ad, and routes what fragments pick to other screens through the inherited
 * navigator. onCreate wires these up in a fixed order: update check, remote config fetch, billing,
 * preferences, interstitial ad, toolbar, tutorial, drawer and then tabs. The shouldExit and
 * backPressedOnce fields steer the back button, and resumed decides whether the update dialog may
 * be shown. Settings that fragments deliver drive drawer menu visibility and the update and
 * profile prompts. PDF sections first pass a storage-permission check, then are copied out of the
 * assets and opened in an external viewer.
 */
package com.cylabex.acts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.transition.Slide;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.kobakei.ratethisapp.RateThisApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.Chapters.ChaptersFragment;
import com.cylabex.acts.billing.BillingClientWrapper;
import com.cylabex.acts.billing.BillingHelper;
import com.cylabex.acts.billing.ContentCallbacks;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.dialogs.ConfirmDialog;
import com.cylabex.acts.fcm.NotificationChannelHelper;
import com.cylabex.acts.modules.remote.CommonModuleFragment;
import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;
import app.listeners.NavigationDrawerHelper;
import com.cylabex.acts.sections.SectionListFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import com.crashlytics.android.Crashlytics;

public class MainActivity extends BaseActivity implements SectionListFragment.SectionCallback, NavigationView.OnNavigationItemSelectedListener, ChaptersFragment.OnChapterSelectedListener, CommonModuleFragment.DataSelectListener, CommonModuleFragment.ItemActionListener, ContentCallbacks {
    /**
     * Request code that the update listeners pass to startUpdateFlowForResult; onActivityResult
     * tests the literal 1, which matches it.
     */
    static final int MY_REQUEST_CODE_UPDATE = 1;
    /**
     * Bundle key under which shouldExit survives recreation; both onCreate and
     * onRestoreInstanceState read it back.
     */
    private static final String SHOULD_EXIT_EXTRA = "should_exit";
    /**
     * Last settings delivered by onAppSettingsLoaded; it is null until the first delivery and is
     * passed unchanged to the drawer click handler.
     */
    private AppSettings currentData;
    private ConfirmDialog dialog;
    private TextView adLabel;
    AppPreferences helper;
    FloatingActionMenu floatingMenu;
    private BillingHelper billingHelper;
    private BillingClientWrapper billingManager;
    private FloatingActionButton queryButton;
    private FloatingActionButton articleButton;
    /**
     * The first back press on the home screen sets this and posts a ResetBackPressFlag task 2000
     * ms later; a press while it is still set calls super.onBackPressed.
     */
    boolean backPressedOnce = false;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private android.support.v7.app.AlertDialog alertDialog;
    /**
     * True between onResume and onPause; checkAppUpdate only shows its dialog while this is true,
     * because showing a fragment dialog after state has been saved can throw.
     */
    private boolean resumed;
    /**
     * Starts true; when it is false and the section list is showing, back reloads the section list
     * and sets it true instead of leaving.
     */
    private boolean shouldExit = true;
    private NavigationView navView;
    private SharedPreferences prefs;
    /**
     * Asset file name of the PDF waiting for storage permission; onRequestPermissionsResult opens
     * it once permission comes back.
     */
    private String pendingPdfUrl;
    private ViewPager viewPager;
    FirebaseRemoteConfig remoteConfig;
    private Toolbar toolbar;
    com.google.android.play.core.appupdate.AppUpdateManager updateManager;
    /**
     * Recomputed on every onResume from ActUtils.shouldShowBannerAd and read by
     * updateAdVisibility.
     */
    private boolean hasAds = false;
    private View yellowStrip;
    private InterstitialAd interstitialAd;
    private NotificationChannelHelper notificationHelper;

    static {
        // Runs once when the class loads, so AppCompat can use vector drawables from resources
        // before any instance inflates its views.
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Copies assets/files/<filename> to the root of external storage and replaces any file of the
     * same name there; the write needs the storage permission that onSectionSelected requests
     * first.
     */
    private void copyAssetToStorage(String filename) throws IOException {
        InputStream open = getAssets().open("files/" + filename);
        FileOutputStream fileOutputStream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/" + filename);
        copyStream(open, fileOutputStream);
        open.close();
        fileOutputStream.flush();
        fileOutputStream.close();
    }

    /**
     * The asset is copied only when no file of that name exists yet, so a copy made earlier is
     * reused as it is and never refreshed.
     */
    private void openPdf(String filename) throws IOException {
        if (!new File(Environment.getExternalStorageDirectory() + "/" + filename).exists()) {
            copyAssetToStorage(filename);
        }
        File f = new File(Environment.getExternalStorageDirectory() + "/" + filename);
        Uri pdfPath = GenericFileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".com.cylabex.acts.provider", f);
        Intent pdfIntent = new Intent("android.intent.action.VIEW");
        pdfIntent.setDataAndType(pdfPath, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // addFlags keeps the earlier flag and adds read access, which the viewer needs to open the
        // content URI.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // This starts from the application context, not the activity, so the new-task flag set
            // above is required.
            getApplicationContext().startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "NO Pdf Viewer", Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchRemoteConfig() {
        // No caching in developer mode, otherwise cache for an hour
        long cacheExpiration = this.remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0L : 3600L;
        // onCreate turns developer mode off, so cacheExpiration comes out as 3600 seconds, and a
        // fetch within an hour of the last successful one is served from cache;
        // MainActivityFetchListener gets the result.
        this.remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new MainActivityFetchListener(this));
    }

    private void setupTransitions() {
        // Window transitions exist only from Lollipop on; older devices keep the default
        // animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide();
            slide.setDuration(1000);
            getWindow().setExitTransition(slide);
            getWindow().setEnterTransition(slide);
        }
    }

    /**
     * Tries the store app's market: scheme first; when no app can handle it, it falls back to the
     * web listing with UTM source and campaign values from ActUtils. RatingPopupListener calls it
     * when the user agrees to rate.
     */
    final void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        try {
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName() + "?&utm_source=" + ActUtils.getUtmSourceRateUs() + "&utm_campaign=" + ActUtils.getUtmCampaignRateUs())));
        }
    }

    /**
     * Builds a three-step guide: the toolbar search item, a fixed rectangle for the drawer, and
     * the invisible view for the query button, each with the accent outer circle. The sequence is
     * built on every call but starts only on a first run with the app guide enabled.
     */
    private void showTutorial() {
        SpannableString spannableStringBuilder = new SpannableString("It allows you to go back, sometimes");
        spannableStringBuilder.setSpan(new StyleSpan(2), spannableStringBuilder.length() - 9, spannableStringBuilder.length(), 0);
        getWindowManager().getDefaultDisplay();
        Drawable icon = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.ic_help_outline_black_24dp);
        // The bounds are in pixels, from left 20, top 30 to right 130, bottom 210, so the target
        // is 110 by 180 pixels on every screen density.
        Rect navDrawer = new Rect(20, 30, 130, 210);
        int querY = findViewById(R.id.menu_item_query).getRight();
        int querYs = findViewById(R.id.menu_item_query).getBottom();
        new Rect(querY, querYs, 60, 60);
        TapTargetSequence sequence = new TapTargetSequence(this);
        TapTarget[] targets = new TapTarget[3];
        TapTarget searchTarget = TapTarget.forToolbarMenuItem(this.toolbar, R.id.action_search, "Search sections, articles , news etc", "If your are on sections tab , only sections will be searched and in others tabs articles,news etc will be searched");
        searchTarget.dimColor(android.R.color.black);
        searchTarget.outerCircleColor(R.color.colorAccent);
        searchTarget.textColor(android.R.color.black);
        searchTarget.tintTarget(true);
        searchTarget.drawShadow(true);
        searchTarget.id(2);
        targets[0] = searchTarget;
        TapTarget nav = TapTarget.forBounds(navDrawer, "Navigation menu", "Explore the complete app from here");
        nav.drawShadow(true);
        nav.icon(icon);
        nav.outerCircleColor(R.color.colorAccent);
        nav.tintTarget(true);
        nav.id(4);
        targets[1] = nav;
        TapTarget queryTrget = TapTarget.forView(findViewById(R.id.invisible), "Ask a query or post an article", "Do you have any query ! ask the experts . And share your knowledge with others with an article.");
        queryTrget.tintTarget(true);
        queryTrget.drawShadow(true);
        queryTrget.outerCircleColor(R.color.colorAccent);
        queryTrget.id(5);
        targets[2] = queryTrget;
        sequence.targets(targets);
        sequence.listener(new TapTargetListener(this));
        // When the user cancels one target, the sequence goes on to the next instead of ending.
        sequence.continueOnCancel(true);
        // onCreate bumps helper's first-run counter before it calls this, so isFirstRun sees the
        // current launch.
        if (this.helper.isFirstRun() && ActUtils.isAppGuideEnabled()) {
            sequence.start();
        }
    }

    /**
     * The public key is read from remote config under a name kept in a string resource. The fetch
     * started just before has not finished yet, so the value is the cached one or the XML default.
     * PurchaseListener receives the purchase results.
     */
    private void setupBilling() {
        String publicKey = this.remoteConfig.getString(getResources().getString(R.string.base_64_key_name));
        this.billingHelper = new BillingHelper(this);
        this.billingManager = new BillingClientWrapper(this, publicKey, new PurchaseListener(this));
    }

    @Override
    public void updateAdVisibility() {
        if (this.hasAds) {
            AdView popup = (AdView) findViewById(R.id.adView);
            popup.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(popup);
            popup.setAdListener(new MainActivityAdListener(this));
            return;
        }
        findViewById(R.id.adView).setVisibility(View.GONE);
        findViewById(R.id.ad_holder).setVisibility(View.GONE);
        ((ViewGroup.MarginLayoutParams) this.viewPager.getLayoutParams()).bottomMargin = 0;
        ((ViewGroup.MarginLayoutParams) this.floatingMenu.getLayoutParams()).setMargins(0, 0, 5, 5);
        // Changing the margins only edits the params object; requestLayout makes the menu measure
        // and lay out again with them.
        this.floatingMenu.requestLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the update flow's request code is handled here; any result other than -1 is logged
        // to Crashlytics together with the code.
        if (requestCode == 1 && resultCode != -1) {
            Crashlytics.log("Update flow failed! Result code: " + resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.drawerLayout == null || !this.drawerLayout.isDrawerOpen(3)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if ((fragment instanceof SectionListFragment) && !this.shouldExit) {
                this.shouldExit = true;
                replaceFragmentWithAnimation(R.id.container, SectionListFragment.newInstance());
            } else if (fragment instanceof ReadyCheck) {
                if (((ReadyCheck) fragment).isReady()) {
                    replaceFragmentWithAnimation(R.id.container, SectionListFragment.newInstance());
                    return;
                }
                if (this.backPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                this.backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The Handler is created on the main thread, so the delayed task runs on the main
                // looper.
                new Handler().postDelayed(new ResetBackPressFlag(this), 2000);
            } else if (this.backPressedOnce) {
                super.onBackPressed();
            } else {
                this.backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new ResetBackPressFlag(this), 2000);
            }
        } else {
            this.drawerLayout.closeDrawers();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // Logs a Base64 SHA digest of each signing certificate of the package that ActUtils
            // names; a missing package or algorithm is caught and ignored.
            for (Signature signature : getPackageManager().getPackageInfo(ActUtils.getAppPackageName(), 64).signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(digest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
        this.updateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);
        // Asks Play for update info; UpdateAvailableListener may start an immediate update from
        // it.
        this.updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateAvailableListener(this));
        this.notificationHelper = new NotificationChannelHelper(this);
        FirebaseInstanceId.getInstance().getToken();
        Log.d("MainActivity", "onCreate: " + FirebaseInstanceId.getInstance().getToken());
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Developer mode stays off, which makes fetchRemoteConfig pick the one-hour cache.
        settingsBuilder.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        this.remoteConfig.setConfigSettings(settings);
        // Defaults are set before the fetch and before setupBilling reads its key, so a value
        // exists even if no fetch has completed.
        this.remoteConfig.setDefaults(R.xml.remote_config);
        fetchRemoteConfig();
        setupBilling();
        this.helper = new AppPreferences(this);
        // Counted only on a fresh start, not when the activity is rebuilt from saved state, such
        // as after a rotation.
        if (savedInstanceState == null) {
            this.helper.incrementFirstRun();
        }
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial_section));
        // The interstitial is loaded up front so that onSectionSelected can show it at once.
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        if (savedInstanceState != null && savedInstanceState.containsKey(SHOULD_EXIT_EXTRA)) {
            this.shouldExit = savedInstanceState.getBoolean(SHOULD_EXIT_EXTRA);
        }
        this.toolbar = (Toolbar) findViewById(R.id.appBar);
        // The toolbar and its menu must be in place before showTutorial, which targets the search
        // menu item.
        this.toolbar.inflateMenu(R.menu.main);
        setSupportActionBar(this.toolbar);
        setupTransitions();
        this.prefs = getSharedPreferences("act_pref", MODE_PRIVATE);
        // The resource text goes through Boolean.parseBoolean, so only "true" in any letter case
        // turns the guide on; "yes" or "1" turn it off.
        if (Boolean.parseBoolean(getResources().getString(R.string.show_set_up_guide))) {
            showTutorial();
        }
        // This only logs the state; nothing is sent here.
        if (!this.helper.isTokenSent()) {
            Log.d("FCMInstanceIdService", "onCreate: " + this.helper.isTokenSent());
        }
        NavigationDrawerHelper.setupDrawerHeader(this, this.navigator, this.helper);
        if (ActUtils.isRatingEnabled()) {
            // RateThisApp takes its prompt criteria here; onStart runs the check that may show the
            // dialog.
            RateThisApp.Config ratingConfig = new RateThisApp.Config(10, 15);
            ratingConfig.setTitle(R.string.rateing_popup_title);
            ratingConfig.setMessage(R.string.rateing_popup_msg);
            ratingConfig.setYesButtonText(R.string.rateing_popup_positive_btn_txt);
            ratingConfig.setCancelButtonText(R.string.rateing_popup_negative_btn_txt);
            ratingConfig.setNoButtonText(R.string.rateing_popup_cancel_btn_txt);
            RateThisApp.init(ratingConfig);
            // RatingPopupListener handles the yes, no and cancel buttons.
            RateThisApp.setCallback(new RatingPopupListener(this));
        }
        setToolbarTitle(getString(R.string.app_name_2));
        this.yellowStrip = findViewById(R.id.view_yellow_strip);
        this.adLabel = (TextView) findViewById(R.id.tv_oc_ad);
        this.floatingMenu = (FloatingActionMenu) findViewById(R.id.menu_floating);
        this.queryButton = (FloatingActionButton) findViewById(R.id.menu_item_query);
        this.articleButton = (FloatingActionButton) findViewById(R.id.menu_item_article);
        this.navView = (NavigationView) findViewById(R.id.nav_view);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.setDrawerListener(this.drawerToggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        this.drawerToggle.syncState();
        // The menu is set visible only when the feature is on; otherwise the layout's own
        // visibility stays.
        if (ActUtils.isMultiActionFloatingMenuEnabled()) {
            this.floatingMenu.setVisibility(View.VISIBLE);
        }
        // The first-launch overlay needs the firstrun flag still unset and a drawable named
        // overlay_image in this build, since getIdentifier returns 0 when there is none. The
        // overlay flag set here makes onResume open the drawer once and then clear it.
        if (this.prefs.getBoolean("firstrun", true) && getResources().getIdentifier("overlay_image", "drawable", getPackageName()) != 0) {
            Snackbar.make(findViewById(android.R.id.content), "Swipe from left edge for more features", Snackbar.LENGTH_LONG).show();
            this.prefs.edit().putBoolean("firstrun", false).commit();
            this.prefs.edit().putBoolean("overlay", true).commit();
            startActivity(new Intent(this, ActivityOverlay.class));
        }
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        // Tabs are set up only after viewPager is assigned; updateAdVisibility later changes this
        // pager's margins.
        NavigationDrawerHelper.setupTabs(this, this.viewPager);
        // Data syncs only when the device is online and sync is not turned off.
        if (new ActUtils().isNetworkConnected() && !ActUtils.isSyncDisabled()) {
            ActUtils.syncData(this);
        }
        this.queryButton.setOnClickListener(new ShareClickListener(this));
        this.articleButton.setOnClickListener(new CreateArticleClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // onDestroy can run without setupBilling having finished, so the wrapper is released only
        // when it exists.
        if (this.billingManager != null) {
            this.billingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // resumed is cleared first so that no later checkAppUpdate shows a dialog while the
        // activity is paused.
        this.resumed = false;
        if (this.dialog != null && this.dialog.isVisible()) {
            this.dialog.dismiss();
        }
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 comes from onSectionSelected. The remembered PDF opens only when the
        // first grant result is 0; an empty result array, as on a cancelled request, opens
        // nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            try {
                openPdf(this.pendingPdfUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(SHOULD_EXIT_EXTRA)) {
            this.shouldExit = savedInstanceState.getBoolean(SHOULD_EXIT_EXTRA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        if (this.prefs.getBoolean("overlay", false)) {
            this.drawerLayout.openDrawer(3);
            this.prefs.edit().putBoolean("overlay", false).commit();
        }
        // hasAds is refreshed here, but the banner changes only on the next onDataChanged, which
        // calls updateAdVisibility.
        this.hasAds = ActUtils.shouldShowBannerAd(this.helper);
        if (this.updateManager != null) {
            // Update info is asked for again on every resume, so UpdateDownloadedListener can
            // resume an immediate update already in progress.
            this.updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateDownloadedListener(this));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putBoolean(SHOULD_EXIT_EXTRA, this.shouldExit);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (ActUtils.isRatingEnabled()) {
            // onStart records the launch for the rating criteria, then shows the dialog if they
            // are met.
            RateThisApp.onStart(this);
            RateThisApp.showRateDialogIfNeeded(this);
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    @Override
    public void onAppSettingsLoaded(AppSettings data) {
        this.currentData = data;
        if (this.navView != null) {
            NavigationDrawerHelper.updateMenuVisibility(data, this.navView);
        }
    }

    @Override
    public void onItemUpdated(AppSettings item) {
        onAppSettingsLoaded(item);
    }

    @Override
    public void onItemAction(AppSettings item) {
        // The settings from an item action go to the update prompt, and those from an item's
        // primary action go to the profile prompt.
        checkAppUpdate(item);
    }

    @Override
    public void onItemPrimary(AppSettings item) {
        checkProfileUpdate(item);
    }

    @Override
    public void onDataChanged() {
        updateAdVisibility();
    }

    @Override
    public void checkAppUpdate(AppSettings data) {
        try {
            if (data.getPosition() == AppSettings.sDefault) {
                if (AppSettings.isEnabled()) {
                    if (this.dialog == null || !this.dialog.isVisible()) {
                        this.dialog = ConfirmDialog.newInstance("notification_off", getResources().getString(R.string.update_app_title), getResources().getString(R.string.update_app_msg));
                        this.dialog.setCancelable(false);
                        this.dialog.setListener(new UpdateToggleListener(this));
                        if (this.resumed) {
                            this.dialog.show(getSupportFragmentManager(), "Update App");
                        }
                        AppSettings.setEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        ((TextView) this.toolbar.findViewById(R.id.tvTitle)).setText(title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads store shouldExit under the same key that onCreate and
        // onRestoreInstanceState read.
        outState.putBoolean(SHOULD_EXIT_EXTRA, this.shouldExit);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and closes neither stream; the caller does
     * that. Example: a 2500-byte asset is written as 1024, 1024 and then 452 bytes.
     */
    private void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = input.read(buffer);
            if (read != -1) {
                output.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // currentData is null until some settings are loaded, and it is passed to the helper even
        // then.
        return NavigationDrawerHelper.handleNavigationClick(this, item.getItemId(), this.currentData, item, this.drawerLayout);
    }

    @Override
    public void onChapterSelected(Chapter chapter) {
        this.navigator.openSections(this, chapter, -100, null);
    }

    @Override
    public void onDataSelected(PostData data) {
        if (data == null) {
            Crashlytics.setString("ActivityMainTesting", data == null ? "data is null" : data.getLinks());
            Crashlytics.setUserEmail(this.helper.getEmail());
            Crashlytics.logException(new NullPointerException());
            return;
        }
        if (data.getModuleName().toLowerCase().equals("forum")) {
            startActivity(ActivityCommonWeb.createIntent(this, data));
        } else {
            startActivity(ActivityDetailsModule.newIntent(this, data, data.getModuleName()));
        }
    }

    @Override
    public void checkProfileUpdate(AppSettings data) {
        // Opens the profile dialog only when the profile is incomplete and the item's index is 1.
        if (this.helper.isProfileIncomplete() && data.getIndex() == 1) {
            this.navigator.openUpdateProfile(this, R.style.UpdateProfileInfoThemeDialog);
        }
    }

    @Override
    public void onSectionSelected(Section section, Bundle args) {
        // The interstitial shows before any navigation, for every section, while the helper allows
        // it.
        if (ActUtils.isFullSectionAdEnabled(this.helper)) {
            this.interstitialAd.show();
        }
        // A chapter name such as "guide.pdf" counts as an asset file name; it is stored in
        // pendingPdfUrl before the permission check so the permission callback can open it later.
        if (section.getChapterName() != null && section.getChapterName().contains(".pdf")) {
            try {
                this.pendingPdfUrl = section.getChapterName();
                if (android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // When a rationale is due, an indefinite snackbar offers Retry through
                    // StoragePermissionListener; otherwise the permission is requested with code
                    // 1, which onRequestPermissionsResult handles.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "We need storage permission display this document", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("Retry", new StoragePermissionListener(this));
                        snackbar.show();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                } else {
                    this.pendingPdfUrl = section.getChapterName();
                    openPdf(section.getChapterName());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Sections that are not PDFs open in the details pager with the arguments the fragment
            // passed.
            this.navigator.openSectionDetailsWithVP(this, section, args);
        }
    }
}
