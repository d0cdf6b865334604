/*
 * Receives Firebase data messages, stores each one in the local Room notification database, and
 * then turns it into a system notification or an app action chosen by the payload's "type" key.
 * onMessageReceived first copies the item id, image URL and channel from the payload into instance
 * fields, and only then calls showNotification or showStackNotification, which read those fields.
 * The item id therefore sets both the PendingIntent request code and the notification id. Any
 * exception during handling is caught in one place and reported to Crashlytics along with the user
 * details kept in AppPreferences.
 */
package com.cylabex.acts.fcm;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.crashlytics.android.Crashlytics;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.MainActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.data.Notification;
import com.cylabex.acts.data.NotificationDatabase;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;
import com.cylabex.acts.inbox.ActivityInbox;
import com.cylabex.acts.leaderboard.ActivityLeaderBoard;
import com.cylabex.acts.modules.remote.ActivityCommonModules;
import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;
import com.cylabex.acts.notification.ActivityNotification;
import com.cylabex.acts.products.ActivityInAppProducts;
import com.cylabex.acts.queryform.ActivityAskQuery;
import com.cylabex.acts.sectiondetails.ActivitySectionDetails;
import com.cylabex.acts.subjects.ActivitySubjects;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * CHANNEL_ID = 1: Notification
 * CHANNEL_ID = 2: News & Articles
 * CHANNEL_ID = 3: Activity alerts
 * CHANNEL_ID = 4: Section of the day
 * CHANNEL_ID = 5: Miscellaneous
 */

public class FCMService extends FirebaseMessagingService {
    /**
     * Item id of the message being handled. It is overwritten from "mod_item_id" on each message,
     * and the show methods reset it to "0" when it is null or empty so that Integer.parseInt can
     * read it.
     */
    private String itemId = "0";
    /**
     * Image URL of the current message. When it is non-empty, the show methods download it and
     * display it as a big picture.
     */
    private String imageUrl;

    /**
     * Channel the next notification is posted to. onMessageReceived sets it from "channel_id", and
     * this value is the fallback for unknown ids.
     */
    private String channelId = "com.cylabex.acts.fcm.ITA";
    /**
     * Preferences built when the service is constructed. They supply the member id, qualification
     * id and the user details that go into crash reports.
     */
    AppPreferences session = new AppPreferences(AppController.getInstance());


