/*
 * Wires the app's navigation drawer and main tab pager to the rest of the app. setupDrawerHeader
 * fills the drawer header from stored profile preferences and registers the hosting activity as
 * the item listener, whose callbacks are expected to reach handleNavigationClick.
 * handleNavigationClick maps each menu id to a screen through the activity's ActivityNavigator,
 * direct intents or store links, and logs most choices as a "Navigation" analytics event.
 * setupTabs builds the ViewPager's fragment list from feature flags. updateMenuVisibility shows or
 * relabels optional drawer items from AppSettings values.
 */
package app.listeners;

import android.support.v4.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import com.selbera.coaching.search.ActivitySearch;
import com.selbera.coaching.streams.ActivityStreams;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppConfig;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.Chapters.ChaptersFragment;
import com.cylabex.acts.adapters.TabPagerAdapter;
import com.cylabex.acts.avatar.AvatarGenerator;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.downloads.ActivityDownloads;
import com.cylabex.acts.inbox.ActivityInbox;
import com.cylabex.acts.leaderboard.ActivityLeaderBoard;
import com.cylabex.acts.modules.remote.ActivityCommonModules;
import com.cylabex.acts.modules.remote.CommonModuleFragment;
import com.cylabex.acts.navigation.ActivityNavigator;
import com.cylabex.acts.sections.SectionListFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Stateless group of static helpers; every method takes the Activity or Context it works on, so
 * nothing is kept between calls.
 */
public class NavigationDrawerHelper {

    /**
     * The activity must implement NavigationView.OnNavigationItemSelectedListener, or the cast
     * below throws ClassCastException. The navigator argument is not read here.
     */
    public static void setupDrawerHeader(Activity activity, ActivityNavigator navigator, AppPreferences preferences){
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        // Registers the activity itself as the drawer's item listener, so item taps go to the
        // activity, not to this helper.
        navigationView.setNavigationItemSelectedListener((NavigationView.OnNavigationItemSelectedListener) activity);

        // Index 0 is the first header view; the header must exist, or the following findViewById
        // calls fail on a null header.
        ViewGroup header = (ViewGroup) navigationView.getHeaderView(0);
        ImageView imgProfile = (ImageView) header.findViewById(R.id.img_profile);
        TextView tvName = (TextView) header.findViewById(R.id.tv_name);
        TextView tvEmail = (TextView) header.findViewById(R.id.tv_email);

        // Each header view is checked for null because a header layout may leave out any of the
        // name, email or avatar views.
        if(tvName !=null)
            tvName.setText(preferences.getName());
        if(tvEmail!=null)
            tvEmail.setText(preferences.getEmail());
        if(imgProfile!=null)
            loadAvatar(imgProfile, preferences);

        // Tapping anywhere in the header, not just the avatar, triggers ProfileClickListener.
        header.setOnClickListener(new ProfileClickListener(activity, preferences));
    }

    /**
     * Shows the avatar in two stages: a letter tile drawn at once from the name, then a request
     * for the uploaded avatar image when a file name is stored.
     */
    private static void loadAvatar(ImageView imgProfile, AppPreferences preferences) {
        // A blank or whitespace-only name skips the letter tile, since charAt(0) on an empty
        // trimmed name would throw.
        if(preferences.getName()!=null && !preferences.getName().trim().isEmpty()) {
            AvatarGenerator avatarGenerator = AvatarGenerator.getInstance();
            // Uses the first character of the trimmed name, upper-cased, with a color derived from
            // the trimmed name; for example " zed " becomes "zed" and draws "Z". The same trimmed
            // name always gives the same color input.
            imgProfile.setImageDrawable(avatarGenerator.buildDrawable(String.valueOf(preferences.getName().trim().charAt(0)).toUpperCase(),
                    AppConfig.colorGenerator.getColor(preferences.getName().trim())));
        }


        // Runs even when the letter tile was skipped. The stored value is appended to a fixed base
        // path, so it must be a relative file name, not a full URL. Whatever ImageLoadListener
        // does with the result is what updates imgProfile.
        if(preferences.getAvatarUrl()!=null){
            AppController.getInstance().getImageLoader().get("https://www.portal.example/img/avatars/"+preferences.getAvatarUrl(), new ImageLoadListener(imgProfile));
        }
    }

