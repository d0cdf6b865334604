package com.cylabex.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.fcm.FCMService;
import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;
import com.cylabex.acts.notifications.ActivityNotificationsLocal;
import com.cylabex.acts.products.ActivityInAppProducts;
import com.cylabex.acts.settings.ActivityNotificationPreference;
import com.cylabex.acts.settings.ActivitySettings;
import com.cylabex.acts.subjects.ActivitySubjects;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Push messages, the notification history, the bell and the notification switch. */
public class PushTest extends AppTestBase {

    @Test
    public void articlePushOpensTheArticleAndIsListedInHistory() {
        MainActivity main = home("asha@example.com", "secret1");
        push("type", "1", "channel_id", "2", "post_title", "New article", "post_msg", "Input tax credit",
                "module_name", "articles", "mod_item_id", "501");
        Intent posted = opened(notifications().get(0));
        assertEquals("https://www.portal.example/webapp/articles/details.asp?mod_id=501",
                ((PostData) posted.getParcelableExtra("data")).getLinks());

        ((View) main.findViewById(R.id.notif_count).getParent()).performClick();
        ActivityNotificationsLocal history = follow(main, ActivityNotificationsLocal.class);
        waitFor(() -> texts(history.getWindow().getDecorView()).contains("New article"));
        clickText(history, "New article");
        ActivityDetailsModule details = follow(history, ActivityDetailsModule.class);
        assertEquals(((PostData) posted.getParcelableExtra("data")).getLinks(),
                ((PostData) details.getIntent().getParcelableExtra("data")).getLinks());
    }

    @Test
    public void notificationPushSetsTheBellToTheServersCount() {
        home("asha@example.com", "secret1");
        push("type", "2", "channel_id", "1", "post_title", "Notifications", "post_msg", "");
        waitFor(() -> notifications().size() == 1);
        Intent home = shadowOf(notifications().get(0).contentIntent).getSavedIntents()[0];
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        show(main);
        assertEquals("2", ((Button) main.findViewById(R.id.notif_count)).getText().toString());
    }

    @Test
    public void subjectsPushOpensTheSubjectsOfTheQualification() {
        home("vikram@example.com", "secret2");
        push("type", "17", "channel_id", "5", "post_title", "Notes", "post_msg", "New notes", "mod_item_id", "15");
        Intent posted = opened(notifications().get(0));
        Activity subjects = Robolectric.buildActivity(ActivitySubjects.class, posted).setup().get();
        waitFor(() -> texts(subjects.getWindow().getDecorView()).contains("Income Tax"));
        show(subjects);
        assertTrue(texts(subjects.getWindow().getDecorView()).contains("Accounting"));
    }

    @Test
    public void plansPushListsThePlansAndOnlyAPurchaseRemovesAds() throws Exception {
        home("asha@example.com", "secret1");
        push("type", "22", "channel_id", "5", "post_title", "Go ad free", "post_msg", "Plans");
        Intent posted = opened(notifications().get(0));
        serverDown();
        Activity offline = Robolectric.buildActivity(ActivityInAppProducts.class, posted).setup().get();
        waitFor(() -> offline.findViewById(R.id.progress).getVisibility() == View.GONE);
        serverUp();
        Activity plans = Robolectric.buildActivity(ActivityInAppProducts.class, posted).setup().get();
        waitFor(() -> texts(plans.getWindow().getDecorView()).contains("Rs 49 a month"));
        show(plans);
        clickText(plans, "Rs 49 a month");
        AppPreferences prefs = new AppPreferences(plans);
        assertFalse(prefs.isPayedToRemoveAd());

        Purchase purchase = new Purchase("{\"productId\":\"ad_free_monthly\"}", "");
        BillingClient.setTestPurchases(Collections.singletonList(purchase));
        Activity again = Robolectric.buildActivity(ActivityInAppProducts.class, posted).setup().get();
        String purchased = again.getString(R.string.in_app_product_already_purchased);
        waitFor(() -> texts(again.getWindow().getDecorView()).contains(purchased));
        show(again);
        assertTrue(prefs.isPayedToRemoveAd());
        BillingClient.setTestPurchases(Collections.emptyList());
    }

    @Test
    public void pushesWithoutChannelOrWithNotificationsOffPostNothing() {
        ActivitySettings settings = AppServicesTest.settings(home("asha@example.com", "secret1"));
        push("type", "3", "post_title", "Forum", "post_msg", "A new query");
        assertEquals(0, notifications().size());

        clickText(settings, "Notifications");
        ActivityNotificationPreference preference = follow(settings, ActivityNotificationPreference.class);
        clickText(preference, "Notifications");
        AppServicesTest.confirm(preference, "Notification Off");
        push("type", "3", "channel_id", "2", "post_title", "Forum", "post_msg", "A new query");
        assertEquals(0, notifications().size());
    }

    /** Hands the app's messaging service a push, off the main thread as FCM does. */
    static void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("server");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        FCMService service = Robolectric.setupService(FCMService.class);
        Throwable[] crash = new Throwable[1];
        Thread thread = new Thread(() -> service.onMessageReceived(message.build()));
        thread.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (crash[0] != null) throw new AssertionError("the push crashed the app", crash[0]);
        waitFor(() -> true);
    }

    static List<Notification> notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The screen a tap on the notification opens (after the home screen beneath it). */
    static Intent opened(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }
}
