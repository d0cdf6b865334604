package com.cylabex.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.bookmark.ActivityBookmarksNotes;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.data.personal.DatabaseRepository;
import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;
import com.cylabex.acts.notes.ActivityNote;
import com.cylabex.acts.notes.ActivityNotesList;
import com.cylabex.acts.sectiondetails.ActivitySectionDetails;
import com.cylabex.acts.sectiondetails.ActivitySectionDetailsWithVP;
import com.cylabex.acts.sections.ActivitySections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Reading the acts: sections from the drawer, chapters, the reader, related content, bookmarks and notes. */
public class ActsReadingTest extends AppTestBase {

    @Test
    public void drawerActListsItsSectionsAndSearchNarrowsThem() {
        ActivitySections utgst = sections(home("asha@example.com", "secret1"), R.id.nav_utgst, "2. Definitions");
        show(utgst);
        assertTrue(texts(utgst.findViewById(R.id.rvSections)).containsAll(
                List.of("1. Short title, extent and commencement", "7. Levy and collection")));
        search(utgst, "levy");
        show(utgst);
        assertEquals(List.of("L", "7. Levy and collection", "Levy of Union territory tax"),
                texts(utgst.findViewById(R.id.rvSections)));
        search(utgst, "levy penalty");
        assertTrue(texts(utgst.findViewById(R.id.rvSections)).contains("7. Levy and collection"));
    }

    @Test
    public void searchWithNoMatchShowsEmptyMessage() {
        ActivitySections act = sections(home("asha@example.com", "secret1"), R.id.nav_gst_compensation_to_states,
                "3. Projected growth rate");
        search(act, "penalty");
        show(act);
        assertTrue(texts(act.getWindow().getDecorView()).contains("No sections found"));
        assertFalse(texts(act.getWindow().getDecorView()).contains("3. Projected growth rate"));
    }

    @Test
    public void chapterOpensItsSections() {
        MainActivity main = home("asha@example.com", "secret1");
        clickText(main, "Chapters");
        clickText(main, "Levy and Collection of Tax");
        ActivitySections chapter = follow(main, ActivitySections.class);
        waitFor(() -> texts(chapter.getWindow().getDecorView()).contains("10. Composition levy"));
        show(chapter);
        List<String> rows = texts(chapter.findViewById(R.id.rvSections));
        assertTrue(rows.contains("9. Levy and collection"));
        assertFalse(rows.contains("2. Definitions"));
    }

    @Test
    public void readerShowsSectionWithSearchShareAndNextCard() {
        ActivitySectionDetailsWithVP reader = reader(home("asha@example.com", "secret1"), R.id.nav_all_sections,
                "9. Levy and collection");
        WebView text = page(reader).findViewById(R.id.tvSectionDesc);
        assertTrue(html(text).contains("central goods and services tax on all intra-State supplies"));

        ((SearchView) toolbar(reader).getMenu().findItem(R.id.action_search).getActionView()).setQuery("intra-State", true);
        waitFor(() -> html(text).contains("background-color:yellow;' onclick='highLightClicked(this.id)'>intra-State</span>"));

        menu(reader, R.id.action_share);
        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Checkout 9. Levy and collection in Accounting Standards app"));

        assertTrue(texts(page(reader)).contains("10. Composition levy"));
        page(reader).findViewById(R.id.btnNextSection).performClick();
        ActivitySectionDetails next = follow(reader, ActivitySectionDetails.class);
        WebView nextText = next.findViewById(R.id.tvSectionDesc);
        waitFor(() -> html(nextText).contains("fifty lakh rupees"));
    }

    @Test
    public void relatedLinkShowsRecommendedFeedItems() {
        ActivitySectionDetailsWithVP reader = reader(home("asha@example.com", "secret1"), R.id.nav_all_sections,
                "16. Eligibility for input tax credit");
        View page = page(reader);
        clickText(reader, "Recommended Articles");
        waitFor(() -> texts(page).contains("Recommended content"));
        show(reader);
        assertTrue(texts(page).containsAll(List.of("Input tax credit on capital goods", "Is ITC allowed on motor vehicles?")));
        assertFalse(texts(page).contains("GST council meets on rate changes"));
        clickText(reader, "Input tax credit on capital goods");
        Intent item = shadowOf(reader).getNextStartedActivity();
        assertEquals(ActivityDetailsModule.class.getName(), item.getComponent().getClassName());
        assertEquals(501, ((PostData) item.getParcelableExtra("data")).getModItemId());
    }

    @Test
    public void starInReaderListsSectionUnderBookmarksAndSyncs() {
        MainActivity main = home("asha@example.com", "secret1");
        ActivitySectionDetailsWithVP reader = reader(main, R.id.nav_utgst, "2. Definitions");
        menu(reader, R.id.action_bookmark);
        waitFor(() -> post("bookmark_get.asp", "member_id", "101").contains("<t>2. Definitions</t><a>112</a><s>52</s><b>1</b>"));

        drawer(main, R.id.nav_bookmarks);
        ActivityBookmarksNotes bookmarks = follow(main, ActivityBookmarksNotes.class);
        waitFor(() -> texts(bookmarks.getWindow().getDecorView()).contains("2. Definitions"));
        show(bookmarks);
    }

