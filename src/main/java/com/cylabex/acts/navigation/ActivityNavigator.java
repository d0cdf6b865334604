/*
 * Central place for opening the app's screens. Each open method asks the target activity's static
 * factory for an intent and starts it from the given context. resolveFeedIntent instead maps a
 * notification's type code to an intent and returns it without starting it. Most of its cases
 * build the intent directly. Type 2 queries the notification feed and lets a
 * FeedLoadCallbackHolder fill in the result, and type 11 only changes a preference.
 */
package com.cylabex.acts.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.facebook.FacebookSdk;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.Chapters.ActivityChapters;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.activitydialog.ActivityDialog;
import com.cylabex.acts.bookmark.ActivityBookmarksNotes;
import com.cylabex.acts.calculator.ActivityCalculator;
import com.cylabex.acts.data.ActItem;
import com.cylabex.acts.data.ActRecord;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Notification;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;
import com.cylabex.acts.details.ActivityDetails;
import com.cylabex.acts.docs.ActivityDocuments;
import com.cylabex.acts.inbox.ActivityInbox;
import com.cylabex.acts.leaderboard.ActivityLeaderBoard;
import com.cylabex.acts.login.ActivityLogin;
import com.cylabex.acts.login.ActivityUpdateProfileInfo;
import com.cylabex.acts.modules.local.ActivityCommonModulesLocal;
import com.cylabex.acts.modules.remote.ActivityCommonModules;
import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;
import com.cylabex.acts.notes.ActivityNote;
import com.cylabex.acts.notes.ActivityNotesList;
import com.cylabex.acts.notification.ActivityNotification;
import com.cylabex.acts.otherapps.ActivityOtherApps;
import com.cylabex.acts.queryform.ActivityAskQuery;
import com.cylabex.acts.search.ActivitySearch;
import com.cylabex.acts.sectiondetails.ActivitySectionDetails;
import com.cylabex.acts.sectiondetails.ActivitySectionDetailsWithVP;
import com.cylabex.acts.sections.ActivitySections;
import com.cylabex.acts.settings.ActivitySettings;
import com.cylabex.acts.settings.defaultuipref.ActivityUIPreferences;

import java.util.HashMap;

public class ActivityNavigator {

    public void openSectionDetails(Context context, Section section) {
        context.startActivity(ActivitySectionDetails.newIntent(context, section));
    }

    public void openCommonModules(Context context, String link) {
        context.startActivity(ActivityCommonModules.createModuleIntent(context, link));
    }

    public void openSearch(Context context, String module, String searchQuery) {
        context.startActivity(ActivitySearch.createIntent(context, module, searchQuery));
    }

    public void openNotesList(Context context) {
        context.startActivity(ActivityNotesList.newIntent(context));
    }

    public void openOtherApps(Context context) {
        context.startActivity(ActivityOtherApps.newIntent(context));
    }

    public void openSettings(Context context) {
        context.startActivity(ActivitySettings.createIntent(context));
    }

    public void openSectionDetailsWithVP(Context context, Section section, Bundle bundle) {
        context.startActivity(ActivitySectionDetailsWithVP.newIntent(context, section, bundle));
    }

    public void openNotification(Context context) {
        context.startActivity(ActivityNotification.newIntent(context));
    }

    public void openUIPreferences(Context context) {
        context.startActivity(ActivityUIPreferences.newIntent(context));
    }

    public void openDocuments(Context context, String href) {
        context.startActivity(ActivityDocuments.newIntent(context, href));
    }

    public void openNote(Context context, Note note) {
        context.startActivity(ActivityNote.newIntent(context, note));
    }

    public void openCommonModulesLocal(Context context, String title, String key) {
        context.startActivity(ActivityCommonModulesLocal.newIntent(context, title, key));
    }

    public void openDialog(Context context, String message) {
        context.startActivity(ActivityDialog.newIntent(context,message));
    }

    public void openChapters(Context context,int actId,String actName) {
        context.startActivity(ActivityChapters.createIntent(context, actId, actName));
    }

    public void openSections(Context context,Chapter chapter,int actId,String actName) {
        context.startActivity(ActivitySections.createIntent(context, chapter,actId, actName));
    }

    /**
     * The details screen's module name always comes from postData itself, so postData must be
     * non-null.
     */
    public void openModuleDetails(Context context,PostData postData) {
        context.startActivity(ActivityDetailsModule.newIntent(context, postData, postData.getModuleName()));
    }

    public void openUpdateProfile(Context context,int openingMode) {
        context.startActivity(ActivityUpdateProfileInfo.createIntent(context, openingMode));
    }

    public void openLogin(Context context,boolean clearTask) {
        if(!clearTask){
            context.startActivity(ActivityLogin.createIntent(context));
        } else {
            context.startActivity(ActivityLogin.createClearTaskIntent(context));
        }

    }

    public void openCommonModulesWithOptions(Context context,String title,PostData postData,boolean disableOfflineMode){
        context.startActivity(ActivityCommonModules.createDataIntent(context,title, postData,disableOfflineMode));
    }


