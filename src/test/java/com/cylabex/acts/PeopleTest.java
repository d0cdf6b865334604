package com.cylabex.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.calendar.ActivityDatePicker;
import com.cylabex.acts.editprofile.ActivityEditProfile;
import com.cylabex.acts.followers.ActivityFollowersFollowing;
import com.cylabex.acts.inbox.ActivityInbox;
import com.cylabex.acts.inbox.chats.ActivityChat;
import com.cylabex.acts.leaderboard.ActivityLeaderBoard;
import com.cylabex.acts.login.ActivityLogin;
import com.cylabex.acts.login.ActivityUpdateProfileInfo;
import com.cylabex.acts.profile.ActivityProfile;
import com.cylabex.acts.settings.ActivitySettings;
import com.facebook.login.LoginManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Profiles, followers, private messages and the leaderboard (J3, J4, J25-J28). */
public class PeopleTest extends AppTestBase {

    @After
    public void noFacebookAccount() {
        LoginManager.setTestAccount(null);
    }

    @Test
    public void newSocialAccountCompletesProfileWithDateOfBirth() throws Exception {
        // from the launcher: a Facebook account the server has not seen signs in and is asked to complete the profile
        LoginManager.setTestAccount(new JSONObject().put("id", "7701").put("name", "Meera Iyer")
                .put("email", "meera@example.com"));
        ActivityLogin login = follow(Robolectric.buildActivity(ActivitySplashNew.class).setup().get(), ActivityLogin.class);
        click(login, R.id.btn_login);
        waitFor(() -> login.findViewById(R.id.ll_actions).getVisibility() == View.VISIBLE);
        click(login, R.id.btn_facebook);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityUpdateProfileInfo form = follow(login, ActivityUpdateProfileInfo.class);
        assertFalse(texts(screen(form)).contains("Mumbai"));   // no city is chosen yet
        ((Spinner) form.findViewById(R.id.spinnerCity)).setSelection(7);
        show(form);
        assertTrue(texts(screen(form)).contains("Pune"));
        ((Spinner) form.findViewById(R.id.spinnerCountry)).setSelection(1);  // United Arab Emirates
        ((EditText) form.findViewById(R.id.et_mobile)).setText("501234567");
        ((EditText) form.findViewById(R.id.et_ca_reg_number)).setText("654321");
        click(form, R.id.checkbox_terms);
        click(form, R.id.et_dob);
        ActivityDatePicker picker = follow(form, ActivityDatePicker.class);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 28 + 1;  // not today's day: the pick ends
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1990, 4, day);
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(new Intent(form, ActivityDatePicker.class), Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        String dob = String.format("%02d/05/1990", day);
        assertTrue(texts(screen(form)).contains(dob));
        click(form, R.id.btn_continue);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        follow(form, MainActivity.class);
        assertEquals(dob, new AppPreferences(form).getDob());
        assertTrue(post("login_social_dual.asp", "femail", "meera@example.com").contains("#501234567#"));
    }