    /**
     * Downloads an image synchronously over HTTP and decodes it with BitmapFactory. It returns
     * null if connecting or reading throws IOException, and the caller blocks until the whole body
     * has been read.
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            URL novoUrl = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) novoUrl.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();

            InputStream input = httpURLConnection.getInputStream();

            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {

            e.printStackTrace();

            return null;
        }
    }

    /**
     * Flow: read the payload keys, pick a channel, save a Notification row, then dispatch on
     * "type". The row is saved before the type switch, so types with no case (for example "16" or
     * "18") are still stored even though nothing is shown.
     */
    @Override
    public void onMessageReceived(RemoteMessage message_data) {


        super.onMessageReceived(message_data);
        Log.d("FCMService", "onMessageReceived: ");
        try {

            // Messages with an empty data map skip all handling, so nothing is saved or shown for
            // them.
            if (message_data.getData().size() > 0) {

                if (message_data.getData() != null) {

                    String type = message_data.getData().get("type");
                    String title = message_data.getData().get("post_title");
                    String msg = message_data.getData().get("post_msg");
                    String link = message_data.getData().get("link");
                    String moduleName = message_data.getData().get("module_name");
                    // itemId and imageUrl go into fields rather than locals because
                    // showNotification and showStackNotification read them after this method calls
                    // them.
                    itemId = message_data.getData().get("mod_item_id");
                    imageUrl = message_data.getData().get("img");

                    // channel_id is a string such as "3". If the key is absent, the value is null
                    // and the string switch below throws NullPointerException, which the catch
                    // block handles before anything is saved.
                    String numbersAsString = message_data.getData().get("channel_id");

                    // Maps the numeric channel id onto the five channel ids that
                    // NotificationChannelHelper registers, following the table in the class
                    // comment. For example, "4" becomes the section-of-the-day channel, and any
                    // unlisted value such as "9" falls back to the News & Articles channel, the
                    // same as "2".
                    switch (numbersAsString) {

                        case "1":
                            channelId = "com.cylabex.acts.fcm.notifications";
                            break;
                        case "2":
                            channelId = "com.cylabex.acts.fcm.ITA";
                            break;
                        case "3":
                            channelId = "com.cylabex.acts.fcm.alert";
                            break;
                        case "4":
                            channelId = "com.cylabex.acts.fcm.section_of_the_day";
                            break;
                        case "5":
                            channelId = "com.cylabex.acts.fcm.misc";
                            break;
                        default:
                            channelId = "com.cylabex.acts.fcm.ITA";
                            break;
                    }

                    //Save notification in database
                    Notification notification = new Notification();

                    notification.setType(type);
                    notification.setPostTitle(title);
                    notification.setPostMsg(msg);
                    notification.setLink(link);
                    notification.setModItemId(itemId);
                    notification.setModuleName(moduleName);
                    notification.setExtraData(imageUrl);

                    // Builds a database named "Notification" each time a message arrives. The
                    // builder only configures it, and build() creates the instance that the insert
                    // uses.
                    RoomDatabase.Builder<NotificationDatabase> builder = Room.
                            databaseBuilder(getApplicationContext(), NotificationDatabase.class, "Notification");

                    // If the stored schema version has no migration path, Room drops and recreates
                    // the tables, which discards saved notifications instead of failing.
                    builder.fallbackToDestructiveMigration();

                    NotificationDatabase notificationDatabase = builder.build();

                    notificationDatabase.notificationDao().insert(notification);

                    // Dispatches on the payload "type". A null type throws NullPointerException
                    // here, after the row has already been saved.
                    switch (type) {
                        case "1":
                            // Type "1" with no item id is routed by its link: an empty link opens
                            // the launcher activity, and a non-empty link goes through the checks
                            // below.
                            if (TextUtils.isEmpty(itemId)) {
                                if (!TextUtils.isEmpty(link)) {
                                    // The three exact spellings of the GST link open the app's
                                    // launcher activity rather than a detail screen.
                                    if (!(link.equals("https://www.portal.example/gst/") ||
                                            link.equals("https://www.portal.example/gst") ||
                                            link.equals("www.portal.example/gst"))) {

                                        // Any other link that contains the portal's domain opens
                                        // in ActivityDetailsModule with comments disabled. Links
                                        // to other sites go to an ACTION_VIEW intent in a
                                        // one-entry task stack, usually handled by a browser.
                                        if (link.contains("portal.example")) {
                                            PostData postData = new PostData();
                                            postData.setTitle(msg);
                                            postData.setModuleName(moduleName);
                                            postData.setLinks(link);
                                            postData.setCommentAllow(0);
                                            Intent intent = ActivityDetailsModule.newIntent(this, postData, moduleName);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            showNotification(title, msg, intent);
                                        } else {
                                            Intent viewIntent = new Intent();
                                            viewIntent.setAction(Intent.ACTION_VIEW);
                                            viewIntent.setData(Uri.parse(link));
                                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                                            stackBuilder.addNextIntent(viewIntent);
                                            showStackNotification(title, msg, stackBuilder);
                                        }

                                    } else {
                                        Intent intent1 = AppController.getInstance().getPackageManager()
                                                .getLaunchIntentForPackage(getApplication().getPackageName());
                                        showNotification(title, msg, intent1);
                                    }

                                } else
                                    showNotification(title, msg, getPackageManager().getLaunchIntentForPackage(getPackageName()));

                            } else {
                                // Type "1" with an item id opens the module detail screen for that
                                // item. A null link is set explicitly when the payload's link is
                                // empty.
                                PostData postData = new PostData();
                                postData.setTitle(msg);
                                postData.setModuleName(moduleName);
                                // itemId must be a decimal number here. A value like "12a" throws
                                // NumberFormatException, which the outer catch handles, so no
                                // notification is shown.
                                postData.setModItemId(Long.parseLong(itemId));
                                if (!TextUtils.isEmpty(link))
                                    postData.setLinks(link);
                                else postData.setLinks(null);
                                Intent intent1 = ActivityDetailsModule.newIntent(this, postData, moduleName);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                showNotification(title, msg, intent1);
                            }

                            break;
                        case "2":
                            // Type "2" posts nothing directly. It asks DataManager to fetch the
                            // "notifications" module from the server for the current member and
                            // passes a NotificationFetchListener bound to this service to receive
                            // the result.
                            DataManager dataManager = RepositoryFactory.createRepository(AppController.getInstance());
                            HashMap<String, String> reqValues = new HashMap<>();
                            reqValues.put("module_name", "Notifications".toLowerCase());
                            reqValues.put("member_id", session.getMemberId());
                            reqValues.put("url", "https://www.portal.example/api/common/get_notification.asp");
                            dataManager.fetchByUrl(reqValues, new NotificationFetchListener(FCMService.this));
                            break;
                        case "3":
                            // Types "3", "4" and "5" open the common module screen for forum, news
                            // and articles respectively.
                            showNotification(title, msg, ActivityCommonModules.createModuleIntent(getApplicationContext(), "forum"));
                            break;
                        case "4":
                            showNotification(title, msg, ActivityCommonModules.createModuleIntent(getApplicationContext(), "news"));
                            break;
                        case "5":
                            showNotification(title, msg, ActivityCommonModules.createModuleIntent(getApplicationContext(), "articles"));
                            break;
                        case "6":
                            showNotification(title, msg, ActivityAskQuery.createIntent(getApplicationContext()));
                            break;
                        case "7":
                            // Type "7" requires a numeric item id, which becomes the section id. A
                            // null or non-numeric id throws NumberFormatException, which the outer
                            // catch handles.
                            Section section = new Section();
                            section.setId(Integer.parseInt(itemId));
                            Intent intent2 = ActivitySectionDetails.newIntent(getApplicationContext(), section);
                            showNotification(title, msg, intent2);
                            break;
                        case "8":

                            // Type "8" opens the link in the detail screen with commenting and
                            // sharing turned off. The link must be non-null because contains() is
                            // called on it.
                            PostData postData2 = new PostData();
                            postData2.setModuleName(moduleName);
                            postData2.setLinks(link);
                            postData2.setCommentAllow(0);
                            postData2.setShareable(false);
                            // openInExternalBrowser is only forced to false for links outside the
                            // portal. Portal links keep whatever value PostData gives by default.
                            if (!link.contains("www.portal.example"))
                                postData2.setOpenInExternalBrowser(false);
                            Intent intent9 = ActivityDetailsModule.newIntent(this, postData2, moduleName);
                            intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            showNotification(title, msg, intent9);
                            break;
                        case "9":
                            // Type "9" always sends the link to an ACTION_VIEW intent, with no
                            // domain checks.
                            Intent viewIntent = new Intent();
                            viewIntent.setAction(Intent.ACTION_VIEW);
                            viewIntent.setData(Uri.parse(link));
                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                            stackBuilder.addNextIntent(viewIntent);
                            showStackNotification(title, msg, stackBuilder);
                            break;
                        case "10":
                            Intent intent = AppController.getInstance().getPackageManager()
                                    .getLaunchIntentForPackage(getApplication().getPackageName());
                            showNotification(title, msg, intent);
                            break;
                        case "11":
                            // Type "11" carries a flag in post_title instead of text.
                            // Boolean.parseBoolean yields true only for "true" in any letter case,
                            // so "yes" or a missing title disables interlinking. No notification
                            // is shown.
                            boolean enable_interlinking = Boolean.parseBoolean(title);

                            // A fresh AppPreferences replaces the field before the flag is
                            // written. Later messages in the same service instance use this new
                            // object.
                            session = new AppPreferences(AppController.getInstance());
                            session.setEnableInterlinking(enable_interlinking);

                            break;
                        case "12":
                            // Type "12" maps four feed keys to the same master feed endpoint and
                            // opens the notice screen with that map, using the title as its
                            // heading.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("notice_circulars", "https://www.portal.example/api/common/master_feed.asp");
                            map.put("igst", "https://www.portal.example/api/common/master_feed.asp");
                            map.put("utgst", "https://www.portal.example/api/common/master_feed.asp");
                            map.put("sgst", "https://www.portal.example/api/common/master_feed.asp");

                            Intent noticeCircularsMainActivityIntent = ActivityNotification.newIntent(getApplicationContext(), map, title);
                            showNotification(title, msg, noticeCircularsMainActivityIntent);
                            break;
                        case "13":
                            // Type "13" shows a notification that opens the inbox. It then sends
                            // an in-process local broadcast carrying itemId as "notification_id",
                            // which only receivers registered through LocalBroadcastManager in
                            // this app receive.
                            Intent intent8 = ActivityInbox.createIntent(FCMService.this);
                            showNotification(title, msg, intent8);
                            Intent intent10 = new Intent("com.cylabex.acts.PM_RECIEVED");
                            intent10.putExtra("notification_id", itemId);
                            LocalBroadcastManager.getInstance(FCMService.this).sendBroadcast(intent10);
                            break;
                        case "14":
                            // Type "14" opens the user's control center page in the detail screen,
                            // with the module name taken from a string resource.
                            PostData postData1 = new PostData();
                            postData1.setModuleName(getApplication().getResources().getString(R.string.str_control_center));
                            postData1.setLinks("https://www.portal.example/user_controlcenter.asp");
                            Intent intent4 = ActivityDetailsModule.newIntent(FCMService.this, postData1, postData1.getModuleName());
                            showNotification(title, msg, intent4);
                            break;
                        case "15":
                            // Type "15" opens the bookmarks endpoint in the in-app detail screen
                            // with sharing off.
                            PostData bookmarkData = new PostData();
                            bookmarkData.setLinks("https://www.portal.example/api/common/bookmark_get_data.asp");
                            bookmarkData.setModuleName("Bookmark");
                            bookmarkData.setOpenInExternalBrowser(false);
                            bookmarkData.setShareable(false);
                            Intent intent5 = ActivityDetailsModule.newIntent(this, bookmarkData, "Bookmark");
                            showNotification(title, msg, intent5);
                            break;
                        case "17":
                            // Type "17" notifies only when the stored qualification matches. Item
                            // id "15" needs qualification "15", item id "16" needs "16", and an
                            // empty item id accepts either. For example, item "16" with
                            // qualification "15" shows nothing, while item "" with qualification
                            // "16" shows the subjects screen. A null itemId throws
                            // NullPointerException at equals().
                            String qualificationId = session.getQualificationId();

                            if (qualificationId != null) {
                                if ((itemId.equals("15") && qualificationId.equals("15")) ||
                                        (itemId.equals("16") && qualificationId.equals("16")) ||
                                        (itemId.equals("") && (qualificationId.equals("15") || qualificationId.equals("16")))) {
                                    Intent intent_test = ActivitySubjects.newIntent(this);
                                    showNotification(title, msg, intent_test);
                                }
                            }
                            break;
                        case "19":
                            Intent mIntent = ActivityLeaderBoard.createIntent(this, "Leaderboard", "https://www.portal.example/api/common/get_leaderboard.asp");
                            showNotification(title, msg, mIntent);
                            break;
                        case "20":
                            // Type "20" builds share text as the title, a newline and then the
                            // link. Because the action is ACTION_SEND, showNotification wraps it
                            // in a chooser.
                            String finalStr = title + "\n" + link;
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, finalStr);
                            sendIntent.setType("text/plain");
                            showNotification(title, msg, sendIntent);
                            break;
                        case "21":
                            // Type "21" logs the user out silently, and no notification is posted.
                            if (session != null)
                                session.logout(getApplicationContext());
                            break;
                        case "22":
                            showNotification(title, msg, ActivityInAppProducts.newIntent(this));
                            break;
                    }
                }

            }

            message_data.getFrom();
        } catch (Exception e) {
            e.printStackTrace();
            String email = session.getEmail() == null ? "" : session.getEmail();
            String phone = session.getMobile() == null ? "" : session.getMobile();
            String name = session.getName() != null ? session.getName() : "";

            Crashlytics.setString("email", email);
            Crashlytics.setString("phone", phone);
            Crashlytics.setString("name", name);

            Crashlytics.logException(e);

        }


    }


    /**
     * Posts a notification whose tap starts MainActivity and then the given intent, or a share
     * chooser for ACTION_SEND intents. It reads the itemId, imageUrl and channelId fields, so
     * onMessageReceived must set them first.
     */
    void showNotification(String title, String body, Intent intent) {

        SharedPreferences prefs = getSharedPreferences("act_pref", MODE_PRIVATE);
        // The "notify_me" preference in "act_pref" defaults to true, so users who never changed it
        // receive notifications. When it is false, nothing is posted, but the message was already
        // saved to the database.
        boolean is_notify_me = prefs.getBoolean("notify_me", true);

        if (is_notify_me) {
            // Normalizes a missing item id to "0". For example, two messages without "mod_item_id"
            // both post with id 0, so the second replaces the first.
            if (itemId == null || itemId.equals(""))
                itemId = "0";

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntent(getApplication().getPackageManager().getLaunchIntentForPackage(getPackageName()));
            stackBuilder.addNextIntent(intent);

            PendingIntent pendingIntent;

            // Share intents are wrapped in a chooser titled "share..." and launched on their own,
            // without MainActivity beneath them.
            if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_SEND)) {
                Intent sendIntent = Intent.createChooser(intent, "share...");
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), Integer.parseInt(itemId),
                        sendIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                Log.d("FCMService", "sendNotification: " + stackBuilder.getIntentCount());
                // The two-intent array puts MainActivity in a new task under the target screen, so
                // pressing back from the target returns to MainActivity. FLAG_UPDATE_CURRENT with
                // the same request code refreshes the extras of an existing matching
                // PendingIntent.
                Intent parentIntent = new Intent(getApplicationContext(), MainActivity.class);
                parentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent[] intents = new Intent[]{parentIntent, intent};
                pendingIntent = PendingIntent.getActivities(getApplicationContext(),
                        Integer.parseInt(itemId), intents, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder;

            // With an image URL, the BigTextStyle set first is replaced by the BigPictureStyle set
            // later, because a builder keeps only its last style. The body text then appears as
            // the picture's summary text.
            if (imageUrl != null && !imageUrl.equals("")) {

                notificationBuilder = new NotificationCompat.Builder(this, channelId);

                notificationBuilder.setContentTitle(title);
                notificationBuilder
                        .setSmallIcon(R.drawable.gcm_logo)
                        .setColor(getApplication().getResources().getColor(R.color.colorPrimary))
                        .setLargeIcon(BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.ic_launcher));
                NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
                notiStyle.bigText(body);

                notificationBuilder.setStyle(notiStyle);

                notificationBuilder.setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH);

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(downloadBitmap(imageUrl));
                bigPictureStyle.setSummaryText(body);

                notificationBuilder.setStyle(bigPictureStyle);
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, channelId);

                notificationBuilder.setContentTitle(title);
                notificationBuilder
                        .setSmallIcon(R.drawable.gcm_logo)
                        .setColor(getApplication().getResources().getColor(R.color.colorPrimary))
                        .setLargeIcon(BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.ic_launcher));
                NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
                notiStyle.bigText(body);

                notificationBuilder.setStyle(notiStyle);

                notificationBuilder.setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id equals the item id, so a new message about the same item
            // replaces the earlier notification instead of adding another one. A non-numeric id
            // throws NumberFormatException here.
            notificationManager.notify(Integer.parseInt(itemId), notificationBuilder.build());

        }
    }


    /**
     * Like showNotification, but the tap launches the caller's prepared TaskStackBuilder as-is,
     * with no MainActivity added. It is used for external ACTION_VIEW links.
     */
    private void showStackNotification(String title, String body, TaskStackBuilder stackBuilder) {


        SharedPreferences prefs = getSharedPreferences("act_pref", MODE_PRIVATE);
        boolean is_notify_me = prefs.getBoolean("notify_me", true);

        if (is_notify_me) {
            if (itemId == null || itemId.equals(""))
                itemId = "0";

            // The item id is both the PendingIntent request code and, further down, the
            // notification id, so items with the same id share and update one PendingIntent.
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(Integer.parseInt(itemId), PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder;

            // The image branch matches showNotification: the big picture replaces the big text
            // style, and a failed download leaves downloadBitmap returning null.
            if (imageUrl != null && !imageUrl.equals("")) {

                notificationBuilder = new NotificationCompat.Builder(this, channelId);

                notificationBuilder.setContentTitle(title);
                notificationBuilder
                        .setSmallIcon(R.drawable.gcm_logo)
                        .setColor(getApplication().getResources().getColor(R.color.colorPrimary))
                        .setLargeIcon(BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.ic_launcher));
                NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
                notiStyle.bigText(body);

                notificationBuilder.setStyle(notiStyle);

                notificationBuilder.setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(resultPendingIntent);

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(downloadBitmap(imageUrl));
                bigPictureStyle.setSummaryText(body);

                notificationBuilder.setStyle(bigPictureStyle);
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, channelId);

                notificationBuilder.setContentTitle(title);
                notificationBuilder
                        .setSmallIcon(R.drawable.gcm_logo)
                        .setColor(getApplication().getResources().getColor(R.color.colorPrimary))
                        .setLargeIcon(BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.ic_launcher));
                NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
                notiStyle.bigText(body);

                notificationBuilder.setStyle(notiStyle);

                notificationBuilder.setContentText(body)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setSound(defaultSoundUri)
                        .setContentIntent(resultPendingIntent);

            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification is posted on the channel chosen for the current message, under the
            // same numeric item id used for the PendingIntent.
            notificationManager.notify(Integer.parseInt(itemId), notificationBuilder.build());

        }
    }


}