    public void openCommonModulesByType(Context context, String moduletype, String url){
        context.startActivity(ActivityCommonModules.createUrlIntent(context, moduletype,url));
    }

    /**
     * The raw HashMap is passed on unchanged. Type 12 in resolveFeedIntent builds such a map, from
     * module keys to feed URLs.
     */
    public void openNotificationWithData(Context context,HashMap moduleItemIds,String modulename){
        context.startActivity(ActivityNotification.newIntent(context,moduleItemIds,modulename));
    }

    /**
     * A null link opens the plain query form. Any other value, including an empty string, goes to
     * createIntentWithSection.
     */
    public void openAskQuery(Context context, String linkToOpen) {
        if(linkToOpen==null){
            context.startActivity(ActivityAskQuery.createIntent(context));
        }else{
            context.startActivity(ActivityAskQuery.createIntentWithSection(context,linkToOpen));
        }


    }

    public void openBookmarks(Context context){
        context.startActivity(ActivityBookmarksNotes.newIntent(context));
    }

    public void openDetails(Context context,ActItem actItem,String title) {
        context.startActivity(ActivityDetails.newIntent(context,actItem,title));
    }

    public void openCommonModulesLocalWithMap(Context context, HashMap<String, String> fileLinks) {
        context.startActivity(ActivityCommonModulesLocal.newFilesIntent(context, fileLinks));
    }

    public void openCalculator(Context context,ActRecord actRecord) {
        context.startActivity(ActivityCalculator.createIntent(context, actRecord));
    }