    /**
     * Returns false to the drawer, which under NavigationView's contract means the tapped item is
     * not shown as selected. The context must be a BaseActivity because its navigator field is
     * read by casting.
     */
    public static boolean handleNavigationClick(Context context, int id, AppSettings appSettings, MenuItem item, DrawerLayout drawer) {
        // Handle navigation view item clicks here.
        AppPreferences preferences = new AppPreferences(context);
        // Every navigator-based branch goes through the hosting activity's navigator, so screens
        // open from that activity.
        ActivityNavigator navigator = (((BaseActivity)context).navigator);
        // A separate if, not part of the else-if chain below, so this id opens sections and is
        // then checked against the chain, where no branch matches it.
        if (id == R.id.nav_all_sections) {
            navigator.openSections(context, null, -100, null);
        }

        // For this id only the analytics event is sent; no screen is opened here.
        if (id == R.id.nav_browse_chapters) {
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "Chapters"));
        } else if (id == R.id.nav_bookmarks) {
            navigator.openBookmarks(context);
            // Each analytics event uses the attribute key "<app name>-menu" and a short label for
            // the item as its value, so events from different apps built from this code stay
            // apart.
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "bookmarks"));
        } else if (id == R.id.nav_notes) {
            navigator.openNotesList(context);
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "notes"));
        } else if (id == R.id.nav_share) {
            // The share text is the share subject followed by the store listing link for this
            // package; the MIME type set below lets any text-sharing app accept it.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.str_share_app_sub));

            try {
                // The referrer value is URL-encoded so its own '=' and '&' stay inside the
                // referrer parameter; "utm_source=a&utm_campaign=b" becomes
                // "utm_source%3Da%26utm_campaign%3Db".
                shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.str_share_app_sub)
                        +"\n http://play.google.com/store/apps/details?id="
                        + context.getPackageName() + "&referrer="+ URLEncoder.encode("utm_source="+ActUtils.getUtmSourceShare()+"&utm_campaign="+ActUtils.getUtmCampaignShare(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // If encoding throws, the intent is still started with only the subject and no
                // text body.
                e.printStackTrace();
            }
            shareIntent.setType("text/plain");

            // Started straight on the context, so with no app that accepts text/plain sends this
            // throws ActivityNotFoundException to the caller.
            context.startActivity(shareIntent);
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "share"));
        }else if(id== R.id.nav_rate_us){
            openPlayStoreListing(context);
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "rate"));
        } else if (id == R.id.nav_news) {
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "news"));
            // The news module opens before the broadcast goes out.
            navigator.openCommonModules(context, "news");

            // Broadcast the PM_RECIEVED action
            Intent i = new Intent("com.cylabex.acts.PM_RECIEVED");
            // LocalBroadcastManager delivers only to receivers registered inside this app process,
            // so only listeners in this app that are registered for this action see it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        } else if (id == R.id.nav_forum) {
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "forum"));

            // Forum and article entries open the same activity with the same feed URL; only the
            // "module_name" extra tells the screen which content to load.
            Intent intent = new Intent(context, ActivityCommonModules.class);
            intent.putExtra("module_name", "Forum");
            intent.putExtra("url", "https://www.portal.example/api/common/master_feed.asp");
            context.startActivity(intent);
        } else if(id == R.id.nav_pm){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", context.getResources().getString(R.string.str_pm)));
            // ActivityInbox builds its own intent; this branch passes only the context.
            context.startActivity(ActivityInbox.createIntent(context));

        } else if(id == R.id.nav_article){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "article"));

            Intent intent = new Intent(context, ActivityCommonModules.class);
            intent.putExtra("module_name", "Articles");
            intent.putExtra("url", "https://www.portal.example/api/common/master_feed.asp");
            context.startActivity(intent);
        } else if(id == R.id.nav_igst){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "igst"));
            // The section screen is opened with a numeric code and a title; the code is passed
            // through as given.
            navigator.openSections(context, null, 110, "IGST");
        } else if(id == R.id.nav_settings){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "settings"));
            navigator.openSettings(context);
        } else if(id == R.id.nav_files){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "files"));
            navigator.openCommonModules(context, "share_files");
        } else if(id == R.id.nav_rules){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "Rules"));

            // The resource string is parsed with Boolean.parseBoolean, so only "true" in any case
            // means chapter view; any other text, including empty, falls to the section list.
            // rules_code must hold a decimal integer, or Integer.parseInt throws
            // NumberFormatException.
            if (Boolean.parseBoolean(context.getResources().getString(R.string.display_rules_chapterwise)))
                navigator.openChapters(context, Integer.parseInt(context.getResources().getString(R.string.rules_code)),
                        context.getResources().getString(R.string.app_name)+" rules");
            else
                navigator.openSections(context, null, Integer.parseInt(context.getResources().getString(R.string.rules_code)),
                        context.getResources().getString(R.string.app_name)+" Rules");
        } else if (id == R.id.nav_old_act) {
            // Opens a local module titled by lbl_activity_old_act with content from the
            // old_act_file resource; this branch logs no analytics event.
            navigator.openCommonModulesLocal(context, context.getResources().getString(R.string.lbl_activity_old_act), context.getResources().getString(R.string.old_act_file));
        }else if (id == R.id.nav_hsn) {
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "HSN/SAC"));
            // Keys are the display labels from resources and values are the module identifiers, so
            // the opened screen receives one label-to-module pair for each entry.
            HashMap<String, String> params = new HashMap<>();

            params.put(context.getResources().getString(R.string.str_hsn), "goods");
            params.put(context.getResources().getString(R.string.str_sac), "service");
            navigator.openCommonModulesLocalWithMap(context, params);
        }else if(id == R.id.nav_experts){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "experts"));
            navigator.openCommonModules(context, "experts");
        } else if(id == R.id.nav_utgst){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "utgst"));
            navigator.openSections(context, null, 112, "UTGST");
        } else if(id == R.id.nav_gst_compensation_to_states){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "gst(compensation to states)"));
            navigator.openSections(context, null, 113, null);
        } else if(id == R.id.nav_documents){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "Resources"));
            navigator.openDocuments(context, "Resources");
        } else if(id == R.id.nav_dynamic){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", appSettings.getTitle() !=null?appSettings.getTitle():""));
            // The dynamic item opens in-app content described by AppSettings: summary is the link
            // and title is the module name, with sharing and external browser both off.
            PostData moduleData = new PostData();
            moduleData.setLinks(appSettings.getSummary());
            moduleData.setModuleName(appSettings.getTitle());
            moduleData.setShareable(false);
            moduleData.setOpenInExternalBrowser(false);
            navigator.openModuleDetails(context, moduleData);
        } else if(id == R.id.nav_other_apps){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "Other apps"));
            // The publisher name is appended to the store search query without encoding.
            openPlayStoreSearch(context, "Sample Developer");
        } else if(id == R.id.nav_notification){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", appSettings.getLabel() !=null?appSettings.getLabel():""));
            // Same PostData shape as the dynamic item, but built from the tag as link and label as
            // name, matching the item that updateMenuVisibility controls through getLevel.
            PostData moduleData = new PostData();
            moduleData.setLinks(appSettings.getTag());
            moduleData.setModuleName(appSettings.getLabel());
            moduleData.setShareable(false);
            moduleData.setOpenInExternalBrowser(false);
            navigator.openModuleDetails(context, moduleData);

        }else if(id==R.id.nav_notification_circular){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "Notices and Circulars"));
            // Maps each notice category key to its feed URL; the screen receives all four entries
            // plus the title from resources.
            HashMap<String, String> urls = new HashMap<>();
            urls.put("notice_circulars", "https://www.portal.example/api/common/master_feed.asp");
            urls.put("igst", "https://www.portal.example/api/common/master_feed.asp");
            urls.put("utgst", "https://www.portal.example/api/common/master_feed.asp");
            urls.put("sgst", "https://www.portal.example/api/common/master_feed.asp");
            navigator.openNotificationWithData(context, urls,
                    context.getResources().getString(R.string.lbl_activity_notification_circulars));
        } else if(id == R.id.nav_gst_software){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", "GST Software"));

            PostData moduleData = new PostData();
            // In-app pages below are fixed links shown inside the app; only the jobs page turns on
            // sharing.
            moduleData.setLinks("https://www.portal.example/encomply/");
            moduleData.setModuleName(context.getResources().getString(R.string.str_gst_software));
            moduleData.setShareable(false);
            moduleData.setOpenInExternalBrowser(false);
            navigator.openModuleDetails(context, moduleData);
        } else if(id == R.id.nav_events){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", context.getResources().getString(R.string.str_events)));

            PostData moduleData = new PostData();
            moduleData.setLinks("https://www.portal.example/events/gst_events.asp");
            moduleData.setModuleName(context.getResources().getString(R.string.str_events));
            moduleData.setShareable(false);
            moduleData.setOpenInExternalBrowser(false);
            navigator.openModuleDetails(context, moduleData);
        } else if(id == R.id.nav_elearn){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", context.getResources().getString(R.string.str_elearn)));
            PostData moduleData = new PostData();
            moduleData.setLinks("https://www.portal.example/api/common/redirect/gst_elearn.asp");
            moduleData.setModuleName(context.getResources().getString(R.string.str_elearn));
            moduleData.setShareable(false);
            moduleData.setOpenInExternalBrowser(false);
            navigator.openModuleDetails(context, moduleData);
        } else if(id == R.id.nav_calculator){
            // Opens the calculator with no preset argument; no analytics event is logged.
            navigator.openCalculator(context, null);
        } else if(id == R.id.nav_downloads){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", context.getResources().getString(R.string.nav_downloads)));
            // ActivityDownloads supplies its own intent, so no extras are set here.
            context.startActivity(ActivityDownloads.newIntent(context));
        } else if (id == R.id.nav_downloads) {
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", context.getResources().getString(R.string.nav_downloads)));
            context.startActivity(ActivityDownloads.newIntent(context));
        } else if(id == R.id.nav_jobs){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", context.getResources().getString(R.string.str_nav_jobs)));
            PostData moduleData = new PostData();
            moduleData.setLinks("https://www.portal.example/jobs/jobs_list.asp");
            moduleData.setModuleName(context.getResources().getString(R.string.str_nav_jobs));
            moduleData.setShareable(true);
            moduleData.setOpenInExternalBrowser(false);
            navigator.openModuleDetails(context, moduleData);
        } else if(id == R.id.nav_leaderboard){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", context.getResources().getString(R.string.leaderboard)));
            // The leaderboard screen receives its title and data URL through the intent factory.
            // Whether the drawer item can be seen at all is set by updateMenuVisibility.
            context.startActivity(ActivityLeaderBoard.createIntent(context, "Leaderboard",
                    "https://www.portal.example/api/common/get_leaderboard.asp"));
        } else if(id == R.id.nav_leaderboard){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", context.getResources().getString(R.string.leaderboard)));
            context.startActivity(ActivityLeaderBoard.createIntent(context, "Leaderboard",
                    "https://www.portal.example/api/common/get_leaderboard.asp"));
        } else if(id == R.id.nav_coaching){
            Answers.getInstance().logCustom(new CustomEvent("Navigation").
                    putCustomAttribute(context.getResources().getString(R.string.app_name)+"-menu", context.getResources().getString(R.string.str_nav_coaching)));
            // Remote Config returns an empty string for an unset key, so an unset or empty
            // "search_query" opens the stream for the stored member and qualification ids; any
            // other value opens search with that text as the query.
            if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("search_query").equals(""))
                context.startActivity(ActivityStreams.createIntent(context, preferences.getMemberId(), preferences.getQualificationId()));
            else
                context.startActivity(ActivitySearch.createIntent(context, com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("search_query")));
        }

        // Runs after any branch, and also when no id matched, so the drawer closes on every call.
        // An exception thrown by a startActivity above skips this line.
        drawer.closeDrawers();
        return false;
    }

    private static void openPlayStoreListing(Context context) {
        Uri uri = null;
        try {
            uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the back stack once the user leaves it;
            // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task instead of on top of
            // this one.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Only the web fallback carries utm source and campaign values, placed as plain query
            // parameters on the listing URL, unlike the share link's encoded referrer.
            uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName() + "&utm_source=" + ActUtils.getUtmSourceRatePopup()+
                    "&utm_campaign="+ActUtils.getUtmCampaignRatePopup());
            // The fallback intent is started without the catch, so a device with no browser either
            // ends in ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /** Opens the store's search for a publisher's apps, on the web where no store app handles it. */
    public static void openPlayStoreSearch(Context context, String publisher) {
        // The "pub:" prefix limits the store search to apps from that publisher name.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + publisher)));
        }
    }

    /**
     * Needs an activity that is a BaseActivity with views R.id.tabs and R.id.pager in its layout.
     * The order of the checks below is the left-to-right order of the tabs.
     */
    public static void setupTabs(AppCompatActivity context, ViewPager viewPagerExisting) {
        AppPreferences preferences = new AppPreferences(context);
        // This call's result is discarded; the branch below reads the preference again for each
        // comparison.
        preferences.getDefaultInitialTabFragment();
        TabLayout tabLayout = (TabLayout)context.findViewById(R.id.tabs);

        ViewPager viewPager = (ViewPager)context.findViewById(R.id.pager);
        // The adapter uses the BaseActivity's support fragment manager, so tab fragments are tied
        // to this activity's lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(((BaseActivity)context).getSupportFragmentManager());
        // When sections go in the pager, the stored default tab decides whether it is a section
        // list (1) or chapter list (2); any other value adds neither.
        if(ActUtils.isSectionsInViewPager()) {
            if (preferences.getDefaultInitialTabFragment() == 1) {
                // Act, IndAS and AS codes come from ActUtils as strings and must be decimal
                // integers, or Integer.parseInt throws.
                adapter.addFragment(SectionListFragment.newInstanceForSection(Integer.parseInt(ActUtils.getActCode())), context.getResources().getString(R.string.lbl_tab_section));
            } else if (preferences.getDefaultInitialTabFragment() == 2) {
                adapter.addFragment(ChaptersFragment.newInstance(Integer.parseInt(ActUtils.getActCode())), context.getResources().getString(R.string.lbl_tab_chapters));
            }
        }

        if(ActUtils.isIndasInViewPager())
            adapter.addFragment(SectionListFragment.newInstanceForSection(Integer.parseInt(ActUtils.getIndusCode())), context.getResources().getString(R.string.lbl_tab_indas));

        if(ActUtils.isAsInViewPager())
            adapter.addFragment(SectionListFragment.newInstanceForSection(Integer.parseInt(ActUtils.getAsCode())), context.getResources().getString(R.string.lbl_tab_as));

        if(ActUtils.isChapterwiseAvailable())
            adapter.addFragment(ChaptersFragment.newInstance(Integer.parseInt(ActUtils.getActCode())), context.getResources().getString(R.string.lbl_tab_chapters));

        if(ActUtils.isArticlesInViewPager())
            adapter.addFragment(CommonModuleFragment.newInstanceByModule("articles", "https://www.portal.example/api/common/master_feed.asp"), context.getResources().getString(R.string.lbl_tab_article));

        if(ActUtils.isForumsInViewPager())
            adapter.addFragment(CommonModuleFragment.newInstanceByModule("forum", "https://www.portal.example/api/common/master_feed.asp"), context.getResources().getString(R.string.lbl_tab_query));

        if(ActUtils.isFilesInViewPager())
            adapter.addFragment(CommonModuleFragment.newInstanceByModule("share_files","https://www.portal.example/api/common/master_feed.asp"), context.getResources().getString(R.string.lbl_tab_files));
        // With exactly one tab the strip is hidden; for example, only sections enabled with
        // default tab 1 gives count 1 and shows the single page without tabs. With zero or two or
        // more tabs the strip stays visible.
        if(adapter.getCount()==1)
            tabLayout.setVisibility(View.GONE);
        // The adapter must be set before setupWithViewPager so the TabLayout can read its page
        // titles.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // TabChangeListener gets the adapter and activity so it can react to whichever fragment
        // becomes current.
        viewPager.addOnPageChangeListener(new TabChangeListener(adapter, context));
    }

    /**
     * Changes only items whose flags match. When getCount or getLevel is not sDefault, that item
     * keeps its title and visibility from the menu XML or from an earlier call.
     */
    public static void updateMenuVisibility(AppSettings configList, NavigationView navigationView) {
        if (configList.getCount() == AppSettings.sDefault) {
            MenuItem singleMenuItem = navigationView.getMenu().findItem(R.id.nav_dynamic);
            // The title comes from AppSettings and may be null; the visibility test below repeats
            // the outer check, so reaching it always makes the item visible.
            singleMenuItem.setTitle(configList.getTitle());
            singleMenuItem.setVisible(configList.getCount() == AppSettings.sDefault);
        }

        if (configList.getLevel() == AppSettings.sDefault) {
            MenuItem singleMenuItem = navigationView.getMenu().findItem(R.id.nav_notification);
            // Same pattern as the dynamic item, driven by getLevel and getLabel instead of
            // getCount and getTitle.
            singleMenuItem.setTitle(configList.getLabel());
            singleMenuItem.setVisible(configList.getLevel() == AppSettings.sDefault);
        }

        // The leaderboard item is set on every call: shown when isSelected is true and hidden
        // otherwise.
        if(configList.isSelected()){
            navigationView.getMenu().findItem(R.id.nav_leaderboard).setVisible(true);
        }else{
            navigationView.getMenu().findItem(R.id.nav_leaderboard).setVisible(false);
        }
    }
}