    @Test
    public void refusedBookmarkSyncLeavesRowUnsynced() {
        MainActivity main = home("vikram@example.com", "secret2");
        // the server no longer knows the member this device signed in as
        main.getSharedPreferences("act", Context.MODE_PRIVATE).edit().putString("MEMBER_ID_STR", "999").commit();
        List<String> answered = new ArrayList<>();
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(request -> answered.add(request.getUrl()));
        ActivitySections act = sections(main, R.id.nav_gst_compensation_to_states, "8. Levy and collection of cess");
        row(act, "8. Levy and collection of cess").findViewById(R.id.bookmark).performClick();
        waitFor(() -> answered.stream().anyMatch(url -> url.contains("bookmark_this.asp")));

        List<String> unsynced = new ArrayList<>();
        DatabaseRepository.getInstance(null).syncSections(null, new DataCallbacks.ItemListLoadCallback() {
            @Override
            public void onItemsLoaded(List<Section> sections) {
                sections.forEach(section -> unsynced.add(section.getTitle()));
            }
        });
        assertTrue(unsynced.contains("8. Levy and collection of cess"));
    }

    @Test
    public void noteAddedIsListedAndDeleted() {
        MainActivity main = home("asha@example.com", "secret1");
        ActivitySectionDetailsWithVP reader = reader(main, R.id.nav_utgst, "7. Levy and collection");
        menu(reader, R.id.action_note);
        ((EditText) reader.findViewById(R.id.etNote)).setText("Alcoholic liquor stays outside");
        click(reader, R.id.btnSend);
        waitFor(() -> post("bookmark_get.asp", "member_id", "101").contains("<n>Alcoholic liquor stays outside</n>"));

        drawer(main, R.id.nav_notes);
        ActivityNotesList notes = follow(main, ActivityNotesList.class);
        waitFor(() -> texts(notes.getWindow().getDecorView()).contains("Alcoholic liquor stays outside"));
        show(notes);
        clickText(notes, "Alcoholic liquor stays outside");
        ActivityNote note = follow(notes, ActivityNote.class);
        menu(note, R.id.action_delete_note);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !post("bookmark_get.asp", "member_id", "101").contains("Alcoholic liquor"));
        waitForText(note, "The note has been deleted");
        show(note);

        drawer(main, R.id.nav_notes);
        ActivityNotesList after = follow(main, ActivityNotesList.class);
        waitFor(() -> texts(after.getWindow().getDecorView()).contains("No notes saved yet!"));
    }

    @Test
    public void anEmptyNotesListShowsANoteAddedLater() {
        MainActivity main = home("vikram@example.com", "secret2");
        drawer(main, R.id.nav_notes);
        ActivityController<ActivityNotesList> list = Robolectric.buildActivity(ActivityNotesList.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ActivityNotesList notes = list.get();
        waitFor(() -> texts(notes.getWindow().getDecorView()).contains("No notes saved yet!"));
        list.pause().stop();
        ActivitySectionDetailsWithVP reader = reader(main, R.id.nav_utgst, "7. Levy and collection");
        menu(reader, R.id.action_note);
        ((EditText) reader.findViewById(R.id.etNote)).setText("Liquor stays outside");
        click(reader, R.id.btnSend);
        list.restart().start().resume();
        waitFor(() -> texts(notes.getWindow().getDecorView()).contains("Liquor stays outside"));
        show(notes);
        assertFalse(texts(notes.getWindow().getDecorView()).contains("No notes saved yet!"));
    }

    /** Opens an act from the drawer and waits for the given section in its list. */
    private static ActivitySections sections(MainActivity main, int item, String title) {
        drawer(main, item);
        ActivitySections act = follow(main, ActivitySections.class);
        waitFor(() -> texts(act.getWindow().getDecorView()).contains(title));
        return act;
    }

    private static ActivitySectionDetailsWithVP reader(MainActivity main, int item, String title) {
        ActivitySections act = sections(main, item, title);
        clickText(act, title);
        ActivitySectionDetailsWithVP reader = follow(act, ActivitySectionDetailsWithVP.class);
        waitFor(() -> ((ViewPager) reader.findViewById(R.id.vpSections)).getAdapter() != null);
        return reader;
    }

    private static View row(ActivitySections act, String title) {
        RecyclerView list = act.findViewById(R.id.rvSections);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static Toolbar toolbar(Activity activity) {
        return activity.findViewById(R.id.appBar);
    }

    private static void menu(Activity activity, int item) {
        toolbar(activity).getMenu().performIdentifierAction(item, 0);
        waitFor(() -> true);
    }

    private static void search(Activity activity, String query) {
        ((SearchView) toolbar(activity).getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        waitFor(() -> true);
    }

    private static String html(WebView view) {
        return shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }
}