    /**
     * Returns the intent for the notification's type, or null when no case matches or the case
     * sets none: type 11, and type 2 unless its callback has already run. getType must not be
     * null, because switching on a null String throws NullPointerException.
     */
    public static Intent resolveFeedIntent(Context context,Notification notification) {
        // A one-element array rather than a local variable, so that FeedLoadCallbackHolder, which
        // holds the same array, can write the type 2 intent into it.
        final Intent[] intents = new Intent[1];

        String moduleItemId = notification.getModItemId();
        String link = notification.getLink();
        String moduleName = notification.getModuleName();
        // postTitle is used as data rather than a title in three cases: a boolean flag for type
        // 11, the module name for type 12 and share text for type 20.
        String postTitle = notification.getPostTitle();

        switch (notification.getType()) {
            case "1":
                // Type 1 has three routes. With a non-empty module item id it opens that item in
                // module details. Otherwise a non-empty link decides. With neither, it uses the
                // launch intent for the package named by ActUtils.getAppPackageName().
                if (moduleItemId != null && !moduleItemId.equals("")) {
                    PostData postData = new PostData();
                    postData.setModuleName(moduleName);
                    // moduleItemId must be a decimal number here, or Long.parseLong throws
                    // NumberFormatException; for example, "42" becomes 42L.
                    postData.setModItemId(Long.parseLong(moduleItemId));

                    // An empty link is stored as null, so the details screen sees the same value
                    // whether the link was missing or empty.
                    if (link != null && !link.equals("")) {
                        postData.setLinks(link);
                    } else {
                        postData.setLinks(null);
                    }

                    intents[0] = ActivityDetailsModule.newIntent(context, postData, postData.getModuleName());
                    // setFlags replaces any flags the factory set. With CLEAR_TOP, an
                    // ActivityDetailsModule already in the task is reused and the activities above
                    // it are closed.
                    intents[0].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (link != null && !link.equals("")) {
                    // Only these three exact spellings of the portal's root address open the app's
                    // own launch screen. Any other form, such as one with an added path or a
                    // different scheme, falls to the next branch.
                    if (link.equals("https://www.portal.example/gst/") || link.equals("https://www.portal.example/gst") || link.equals("www.portal.example/gst")) {
                        intents[0] = AppController.getInstance().getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    } else if (link.contains("portal.example")) {
                        PostData postData = new PostData();
                        postData.setModuleName(moduleName);
                        postData.setLinks(link);
                        postData.setCommentAllow(0);
                        intents[0] = ActivityDetailsModule.newIntent(context, postData, postData.getModuleName());
                        intents[0].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    } else {
                        // Links outside the portal become a plain ACTION_VIEW intent, so the
                        // system picks an app to open the URI.
                        intents[0] = new Intent();
                        intents[0].setAction(Intent.ACTION_VIEW);
                        intents[0].setData(Uri.parse(link));
                        TaskStackBuilder.create(context).addNextIntent(intents[0]);
                    }
                } else {
                    intents[0] = context.getPackageManager().getLaunchIntentForPackage(ActUtils.getAppPackageName());
                }
                break;

            // load the notifications, then open the notification list
            case "2": {
                // The request body names the notifications module, the stored member id and the
                // endpoint. The callback stores the notification count and sets intents[0] to the
                // notification list. This case therefore returns that intent only if fetchByUrl
                // has delivered the data by the time it returns.
                AppPreferences appPreferences = new AppPreferences(AppController.getInstance());
                DataManager repository = RepositoryFactory.createRepository(AppController.getInstance());
                HashMap<String, String> body = new HashMap<>();
                body.put("module_name", "Notifications".toLowerCase());
                body.put("member_id", appPreferences.getMemberId());
                body.put("url", "https://www.portal.example/api/common/get_notification.asp");
               FeedLoadCallbackHolder callback=new FeedLoadCallbackHolder(appPreferences,intents);
                repository.fetchByUrl(body,callback);
                break;
            }

            // forum list
            case "3":
                // Types 3 to 5 open the common module list for a fixed module key, built on the
                // SDK's application context rather than the given context.
                intents[0] = ActivityCommonModules.createModuleIntent(FacebookSdk.getApplicationContext(), "forum");

                break;

            // news list
            case "4":
                intents[0] = ActivityCommonModules.createModuleIntent(FacebookSdk.getApplicationContext(), "news");
                break;

            // articles list
            case "5":
                intents[0] = ActivityCommonModules.createModuleIntent(FacebookSdk.getApplicationContext(), "articles");

                break;

            // case to open the query form
            case "6":
                intents[0] = ActivityAskQuery.createIntent(FacebookSdk.getApplicationContext());
                break;

            // case to open section details
            case "7": {
                Section section = new Section();
                // Type 7 needs moduleItemId to be a decimal int; a null or non-numeric id makes
                // Integer.parseInt throw NumberFormatException.
                section.setId(Integer.parseInt(moduleItemId));
                intents[0] = ActivitySectionDetails.newIntent(FacebookSdk.getApplicationContext(), section);

                break;
            }

            // open the link in module details
            case "8": {
                // Unlike the portal branch of type 1, this case opens any link inside module
                // details, and it also sets openInExternalBrowser to false.
                PostData postData = new PostData();
                postData.setModuleName(moduleName);
                postData.setLinks(link);
                postData.setCommentAllow(0);
                postData.setOpenInExternalBrowser(false);
                intents[0] = ActivityDetailsModule.newIntent(context, postData, postData.getModuleName());
                intents[0].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            }

            // case to open External General Link
            case "9":
                // Type 9 always hands the link to the system, even portal addresses that type 1
                // would open inside the app.
                intents[0] = new Intent();
                intents[0].setAction(Intent.ACTION_VIEW);
                intents[0].setData(Uri.parse(link));
                TaskStackBuilder.create(context).addNextIntent(intents[0]);

                break;

            // enable or disable interlinking
            case "11": {
                // Boolean.parseBoolean yields true only for "true" in any letter case, so a null
                // or any other title turns interlinking off. No intent is built, so this case
                // returns null.
                boolean link2 = Boolean.parseBoolean(postTitle);
                AppPreferences session = new AppPreferences(AppController.getInstance());
                session.setEnableInterlinking(link2);
                break;
            }

            //case to open GST Flash
            case "12": {

                // All four keys map to the same feed URL. postTitle goes in the position where
                // openNotificationWithData passes a module name.
                HashMap<String, String> flashurls = new HashMap<>();
                flashurls.put("notice_circulars", "https://www.portal.example/api/common/master_feed.asp");
                flashurls.put("igst", "https://www.portal.example/api/common/master_feed.asp");
                flashurls.put("utgst", "https://www.portal.example/api/common/master_feed.asp");
                flashurls.put("sgst", "https://www.portal.example/api/common/master_feed.asp");

                intents[0] = ActivityNotification.newIntent(FacebookSdk.getApplicationContext(), flashurls, postTitle);
                break;
            }

            // In case of inbox messages
            case "13":

                intents[0] = ActivityInbox.createIntent(context);

                break;

            // case to open Control Center
            case "14": {
                // Type 14 opens the control center page in module details under the localized
                // str_control_center title. Unlike types 1 and 8, it sets no CLEAR_TOP flag.
                PostData postData = new PostData();
                postData.setModuleName(context.getResources().getString(R.string.str_control_center));
                postData.setLinks("https://www.portal.example/user_controlcenter.asp");
                intents[0] = ActivityDetailsModule.newIntent(context, postData, postData.getModuleName());


                break;
            }

            //case to open bookMarks
            case "15": {
                // Bookmarks load from a fixed endpoint inside module details, with shareable and
                // openInExternalBrowser both set to false.
                PostData bookMarkData = new PostData();
                bookMarkData.setLinks("https://www.portal.example/api/common/bookmark_get_data.asp");
                bookMarkData.setModuleName("Bookmark");
                bookMarkData.setShareable(false);
                bookMarkData.setOpenInExternalBrowser(false);
                intents[0] = ActivityDetailsModule.newIntent(context, bookMarkData, bookMarkData.getModuleName());
                break;
            }

             //case to open LeaderBoard
            case "19":
                intents[0] = ActivityLeaderBoard.createIntent(context, "Leaderboard", "https://www.portal.example/api/common/get_leaderboard.asp");
                break;

            // case to open App Share
            case "20": {
                // The shared text is the title and the link on two lines; a title T and link L
                // give T, a newline, then L. A null part appears as the word null through string
                // concatenation.
                String message = postTitle + "\n" + link;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.setType("text/plain");
                intents[0] = sendIntent;
                break;
            }

        }
        return intents[0];
    }
}
