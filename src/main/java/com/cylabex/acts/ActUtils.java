/*
 * Static helpers shared across the app's screens: routing deep links and passed objects to the
 * right activity, reading build-time flags and codes from string resources, app version and device
 * identifiers, push-token registration and renewal, ad gating, a daily random section pick, and
 * opening the store or another app. Most methods keep no state of their own and read it from the
 * AppController singleton's resources and package info, from AppPreferences, or from Firebase
 * Remote Config. handleDeepLink is the main entry point: it parses a link, picks a branch by
 * scheme and first path segment, and starts one activity. Several helpers feed one another, such
 * as the UTM getters used in share and store URLs, getVersionCode used by renewGcmToken, and
 * openPlayStore used by launchAppOrStore. Failures are mostly caught locally and end in a null,
 * empty or default result instead of a thrown exception.
 */
package com.cylabex.acts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selbera.coaching.streams.ActivityStreams;
import com.selbera.coaching.subjectmaterialdetails.ActivitySubjectMaterialDetails;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;
import com.cylabex.acts.data.personal.DatabaseRepository;
import com.cylabex.acts.data.xml.XmlDataSource;
import com.cylabex.acts.data.network.NetworkRequestHandler;
import com.cylabex.acts.data.network.RemoteDataSource;
import com.cylabex.acts.leaderboard.ActivityLeaderBoard;
import com.cylabex.acts.modules.remote.ActivityCommonModules;
import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;
import com.cylabex.acts.products.ActivityInAppProducts;
import com.cylabex.acts.sectiondetails.ActivitySectionDetails;
import com.cylabex.acts.sections.ActivitySections;
import com.cylabex.acts.settings.ActivitySettings;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class ActUtils {
    /**
     * Log tag for the deep-link trace in handleDeepLink.
     */
    private static final String TAG = "Utility";

    /**
     * Returns true for every category without reading it; isDisabledFlag and isNotAvailable below
     * likewise return a fixed false.
     */
    public static boolean isAllowed(String category) {
        return true;
    }

    public static boolean isDisabledFlag() {
        return false;
    }

    public static boolean isNotAvailable(AppPreferences appPrefs) {
        return false;
    }

    public static void handleDeepLink(Context context, String link, String source, AppPreferences prefs, Object object) {
        try {
            String feed = null;
            if (link != null) {
                URI uri = new URI(link);
                // A relative link has no scheme; the empty fallback makes every scheme comparison
                // below fail, so nothing is started.
                String scheme = uri.getScheme() != null ? uri.getScheme() : "";

                // Splitting a path with a leading slash yields an empty first element, which is
                // why the first real segment sits at index 1 and an item id at index 2; a URI with
                // no path gives an empty array and an empty path.
                String[] segments = uri.getPath() != null ? uri.getPath().split("/") : new String[0];
                String path = segments.length >= 2 ? segments[1] : "";
                Log.d(TAG, "onClick: " + scheme + ":" + path);
                // Web links are not routed by path: the whole link goes into a post shown by the
                // details module.
                if(scheme.equals("http") || scheme.equals("https"))
                {
                    PostData post = new PostData();
                    post.setLinks(link);
                    Intent intent = ActivityDetailsModule.newIntent(context, post, "");
                    context.startActivity(intent);
                } else if (scheme.equals("ccicoaching")) {
                    // For this scheme the target is named by the host, not the path, and only the
                    // in-app products screen is recognised; any other host does nothing.
                    String host = uri.getHost();
                    if ("activity_in_app_subscriptions".equals(host))
                        context.startActivity(ActivityInAppProducts.newIntent(context));
                } else if (scheme.equals(context.getResources().getString(R.string.custom_uri_scheme)) || scheme.equals("common")) {
                    // Every link of the app's own scheme or the common scheme is logged before
                    // dispatch, keyed by app name and source, with the path segment as the value.
                    Answers.getInstance().logCustom(new CustomEvent("Navigation").putCustomAttribute(context.getResources().getString(R.string.app_name) + "-" + source, path));
                    switch (path) {
                        case "rules":
                            // The rules screen is the sections screen opened with a numeric code
                            // kept in resources; a non-numeric resource value ends in the
                            // NumberFormatException catch.
                            int rulesCode = Integer.parseInt(context.getResources().getString(R.string.rules_code));
                            context.startActivity(ActivitySections.createIntent(context, rulesCode));
                            break;
                        case "settings":
                            context.startActivity(ActivitySettings.createIntent(context));
                            break;
                        case "leaderboard":
                            Intent lbIntent = ActivityLeaderBoard.createIntent(context, "Leaderboard", null);
                            context.startActivity(lbIntent);
                            break;
                        case "sections_list":
                            context.startActivity(ActivitySections.createIntent(context));
                            break;
                        case "section":
                            // A missing third segment leaves sectionId null, and parseInt then
                            // throws NumberFormatException, which the outer catch swallows, so no
                            // screen opens.
                            String sectionId = segments.length >= 3 ? segments[2] : null;
                            Section section = new Section();
                            section.setId(Integer.parseInt(sectionId));
                            context.startActivity(ActivitySectionDetails.createIntent(context, section));
                            break;
                        case "articles":
                        case "news":
                        case "forum":
                        case "share_files":
                            // These four modules share one route: without an item id the module's
                            // list opens, with one the single item opens in the details module,
                            // e.g. /news/1057 opens item 1057 of news.
                            feed = segments.length >= 3 ? segments[2] : null;
                            PostData post = new PostData();

                            if (feed == null || feed.equals("")) {
                                Intent intentModule = ActivityCommonModules.createModuleIntent(context, path);
                                context.startActivity(intentModule);
                            } else {
                                post.setModuleName(path);
                                // The item id is parsed as a long; a non-numeric segment throws
                                // NumberFormatException and nothing opens.
                                post.setModItemId(Long.parseLong(feed));
                                post.setLinks(null);
                                Intent intent = ActivityDetailsModule.newIntent(context, post, path);
                                context.startActivity(intent);
                            }
                            break;
                        case "activity_in_app_subscriptions":
                            context.startActivity(ActivityInAppProducts.newIntent(context));
                            break;
                        case "jobs":
                            PostData post1 = new PostData();
                            // The jobs page is shown inside the app, marked shareable, with the
                            // jobs navigation label as its module name.
                            post1.setLinks("https://www.member-portal.example/jobs/jobs_list.asp");
                            post1.setModuleName(context.getResources().getString(R.string.str_nav_jobs));
                            post1.setShareable(true);
                            post1.setOpenInExternalBrowser(false);
                            context.startActivity(ActivityCommonWeb.createIntent(context, post1));
                            break;
                        case "share":
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.str_share_app_sub));
                            // The referrer value is URL-encoded as a whole so its own & and = stay
                            // inside one referrer parameter, e.g. utm_source=a&utm_campaign=b
                            // becomes utm_source%3Da%26utm_campaign%3Db.
                            String playStoreUrl = "utm_source=" + getUtmSourceShare() + "&utm_campaign=" + getUtmCampaignShare();
                            try {
                                sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.str_share_app_sub) + "\n http://play.google.com/store/apps/details?id=" + context.getPackageName() + "&referrer=" + URLEncoder.encode(playStoreUrl, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            sendIntent.setType("text/plain");
                            context.startActivity(sendIntent);
                            break;
                        case "cci_coaching":
                            // With no third segment the streams list opens for the member and
                            // qualification ids in prefs, so prefs must be non-null here;
                            // otherwise the segment is passed unparsed as the subjectMaterial
                            // extra.
                            feed = segments.length >= 3 ? segments[2] : null;
                            if (feed == null || feed.equals("")) {
                                Intent intentStream = ActivityStreams.createIntent(context, prefs.getMemberId(), prefs.getQualificationId());
                                context.startActivity(intentStream);
                            } else {
                                Intent intent = new Intent(context, ActivitySubjectMaterialDetails.class);
                                intent.putExtra("subjectMaterial", feed);
                                context.startActivity(intent);
                            }
                            break;
                        default:

                            // Any unrecognised path, including an empty one, falls back to the
                            // main screen.
                            Intent intent = MainActivity.createIntent(context);
                            context.startActivity(intent);
                            break;
                    }
                }

            } else if (object != null) {
                // Reached only when link is null; an object of any other type, or a null color,
                // opens nothing.
                String color = null;
                if (object instanceof AppSettings)
                    color = ((AppSettings) object).getColor();
                else if (object instanceof String)
                    color = (String) object;
                if (color != null) {
                    PostData post = new PostData();
                    post.setLinks(color);
                    Intent intent = ActivityDetailsModule.newIntent(context, post, "CCI Coaching");
                    context.startActivity(intent);
                }

            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads versionName of the app's own package; returns null when the lookup throws.
     */
    public static String getVersionName() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppController.getInstance().getPackageManager().getPackageInfo(AppController.getInstance().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }

        String versionName = packageInfo.versionName;
        String packageName = packageInfo.packageName;
        return versionName;
    }

    /**
     * Returns versionCode as decimal text, e.g. 57 gives "57", or null when the package lookup
     * throws; renewGcmToken compares this text with the code stored in prefs.
     */
    public static String getVersionCode() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppController.getInstance().getPackageManager().getPackageInfo(AppController.getInstance().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }

        String versionCode = String.valueOf(packageInfo.versionCode);
        return versionCode;
    }

    /**
     * Returns the api_level string resource unchanged; the next three getters do the same for
     * their own codes.
     */
    public static String getApiLevel() {
        return AppController.getInstance().getResources().getString(R.string.api_level);
    }

    public static String getAsCode() {
        return AppController.getInstance().getString(R.string.as_code);
    }

    public static String getActCode() {
        return AppController.getInstance().getString(R.string.act_code);
    }

    public static String getIndusCode() {
        return AppController.getInstance().getString(R.string.indus_code);
    }

    /**
     * Upper-cases only the first character and turns every underscore into a space, e.g.
     * share_files becomes Share files; the string must have at least one character, or substring
     * throws.
     */
    public static String capitalizeWords(String string) {

        String modifiedString = string.substring(0, 1).toUpperCase() + string.substring(1, string.length());
        return modifiedString.replace("_", " ");
    }

    /**
     * True only for the articles, news and share_files modules, and only while the
     * enable_native_commenting resource reads true; a null name gives false.
     */
    public static boolean isNativeCommentingSection(String modName) {
        return modName != null && (modName.equals("articles") || modName.equals("news") || modName.equals("share_files"))
                && Boolean.parseBoolean(AppController.getInstance().getApplicationContext().getResources().getString(R.string.enable_native_commenting));
    }

    public static boolean isGccCountriesEnabled() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.add_gcc_countries));
    }

    /**
     * Depth first: children are deleted before their directory, since File.delete fails on a
     * non-empty directory, and the first failure stops the walk and returns false, leaving the
     * rest in place. A plain file skips the loop and is deleted directly.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static boolean isSyncDisabled() {
        return Boolean.parseBoolean(AppController.getInstance().getApplicationContext().getResources().getString(R.string.disable_sync));
    }

    /**
     * The parent of the cache directory is the app's private data directory; every entry in it
     * except lib is deleted, which includes the databases and shared_prefs directories Android
     * keeps there.
     */
    public static void clearAppData(Context context) {
        // clearing app data

        File cacheDirectory = context.getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    boolean isSuccess = deleteRecursively(new File(applicationDirectory, fileName));
                    // The logged path is fixed text, not the real directory; isSuccess shows
                    // whether the entry was fully removed.
                    Log.i("TAG", "PersonalDBHelper: **************** File " + "/data/data/mypackage/" + fileName + " DELETED *******************" + isSuccess);
                }
            }
        }
    }

    public static void clearCachedData() {
        DatabaseRepository.resetInstance();
        RemoteDataSource.resetInstance();
        XmlDataSource.resetInstance();
        DataManager.resetInstance();
    }

    /**
     * Starts a bookmark sync through a freshly created repository; the listener receives the same
     * prefs and manager instances, and the null first argument is passed straight through.
     */
    public static void syncData(Context context) {
        AppPreferences prefs = new AppPreferences(context);
        DataManager dataManager = RepositoryFactory.createRepository(context);
        dataManager.syncBookmarks(null, new BookmarkSyncListener(prefs, dataManager));
    }

    /**
     * Returns the platform's ANDROID_ID setting for this device, which sendFcmTokenToServer sends
     * along with the token.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(AppController.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Posts the stored push id and qualification id for renewal only when push status is on and
     * the current version code differs from the one stored in prefs; otherwise nothing is sent.
     * SessionUpdateCallback handles the reply with the same prefs.
     */
    public static void renewGcmToken(Context context) {
        AppPreferences prefs = new AppPreferences(context.getApplicationContext());
        if (prefs.isGcmStatusOn() && !getVersionCode().equals(prefs.getAppVersionCode())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("gcm_id", prefs.getGcmRegId());
            params.put("qualification_id", prefs.getQualificationId());
            NetworkRequestHandler networkRequestHandler = new NetworkRequestHandler();
            networkRequestHandler.postRequest("https://www.member-portal.example/api/common/gcm_renew.asp", params, new SessionUpdateCallback(prefs));
        }
    }

    /**
     * Maps the three supported exam type ids to names and anything else to null; the id must not
     * be null, since a switch on a null String throws NullPointerException. isSupportedExamCode
     * accepts exactly these three ids.
     */
    public static String getExamTypeName(String examTypeId) {
        switch (examTypeId) {
            case "14":
                return "CPT";
            case "15":
                return "PCC";
            case "16":
                return "FINAL";
            default:
                return null;
        }
    }

    public static boolean isSupportedExamCode(String examCode) {
        return examCode.equals("14") || examCode.equals("15") || examCode.equals("16");
    }

    /**
     * A null token is replaced by the current Firebase instance token. The token is saved in prefs
     * even when it is still null, but the registration request with app version and device id is
     * posted only for a non-null token.
     */
    public static void sendFcmTokenToServer(String token) {
        Log.d("sendFCMTokenToServer", "sendFCMTokenToServer: Utility.send");
        if (token == null)
            token = FirebaseInstanceId.getInstance().getToken();
        AppPreferences appPrefs = new AppPreferences(AppController.getInstance().getApplicationContext());
        appPrefs.setGcmToken(token);
        HashMap<String, String> params = new HashMap<>();
        params.put("regId", token);
        params.put("app_ver", getVersionName());
        params.put("android_id", getAndroidId());
        if (token != null) {
            NetworkRequestHandler networkRequestHandler = new NetworkRequestHandler();
            networkRequestHandler.postRequest("https://www.member-portal.example/api/common/gcm_register.asp", params, new FcmTokenCallback());
        }
    }

    /**
     * Returns the raw update_via resource; the helpers below compare the same resource against
     * fixed codes.
     */
    public static String getUpdateVia() {
        return AppController.getInstance().getResources().getString(R.string.update_via);
    }

    public static boolean isUpdateVia19() {
        return AppController.getInstance().getResources().getString(R.string.update_via).equals("19");
    }

    /**
     * Only when update_via is 23 is the given link replaced by the Play Store page of this
     * package; for any other value it is returned unchanged, null included.
     */
    public static String getStoreUrlOrDefault(String link) {
        switch (AppController.getInstance().getResources().getString(R.string.update_via)) {
            case "23":
                link = "http://play.google.com/store/apps/details?id=" + getAppPackageName();
                break;
        }
        return link;
    }

    public static String getAppPackageName() {
        return AppController.getInstance().getPackageName();
    }

    /**
     * Returns the name of the first account of type com.google, or an empty string when there is
     * none or the lookup throws, since the empty catch keeps the default.
     */
    public static String getGoogleAccountName() {
        String email = "";
        try {
            AccountManager am = AccountManager.get(AppController.getInstance().getApplicationContext());
            Account[] accounts = am.getAccountsByType("com.google");
            if (accounts.length > 0) {
                email = accounts[0].name;
            }
        } catch (Exception e) {
        }


        return email;
    }

    /**
     * Replaces the five predefined XML entities, one pass each; &amp; goes first, so &amp;lt; ends
     * as < after the later pass. Numeric character references are left as they are.
     */
    public static String unescapeXml(String text) {
        return text.replace("&amp;", "&").replace("&quot;", "\"").replace("&apos;", "'").replace("&lt;", "<").replace("&gt;", ">");
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppController.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nis = connectivityManager.getActiveNetworkInfo();
        return (nis != null && nis.isConnected());
    }

    /**
     * Requires exactly ten characters, all digits, e.g. 9876543210 passes while +919876543210 or
     * 98765 43210 fail; a null number throws.
     */
    public static boolean isValidPhoneNumber(String number) {
        return number.length() == 10 && number.matches("\\d+");
    }

    /**
     * Probes the package manager: a found package returns true, and NameNotFoundException means it
     * is not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Three keys map to localized titles; any other key, Feed included, comes back unchanged. A
     * null cat throws at the switch before any case runs.
     */
    public static String getSectionTitle(String cat) {
        switch (cat) {
            case "share_files":
                return AppController.getInstance().getResources().getString(R.string.activity_title_files);
            case "forum":
                return AppController.getInstance().getResources().getString(R.string.activity_title_forum);
            case "Feed":
                return cat == null ? "" : cat;
            case "notice_circulars":
                return AppController.getInstance().getResources().getString(R.string.activity_title_notice);
            default:
                return cat;
        }
    }

    /**
     * Maps tax type ids to fixed labels; 111 and 114 both map to Rules, and unknown ids map to an
     * empty string. The context is not read.
     */
    public static String getTaxTypeName(String taxTypeId, Context context) {
        switch (taxTypeId) {
            case "1":
                return "Income Tax";
            case "18":
                return "Companies Act";
            case "109":
                return "CGST";
            case "110":
                return "IGST";
            case "111":
                return "Rules";
            case "114":
                return "Rules";
            default:
                return "";
        }
    }

    /**
     * sod logic and handling
     */
    public static String pickRandomSodIndex(int fromIndex, int toIndex, List<Section> sectionTitles, AppPreferences prefs) {
        // Returns today's section-of-the-day index as text, keeping one pick per act code per
        // calendar day. When the sod_enable remote flag is off, or date parsing fails, it returns
        // null.
        String randomIndex = null;
        // the caller passes the act's section code first: each act keeps the index picked from its own list
        int actCode = fromIndex;
        if (FirebaseRemoteConfig.getInstance().getBoolean(AppController.getInstance().getResources().getString(R.string.sod_enable_key))) {
            // the lowest index picked is always 2, whatever is passed in
            fromIndex = 2;
            // The upper bound is lowered by three, so with toIndex 20 picks range from 2 to 17
            // inclusive; sectionTitles must hold an entry at every index in that range.
            toIndex -= 3;
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                Date now = new Date();
                // Formatting to dd/MM/yyyy and parsing back drops the time of day, so two moments
                // on the same date compare equal.
                Date date_today = formatter.parse(formatter.format(now));
                Date existing_date = prefs.getSodDate(actCode) != null ? formatter.parse(formatter.format(prefs.getSodDate(actCode))) : null;
                // When the date matches the stored pick, the stored index is returned without
                // drawing again, so the choice stays stable for the whole day.
                if (existing_date != null && date_today.equals(existing_date))
                    return prefs.getSectionOfTheDay(actCode);
                // Math.random gives a value in [0,1), so with the example range (int)(r * 16) + 2
                // lies in 2..17.
                randomIndex = String.valueOf((int) (Math.random() * (toIndex - fromIndex + 1)) + fromIndex);
                // the blacklist is matched as plain text against both the index and the section id
                while (FirebaseRemoteConfig.getInstance().getString(AppController.getInstance().getResources().getString(R.string.sod_blacklist_key)).contains(randomIndex)
                        || FirebaseRemoteConfig.getInstance().getString(AppController.getInstance().getResources().getString(R.string.sod_blacklist_key)).contains(String.valueOf(sectionTitles.get(Integer.parseInt(randomIndex)).getId()))) {
                    // Redraws until neither the index text nor the id of the section at that index
                    // appears anywhere in the blacklist string; because matching is by substring,
                    // a blacklist of 12 also rejects indexes 1 and 2.
                    randomIndex = String.valueOf((int) (Math.random() * (toIndex - fromIndex + 1)) + fromIndex);
                }
                // The pick is stored with the current time under the act code, so the next call on
                // the same day returns it.
                prefs.setSectionOfTheDay(randomIndex, now, actCode);
            } catch (ParseException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
        return randomIndex;
    }

    /**
     * True for six or more characters; a null string throws.
     */
    public static boolean hasMinimumLength(String string) {
        return string.length() > 5;
    }

    public static boolean isFullSectionAdEnabled(AppPreferences appPreferences) {
        return appPreferences.isFullSectionAdEnabled();
    }

    public static boolean isFullWebviewEnabled(AppPreferences appPreferences) {
        return appPreferences.isFullWebviewAdEnabled();
    }

    public static int getFeedAdCount(AppPreferences appPreferences) {
        AppController.getInstance().getResources().getString(R.string.ad_unit_id_it_feed_native).equals("");
        appPreferences.getNativeAdMode();
        return 0;

    }

    /**
     * Builds a default Google Mobile Ads request with no targeting and loads it into the given
     * view.
     */
    public static void loadAdRequest(AdView view) {
        AdRequest adRequest = new AdRequest.Builder().build();
        view.loadAd(adRequest);
    }

    /**
     * A banner is shown only when prefs enable it and the banner ad unit resource is non-empty;
     * the log prints the pref alone.
     */
    public static boolean shouldShowBannerAd(AppPreferences appPreferences) {
        boolean bannerAdUnitEmpty = AppController.getInstance().getResources().getString(R.string.ad_unit_id_banner).equals("");
        boolean bannerAdEnabled = appPreferences.isBannerAdEnabled() && !bannerAdUnitEmpty;
        Log.d("Utility", "showBannerAd: " + appPreferences.isBannerAdEnabled());
        return bannerAdEnabled;
    }

    /**
     * Returns 0 when the module name occurs, ignoring case, anywhere within that remote config
     * string, and otherwise the ad level stored in prefs; e.g. a value News,Forum with moduleName
     * news gives 0.
     */
    public static int getAdPosition(AppPreferences appPreferences, FirebaseRemoteConfig firebaseRemoteConfig, String moduleName) {
        int adLevel = appPreferences.getCoachingAdLevel();
        String hideCciAddIn = firebaseRemoteConfig.getString("hide_cci_add_in");
        return hideCciAddIn.toLowerCase().contains(moduleName.toLowerCase()) ? 0 : adLevel;
    }

    /**
     * Maps lowercase country keys to dialing prefixes with a plus sign; other keys, including
     * differently cased ones, give an empty string.
     */
    public static String getCountryCode(String countryId) {
        switch (countryId) {
            case "qatar":
                return "+974";
            case "ksa":
                return "+966";
            case "bahrain":
                return "+973";
            case "oman":
                return "+968";
            case "uae":
                return "+971";
            default:
                return "";
        }
    }

    /**
     * Each UTM getter returns one string resource as is; the share pair feeds the share link in
     * handleDeepLink and the rate-popup pair feeds the fallback URL in openPlayStore.
     */
    public static String getUtmSourceShare() {
        return AppController.getInstance().getString(R.string.utm_source_share);
    }

    public static String getUtmSourceShareContest() {
        return AppController.getInstance().getString(R.string.utm_source_share_contest);
    }

    public static String getUtmSourceHsn() {
        return AppController.getInstance().getString(R.string.utm_source_hsn);
    }

    public static String getUtmSourceHsnCalculator() {
        return AppController.getInstance().getString(R.string.utm_source_hsn_calculator);
    }

    public static String getUtmSourceRateUs() {
        return AppController.getInstance().getString(R.string.utm_source_rate_us);
    }

    public static String getUtmSourceRatePopup() {
        return AppController.getInstance().getString(R.string.utm_source_rate_popup);
    }

    public static String getUtmSourceSac() {
        return AppController.getInstance().getString(R.string.utm_source_sac);
    }

    public static String getUtmSourceSection() {
        return AppController.getInstance().getString(R.string.utm_source_section);
    }

    public static String getUtmCampaignHsn() {
        return AppController.getInstance().getString(R.string.utm_campaign_hsn);
    }

    public static String getUtmCampaignHsnCalculator() {
        return AppController.getInstance().getString(R.string.utm_campaign_hsn_calculator);
    }

    public static String getUtmCampaignRateUs() {
        return AppController.getInstance().getString(R.string.utm_campaign_rate_us);
    }

    public static String getUtmCampaignRatePopup() {
        return AppController.getInstance().getString(R.string.utm_campaign_rate_popup);
    }

    public static String getUtmCampaignSac() {
        return AppController.getInstance().getString(R.string.utm_campaign_sac);
    }

    public static String getUtmCampaignSection() {
        return AppController.getInstance().getString(R.string.utm_campaign_section);
    }

    public static String getUtmCampaignShare() {
        return AppController.getInstance().getString(R.string.utm_campaign_share);
    }

    public static String getUtmCampaignShareContest() {
        return AppController.getInstance().getString(R.string.utm_campaign_share_contest);
    }

    /**
     * Boolean.parseBoolean is true only for true in any letter case, so a misspelled resource
     * value reads as false; the resource flags below follow the same rule.
     */
    public static boolean isAsInViewPager() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.as_in_view_pager));
    }

    public static boolean isArticlesInViewPager() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.articles_in_view_pager));
    }

    public static boolean isFilesInViewPager() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.files_in_view_pager));
    }

    public static boolean isForumsInViewPager() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.forums_in_view_pager));
    }

    public static boolean isIndasInViewPager() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.indas_in_view_pager));
    }

    public static boolean isSectionsInViewPager() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.sections_in_view_pager));

    }

    public static boolean isShowRelatedContents() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.flag_show_related_contents));
    }

    /**
     * Reports the leaderboard visibility flag stored in prefs.
     */
    public static boolean isLoggedIn(AppPreferences prefs) {
        return prefs.isShowLeaderboard();
    }

    public static boolean isChapterwiseAvailable() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.chapterwise_available));
    }

    public static boolean isMultiActionFloatingMenuEnabled() {
        return Boolean.parseBoolean(AppController.getInstance().getString(R.string.enable_multi_action_floating_menu));
    }

    public static boolean isRatingEnabled() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.enable_rating));
    }

    /**
     * Returns Home only for the articles module when update_via is 14, else null; modName must not
     * be null.
     */
    public static String getHomeLabel(Context context, String modName) {
        return modName.equals("articles") && getUpdateVia().equals("14") ? "Home" : null;
    }

    /**
     * Tries the market scheme first; when no activity handles it, ActivityNotFoundException falls
     * back to the web store page with the rate-popup UTM values.
     */
    public static void openPlayStore(Context currentActivity, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // To count with Play market backstack, After pressing back button,
            // to taken back to our application, we need to add following flags to intent.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            currentActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            currentActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName + "?&utm_source=" + getUtmSourceRatePopup() + "&utm_campaign=" + getUtmCampaignRatePopup())));
        }
    }


    /**
     * Try to open the app if installed else open store
     */
    public static void launchAppOrStore(Context context, String packageName) {
        // getLaunchIntentForPackage returns null for a package without a launch entry; the failing
        // start is caught by the broad catch, which opens the store instead.
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            openPlayStore(context, packageName);
        }
    }

    /**
     * setup notification menu item
     *
     * @param menu: menu object
     */
    public static void setupNotificationMenu(Menu menu, BaseActivity activity) {
        AppPreferences pref = new AppPreferences(activity);
        int notifCount = pref.getNoOfNotifications();
        // Replaces the notification item's action view with the count layout on each call, so the
        // menu must already contain action_notification.
        MenuItemCompat.setActionView(menu.findItem(R.id.action_notification), R.layout.feed_update_count);

        View actionView = menu.findItem(R.id.action_notification).getActionView();
        Button tvNotificationCount = (Button) actionView.findViewById(R.id.notif_count);
        // The count button is made visible only for a positive count; at zero it keeps the
        // layout's own visibility, but its text is still set to 0.
        if (notifCount > 0)
            tvNotificationCount.setVisibility(View.VISIBLE);
        tvNotificationCount.setText(String.valueOf(notifCount));

        // Clicks on the whole action view, not just the count button, go to the listener with
        // these prefs and this activity.
        actionView.setOnClickListener(new NotificationsClickListener(pref, activity));
    }

    public static boolean isAppGuideEnabled() {
        return Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.enable_app_guide));
    }

    /**
     * Builds the avatar image URL from the avatar name with a .jpg suffix; the name is inserted
     * without encoding.
     */
    public static String getAvatarUrl(String avatar) {
        return "https://www.member-portal.example/img/avatars/my_avatars/" + avatar + ".jpg";
    }

    /**
     * Negation of isSectionsInViewPager, read from the same resource.
     */
    public static boolean isSectionsPagerDisabled() {
        return !Boolean.parseBoolean(AppController.getInstance().getResources().getString(R.string.sections_in_view_pager));
    }
}
