package com.cylabex.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.modules.remote.ActivityCommonModules;
import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;
import com.cylabex.acts.notification.ActivityNotification;
import com.cylabex.acts.queryform.ActivityAskQuery;
import com.cylabex.acts.search.ActivitySearch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Feeds and community: modules, bookmarks, details and comments, forum, search, queries, notices. */
@Config(shadows = AppTestBase.PostingWebView.class, qualifiers = "h2000dp")
public class CommunityTest extends AppTestBase {

    /** The home's tab of that name, once its rows are listed. */
    static MainActivity tab(String name, String row) {
        // A row counts only once it is laid out; the class's h2000dp qualifier gives a screen tall
        // enough to lay out the seeded rows.
        MainActivity main = home("asha@example.com", "secret1");
        clickText(main, name);
        waitForText(main, row);
        return main;
    }

    /** Submits a query in the search box of the screen's toolbar. */
    static void search(Activity activity, String query) {
        android.view.MenuItem item = ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.appBar)).getMenu()
                .findItem(R.id.action_search);
        ((android.support.v7.widget.SearchView) item.getActionView()).setQuery(query, true);
    }

    /** Picks an item of the popup menu that is showing. */
    static void popupItem(String title) {
        // This is the most recent popup, which is the menu the last overflow tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView());
        for (int i = 0; i < list.getCount(); i++) {
            // Titles must be equal in full; only the first match is clicked.
            if (title.equals(String.valueOf(((android.view.MenuItem) list.getItemAtPosition(i)).getTitle()))) {
                list.performItemClick(null, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + title);
    }

    /** Taps the sort or filter button of the page on screen and picks an item of the dialog it shows. */
    static void pick(MainActivity main, int button, String label) {
        // Every item equal to the label is clicked. If none is, nothing is raised here, and the
        // waits that follow time out instead.
        page(main).findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // This is the dialog the button has just shown.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(String.valueOf(list.getItemAtPosition(i)))) list.performItemClick(null, i, i);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first ListView in depth-first order, or null if there is none.
     */
    static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void drawerModuleListsItsRowsAndMyQueriesListsTheMembersQuery() {
        // This member's My Queries must list only their own query, not the other member's.
        MainActivity main = home("vikram@example.com", "secret2");
        drawer(main, R.id.nav_experts);
        ActivityCommonModules experts = follow(main, ActivityCommonModules.class);
        waitForText(experts, "Valuation of supply between related persons");
        show(experts);
        drawer(main, R.id.nav_forum);
        ActivityCommonModules forum = follow(main, ActivityCommonModules.class);
        waitForText(forum, "Is ITC allowed on motor vehicles?");
        shadowOf(forum).clickMenuItem(R.id.action_my_query);
        ActivityCommonModules mine = follow(forum, ActivityCommonModules.class);
        waitForText(mine, "Is ITC allowed on motor vehicles?");
        show(mine);
        assertFalse(texts(mine.getWindow().getDecorView()).contains("Is e-invoicing required below the threshold?"));
    }

    @Test
    public void bookmarkFromRowMenuShowsServerTextAndBookmarkModuleListsIt() {
        MainActivity main = tab("Articles", "Place of supply of services");
        // findViewById returns the first overflow in the tree, so the bookmarked row is the first
        // one listed.
        main.findViewById(R.id.llBtnOverflow).performClick();
        popupItem("Bookmark");
        waitForText(main, "Bookmarked successfully");
        // nothing in the app opens the Bookmark module (README, screens nothing opens): its own intent
        main.startActivity(ActivityCommonModules.createUrlIntent(main, "Bookmark",
                "https://www.portal.example/api/common/master_feed.asp"));
        ActivityCommonModules bookmarks = follow(main, ActivityCommonModules.class);
        waitForText(bookmarks, "Place of supply of services");
        // Only the bookmarked row is listed, not the rest of the feed.
        assertFalse(texts(bookmarks.getWindow().getDecorView()).contains("Input tax credit on capital goods"));
        bookmarks.findViewById(R.id.llBtnOverflow).performClick();
        popupItem("Remove bookmark");
        waitForText(bookmarks, "Bookmark removed");
        show(bookmarks);
    }

    @Test
    public void articleListsCommentsTakesALikeAndAPostedComment() {
        MainActivity main = tab("Articles", "Input tax credit on capital goods");
        clickText(main, "Input tax credit on capital goods");
        ActivityDetailsModule details = follow(main, ActivityDetailsModule.class);
        waitForText(details, "Does this apply to plant and machinery too?");
        assertTrue(texts(details.getWindow().getDecorView()).contains("Yes, capital goods include plant and machinery."));
        details.findViewById(R.id.btn_like).performClick();
        waitForText(details, "Thanks sent");
        shadowOf(details).clickMenuItem(R.id.action_share);
        // The share goes through a chooser, so the text is in the intent wrapped in EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Input tax credit on capital goods  https://www.portal.example/webapp/articles/details.asp?mod_id=501",
                share.getStringExtra(Intent.EXTRA_TEXT));
        ((EditText) details.findViewById(R.id.et_comment)).setText("Is credit reversed on sale of the goods?");
        assertEquals(View.VISIBLE, details.findViewById(R.id.bottom_bar_comments).getVisibility());
        click(details, R.id.ll_post_comment);
        View comments = details.findViewById(R.id.rv_comments);
        waitFor(() -> texts(comments).contains("Is credit reversed on sale of the goods?"));
        show(details);
        // "(1)" is the comment count once the new comment is listed.
        assertTrue(texts(comments).contains("(1)"));
    }

    @Test
    public void forumItemOpensInWebPageAndAReplyReachesTheServer() {
        MainActivity main = tab("Queries", "Is ITC allowed on motor vehicles?");
        clickText(main, "Is ITC allowed on motor vehicles?");
        ActivityCommonWeb web = follow(main, ActivityCommonWeb.class);
        PostingWebView page = page(web, R.id.web_view);
        assertEquals("https://www.portal.example/api/common/redirectpost.asp", page.postedUrl);
        // The body is form-encoded with url first and member_id second: ":" becomes %3A, "/" %2F,
        // "?" %3F and "=" %3D.
        assertTrue(page.postedBody, page.postedBody.startsWith(
                "url=https%3A%2F%2Fwww.portal.example%2Fwebapp%2Fforum%2Fdetails.asp%3Fmod_id%3D503&member_id=101&"));
        // The reg id from preferences goes out as pwd.
        assertTrue(page.postedBody, page.postedBody.contains("&pwd=" + new AppPreferences(web).getGcmRegId() + "&"));
        // Spaces are sent as "+" and "@" as %40.
        assertTrue(page.postedBody, page.postedBody.contains("&name=Asha+Rao&") && page.postedBody.contains("&username=asha%40example.com&"));
        // Pages never load under the shadow, so the finished callback is called by hand before the
        // comment is typed.
        page.getWebViewClient().onPageFinished(web.webView, "https://www.portal.example/webapp/forum/details.asp?mod_id=503");
        ((EditText) web.findViewById(R.id.et_comment)).setText("Only when used for transport of goods.");
        click(web, R.id.ll_post_comment);
        waitFor(() -> "Your comment has been posted".equals(ShadowToast.getTextOfLatestToast()));
        // The box is emptied once the comment is posted.
        assertEquals("", ((EditText) web.findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void queriesTabSortsByAnswersAndFiltersByCategory() {
        MainActivity main = tab("Queries", "Is a provision needed for a disputed demand?");
        assertTrue(texts(page(main)).containsAll(java.util.List.of("Filter", "Sort")));
        pick(main, R.id.llSortBy, "Answered");
        waitForText(main, "Is ITC allowed on motor vehicles?");
        // Sorting by Answered leaves out the query without an answer.
        assertFalse(texts(page(main)).contains("Is e-invoicing required below the threshold?"));
        pick(main, R.id.llSortBy, "Unanswered");
        waitForText(main, "Is a provision needed for a disputed demand?");
        assertFalse(texts(page(main)).contains("Is ITC allowed on motor vehicles?"));
        pick(main, R.id.llFilter, "GST");
        waitForText(main, "Is e-invoicing required below the threshold?");
        assertFalse(texts(page(main)).contains("Is a provision needed for a disputed demand?"));
        // "All" brings back what the GST filter left out.
        pick(main, R.id.llFilter, "All");
        waitForText(main, "Is a provision needed for a disputed demand?");
        show(main);
        assertTrue(texts(page(main)).contains("Is e-invoicing required below the threshold?"));
    }

    @Test
    public void searchNarrowsToTheModuleAndListsPastQueries() {
        MainActivity main = tab("Articles", "Input tax credit on capital goods");
        search(main, "credit");
        ActivitySearch results = follow(main, ActivitySearch.class);
        waitForText(results, "Input tax credit on capital goods");
        assertFalse(texts(results.getWindow().getDecorView()).contains("Is ITC allowed on motor vehicles?"));
        search(results, "refund");
        // A search from the results screen opens another results screen.
        ActivitySearch again = follow(results, ActivitySearch.class);
        waitForText(again, "No results found");
        show(again);
        // The earlier query "credit" is listed as a past search.
        assertTrue(texts(again.getWindow().getDecorView()).contains("credit"));
    }

    @Test
    public void askedQueryOpensAndIsInTheForumFeed() {
        MainActivity main = home("asha@example.com", "secret1");
        click(main, R.id.menu_item_query);
        ActivityAskQuery ask = follow(main, ActivityAskQuery.class);
        ((EditText) ask.findViewById(R.id.et_title)).setText("Is GST due on advances for services?");
        ((EditText) ask.findViewById(R.id.et_query)).setText("A client paid in advance for next year's audit.");
        ((android.widget.Spinner) ask.findViewById(R.id.spinner_category)).setSelection(3);
        click(ask, R.id.btn_submit);
        // The submit is answered off the main thread; peek leaves the intent for follow.
        waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
        ActivityCommonModules forum = follow(ask, ActivityCommonModules.class);
        waitForText(forum, "Is GST due on advances for services?");
        show(forum);
        // The new query is listed along with those already in the feed.
        assertTrue(texts(forum.getWindow().getDecorView()).contains("Is ITC allowed on motor vehicles?"));
    }

    @Test
    public void emptyCommentSendsNothing() {
        MainActivity main = tab("Articles", "Input tax credit on capital goods");
        clickText(main, "Input tax credit on capital goods");
        ActivityDetailsModule details = follow(main, ActivityDetailsModule.class);
        waitForText(details, "Does this apply to plant and machinery too?");
        ((EditText) details.findViewById(R.id.et_comment)).setText("   ");
        click(details, R.id.ll_post_comment);
        // The progress bar never shows, so no request was made.
        assertEquals(View.GONE, details.findViewById(R.id.post_progress).getVisibility());
        assertFalse(texts(details.getWindow().getDecorView()).contains("Your comment has been posted"));
    }

    @Test
    public void emptyTitleSendsNothingAndARefusedQueryAddsNothing() {
        MainActivity main = home("vikram@example.com", "secret2");
        click(main, R.id.menu_item_query);
        ActivityAskQuery ask = follow(main, ActivityAskQuery.class);
        ((EditText) ask.findViewById(R.id.et_query)).setText("Is credit allowed on a car used by a director?");
        ((android.widget.Spinner) ask.findViewById(R.id.spinner_category)).setSelection(3);
        click(ask, R.id.btn_submit);
        // A missing title is refused before anything is sent.
        waitForText(ask, "Enter title");
        ((EditText) ask.findViewById(R.id.et_title)).setText("Is ITC allowed on motor vehicles?");
        click(ask, R.id.btn_submit);
        waitFor(() -> "This query has already been asked".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal nothing is started and the button is enabled again, so the member can
        // try once more.
        assertNull(shadowOf(ask).peekNextStartedActivity());
        assertTrue(ask.findViewById(R.id.btn_submit).isEnabled());
        drawer(main, R.id.nav_forum);
        ActivityCommonModules forum = follow(main, ActivityCommonModules.class);
        waitForText(forum, "Is ITC allowed on motor vehicles?");
        // The title appears exactly once, so the refused query added nothing.
        assertEquals(1, java.util.Collections.frequency(texts(forum.getWindow().getDecorView()),
                "Is ITC allowed on motor vehicles?"));
    }

    @Test
    public void articleMenuOpensTheCreateArticlePage() {
        MainActivity main = home("asha@example.com", "secret1");
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_floating).getVisibility());
        click(main, R.id.menu_item_article);
        ActivityDetailsModule create = follow(main, ActivityDetailsModule.class);
        PostingWebView page = page(create, R.id.wv_topic);
        // The create page posts the add-article address first, then member_id and name.
        assertEquals("https://www.ledgerhub.example/api/common/redirectpost.asp", page.postedUrl);
        assertTrue(page.postedBody, page.postedBody.startsWith(
                "url=https%3A%2F%2Fwww.articles-hub.example%2Farticles%2Farticle_list_add.asp&member_id=101&name=Asha+Rao&"));
    }

    @Test
    @Config(qualifiers = "h470dp")   // a phone's height: the tab's list has the screen below the tabs
    public void bothNoticesTabsListTheirRows() {
        MainActivity main = home("asha@example.com", "secret1");
        drawer(main, R.id.nav_notification_circular);
        ActivityNotification notices = follow(main, ActivityNotification.class);
        waitForText(notices, "Circular 190/2026 on credit for warranty replacements");
        waitForText(notices, "Notification 12/2026 Central Tax on return due dates");
        show(notices);
        android.view.ViewGroup pages = notices.findViewById(R.id.pager);
        // Each row must be listed on its own page only.
        assertTrue(texts(pages.getChildAt(0)).containsAll(java.util.List.of("Notification 3/2026 Integrated Tax on place of supply",
                "Notification 12/2026 Central Tax on return due dates")));
        assertFalse(texts(pages.getChildAt(0)).contains("Circular 190/2026 on credit for warranty replacements"));
        assertFalse(texts(pages.getChildAt(1)).contains("Notification 12/2026 Central Tax on return due dates"));
    }

    @Test
    public void dynamicDrawerItemOpensItsPage() {
        MainActivity main = tab("Articles", "Input tax credit on capital goods");
        android.view.Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // These items show, with titles from the server, once the feed has loaded; tab() waits for
        // that.
        assertTrue(menu.findItem(R.id.nav_dynamic).isVisible() && menu.findItem(R.id.nav_notification).isVisible());
        assertEquals("GST Updates", menu.findItem(R.id.nav_dynamic).getTitle().toString());
        assertEquals("Due Dates", menu.findItem(R.id.nav_notification).getTitle().toString());
        drawer(main, R.id.nav_dynamic);
        ActivityDetailsModule updates = follow(main, ActivityDetailsModule.class);
        // The item posts its own address to the redirect page.
        assertTrue(page(updates, R.id.wv_topic).postedBody.startsWith("url=https%3A%2F%2Fwww.portal.example%2Fgst%2Fupdates.asp&"));
    }
}