    @Test
    public void editProfileSendsFieldsAndSaysSaved() throws Exception {
        home("vikram@example.com", "secret2");
        ActivityEditProfile edit = Robolectric.buildActivity(ActivityEditProfile.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("9000000001");
        ((Spinner) edit.findViewById(R.id.spinnerCity)).setSelection(7);  // Pune
        click(edit, R.id.btn_continue);
        waitFor(() -> texts(screen(edit)).contains("Profile Updated successfully"));
        show(edit);
        assertTrue(post("login_native_dual.asp", "username", "vikram@example.com", "password",
                io.fabric.sdk.android.services.common.CommonUtils.sha1("secret2")).contains("#8#15#9000000001#"));
    }

    @Test
    public void feedAvatarOpensProfileWithCountsAndALike() {
        MainActivity main = home("asha@example.com", "secret1");
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Articles".equals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        waitFor(() -> texts(screen(main)).contains("Place of supply of services"));
        row(screen(main), "Place of supply of services").findViewById(R.id.img).performClick();
        ActivityProfile profile = follow(main, ActivityProfile.class);
        waitFor(() -> texts(screen(profile)).contains("Points: 85"));
        show(profile);
        List<String> shown = texts(screen(profile));
        assertTrue(shown.containsAll(Arrays.asList("Tax consultant", "Followers :1", "Following :1", "Likes: 0")));
        clickText(profile, "Like");
        waitForText(profile, "Thanks sent");
    }

    @Test
    public void followersCounterListsMembersWhoOpenTheirProfile() {
        MainActivity main = home("asha@example.com", "secret1");
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        ActivityProfile own = follow(main, ActivityProfile.class);
        waitFor(() -> texts(screen(own)).contains("Followers :1"));
        clickText(own, "Followers :1");
        ActivityFollowersFollowing followers = follow(own, ActivityFollowersFollowing.class);
        waitFor(() -> texts(screen(followers)).contains("Vikram Shah"));
        show(followers);
        clickText(followers, "Vikram Shah");
        ActivityProfile profile = follow(followers, ActivityProfile.class);
        waitFor(() -> texts(screen(profile)).contains("Points: 85"));
    }

    @Test
    public void inboxOpensChatWhereASentMessageIsListed() throws Exception {
        MainActivity main = home("asha@example.com", "secret1");
        drawer(main, R.id.nav_pm);
        ActivityInbox inbox = follow(main, ActivityInbox.class);
        waitFor(() -> texts(screen(inbox)).contains("It is in the shared files."));
        clickText(inbox, "Vikram Shah");
        ActivityChat chat = follow(inbox, ActivityChat.class);
        waitFor(() -> texts(screen(chat)).contains("Could you share the GSTR-3B checklist?"));
        ((EditText) chat.findViewById(R.id.etComment)).setText("Sent it to you now.");
        click(chat, R.id.llPostComment);
        waitFor(() -> texts(screen(chat)).contains("Sent it to you now."));
        show(chat);
        assertTrue(post("pm_sender_list.asp", "member_id", "102").contains("<z>Sent it to you now.</z>"));
    }

    @Test
    public void leaderboardRanksMembersByPointsAndOpensTheirProfile() {
        MainActivity main = home("vikram@example.com", "secret2");
        drawer(main, R.id.nav_leaderboard);
        ActivityLeaderBoard board = follow(main, ActivityLeaderBoard.class);
        waitFor(() -> texts(screen(board)).contains("120 points"));
        show(board);
        List<String> shown = texts(screen(board));
        assertTrue(shown.indexOf("Asha Rao") < shown.indexOf("Vikram Shah"));
        clickText(board, "Asha Rao");
        ActivityProfile profile = follow(board, ActivityProfile.class);
        waitFor(() -> texts(screen(profile)).contains("Points: 120"));
    }

    @Test
    public void emptyMobileOrChatMessageSendsNothing() throws Exception {
        MainActivity main = home("asha@example.com", "secret1");
        drawer(main, R.id.nav_settings);
        Activity settings = follow(main, ActivitySettings.class);
        clickText(settings, "Edit Profile");
        ActivityUpdateProfileInfo form = follow(settings, ActivityUpdateProfileInfo.class);
        ((EditText) form.findViewById(R.id.et_mobile)).setText("");
        click(form, R.id.checkbox_terms);
        click(form, R.id.btn_continue);
        assertEquals("Invalid mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.btn_continue).isEnabled());

        drawer(main, R.id.nav_pm);
        ActivityInbox inbox = follow(main, ActivityInbox.class);
        waitFor(() -> texts(screen(inbox)).contains("Vikram Shah"));
        clickText(inbox, "Vikram Shah");
        ActivityChat chat = follow(inbox, ActivityChat.class);
        waitFor(() -> texts(screen(chat)).contains("Could you share the GSTR-3B checklist?"));
        RecyclerView.Adapter<?> listed = ((RecyclerView) chat.findViewById(R.id.rv_chats)).getAdapter();
        int rows = listed.getItemCount();
        String sent = post("pm_msg_list.asp", "member_id", "101", "pm_member", "102");
        ((EditText) chat.findViewById(R.id.etComment)).setText("");
        click(chat, R.id.llPostComment);
        assertEquals(rows, listed.getItemCount());
        assertEquals(sent, post("pm_msg_list.asp", "member_id", "101", "pm_member", "102"));
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The list row that shows the text. */
    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
