/*
 * Routes the app's data requests to four stores: helper-backed SQLite databases for module and
 * personal content, a text lookup helper, a shared downloads table, and a Room notification
 * database. Callers reach it through getInstance, which builds the helpers once from the
 * application context and the installed versionCode. The module and content SQLiteDatabase fields
 * are filled by the two open methods, which most readers and writers call before touching data.
 * Results go back either as return values, where null means the database could not be opened or
 * memory ran out, or through the DataCallbacks interfaces, which signal success, failure, empty or
 * error outcomes.
 */
package com.cylabex.acts.data.personal;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.Act;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Notification;
import com.cylabex.acts.data.NotificationDatabase;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.data.storage.download.DownloadDatabaseHelper;
import com.cylabex.acts.data.storage.download.DownloadQueries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatabaseRepository implements DataCallbacks {

    /**
     * Shared instance, cleared only by resetInstance.
     */
    private static DatabaseRepository instance;
    private ActDatabase moduleHelper;
    /**
     * Refreshed with the writable handle each time openModuleDatabase succeeds; contentDatabase
     * below works the same way through openContentDatabase.
     */
    private SQLiteDatabase moduleDatabase;
    private PersonalDbHelper contentHelper;
    private SQLiteDatabase contentDatabase;
    private GstDatabase textHelper;
    private DownloadDatabaseHelper downloadHelper;

    public static void resetInstance() {
        instance = null;
    }

    /**
     * The three helpers receive the app's versionCode, or 1 if it cannot be read; the download
     * helper is the shared singleton with its own fixed version.
     */
    private DatabaseRepository(SharedPreferences sharedPreferences) {
        moduleHelper = new ActDatabase(AppController.getInstance(), readVersionCode(AppController.getInstance()), sharedPreferences);
        contentHelper = new PersonalDbHelper(AppController.getInstance(), readVersionCode(AppController.getInstance()));
        textHelper = new GstDatabase(AppController.getInstance(), readVersionCode(AppController.getInstance()));
        downloadHelper = DownloadDatabaseHelper.getInstance(AppController.getInstance());
    }

    /**
     * Returns false instead of throwing when the helper cannot open or create its database, so
     * callers can bail out early.
     */
    public boolean openModuleDatabase() {
        try {
            moduleDatabase = moduleHelper.getWritableDatabase();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean openContentDatabase() {
        try {
            contentDatabase = contentHelper.getWritableDatabase();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The preferences matter only on the first call, or the first call after resetInstance; later
     * calls return the existing instance and ignore the argument.
     */
    public static DatabaseRepository getInstance(SharedPreferences sharedPreferences) {
        if (instance == null) {
            instance = new DatabaseRepository(sharedPreferences);
        }
        return instance;
    }


    /**
     * Falls back to 1 when the package lookup fails or anything else throws.
     */
    private int readVersionCode(Context context) {

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int version = pInfo.versionCode;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return 1;
    }

    /**
     * Opening the content database serves as the availability check, while the bookmarks are read
     * through the module helper's readable handle, which is passed in; null means either the check
     * failed or loading ran out of memory.
     */
    public Act getBookmarks() {
        if (!openContentDatabase()) {
            Log.d("foundDB", "getSections: db not found ");
            return null;
        }


        try {
            return contentHelper.loadBookmarks(moduleHelper.getReadableDatabase());
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Null, not an empty list, signals that the content database could not be opened.
     */
    public ArrayList<Note> getNotes() {

        if (openContentDatabase()) {
            return contentHelper.getAllNotes(moduleHelper);
        }
        return null;

    }


    /**
     * Out-of-memory during loading is reported to Crashlytics and turned into a null result, the
     * same as a missing database.
     */
    public Act getSection(int userActivity) {
        if (!openModuleDatabase()) {
            Log.d("foundDB", "getSections: db not found ");
            return null;
        }
        try {
            return moduleHelper.getSections(userActivity, contentHelper);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * The open result is ignored; any exception while loading is printed and the callback is then
     * never called, so callers get no failure signal.
     */
    public void getActById(int actId, DataCallbacks.ItemCallbackOnly itemCallbackOnly) {

        openModuleDatabase();

        try {
            itemCallbackOnly.onSectionLoaded(moduleHelper.getActById(actId, contentHelper));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * If the content database cannot be opened, the method returns without calling either callback
     * method; saveNote below behaves the same way.
     */
    public void addBookmark(Section section, DataCallbacks.CompletionCallback callback) {
        if (!openContentDatabase()) {
            Log.d("foundDB", "getSections: db not found ");
            return;
        }

        if (contentHelper.addBookmark(section)) {
            callback.onComplete();
        } else {
            callback.onFailure();
        }
    }


    public void saveNote(Section section, DataCallbacks.ActionCallback callback) {
        if (!openContentDatabase()) {
            Log.d("foundDB", "getSections: db not found ");
            return;
        }

        if (contentHelper.saveNote(section)) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    /**
     * Three outcomes: onError when the module database fails to open, onEmpty for zero chapters,
     * otherwise onItemsLoaded with the full list.
     */
    public void getAllChapters(int userActivity, ItemsCallback callback) {
        if (!openModuleDatabase()) {
            callback.onError();
            return;
        }

        ArrayList<Chapter> chapters = moduleHelper.getAllChapters(userActivity);
        if (chapters.size() == 0) {
            callback.onEmpty();
            return;
        }

        callback.onItemsLoaded(chapters);
    }

    /**
     * No open call is made here, so this depends on the module helper being able to reach its own
     * database.
     */
    public Act getSectionsForChapter(Chapter chapter, int userActivity) {

        return moduleHelper.getSectionsForChapter(chapter, contentHelper, userActivity);

    }


    /**
     * On any failure the empty list is returned after the stored email, phone and name are
     * attached to the Crashlytics report, with null values replaced by empty strings.
     */
    public List<Notification> getNotifications() {

        List<Notification> notificationList = new ArrayList<>();

        try {

            RoomDatabase.Builder<NotificationDatabase> builder = Room.databaseBuilder(AppController.getInstance().getApplicationContext(), NotificationDatabase.class, "Notification");
            // Makes Room drop and recreate the notification tables when no migration path exists,
            // instead of throwing.
            builder.fallbackToDestructiveMigration();
            NotificationDatabase db = builder.build();
            notificationList = db.notificationDao().loadAll();
        } catch (Exception e) {
            AppPreferences preferences = new AppPreferences(AppController.getInstance().getApplicationContext());
            Crashlytics.setString("email", preferences.getEmail() == null ? "" : preferences.getEmail());
            Crashlytics.setString("phone", preferences.getMobile() == null ? "" : preferences.getMobile());
            Crashlytics.setString("name", preferences.getName() == null ? "" : preferences.getName());
            Crashlytics.logException(e);
            return notificationList;

        }
        return notificationList;
    }

    /**
     * Unlike addBookmark, no openContentDatabase call precedes this, so it relies on the content
     * helper's current state.
     */
    public void clearBookmark(Section sectionToBookmark, FinishCallback callback) {
        if (contentHelper.clearBookmark(sectionToBookmark)) {
            callback.onFinish();
        } else {
            callback.onFailure();
        }
    }

    public void clearNote(String noteTitle, String userEmail, CloseCallback callback) {
        if (contentHelper.clearNote(noteTitle, userEmail)) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    public Note getNoteForSection(Section selectedSection) {
        return contentHelper.findNote(selectedSection);
    }

    /**
     * Only the "input_stream" entry is read, and it must be a String or the cast throws; a missing
     * key passes null to the text helper.
     */
    public void getGstData(HashMap requestParams, RecordListCallback callback) {

        String inputStream = (String) requestParams.get("input_stream");
        callback.onRecordsLoaded(textHelper.getGstData(inputStream));
    }

    /**
     * A null list is a request to fetch unsynced sections, answered with alreadyInSync when there
     * are none and onItemsLoaded otherwise; a non-null list is marked synced and no callback
     * method is invoked.
     */
    public void syncSections(List<Section> list, ItemListLoadCallback callback) {

        if (list == null) {
            List<Section> unSynced = contentHelper.getUnsyncedSections();
            if (unSynced.size() == 0) {
                callback.alreadyInSync();
            } else {
                callback.onItemsLoaded(unSynced);

            }
        } else {
            contentHelper.markSynced(list);
        }

    }

    /**
     * The id returned by the helper is sent as decimal text, so 42 becomes "42".
     */
    public void saveSections(List<Section> sections, StringOnlyCallback callback) {

        long id = contentHelper.saveSections(sections);
        callback.onResult(String.valueOf(id));
    }


    /**
     * The final check works because clearNote invokes its callback before returning, so the
     * counter is complete once the loop ends. With 3 notes of which 2 clear, 2 != 3 gives
     * onFailure; an empty list gives 0 == 0 and onSuccess.
     */
    public void clearNotes(List<Note> notes, CloseCallback callback) {

        // Incremented by the per-note callback for each note that was cleared.
        int[] deleted = {0};
        for (Note note : notes) {
            clearNote(note.getAttachment().getTitle(), String.valueOf(note.getAttachment().getSectionCode()), new SectionLoadCallback(this, deleted));
        }

        if (deleted[0] == notes.size()) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }

    }


    public void saveDownload(PostData postData, ResultCallback callback) {

        long id = downloadHelper.insertOrUpdate(DownloadQueries.DOWNLOAD_TABLE, DownloadQueries.toContentValues(postData), DownloadQueries.allDownloadsQuery());
        // A result of -1 from insertOrUpdate becomes an ApiError with a generic message; any other
        // value counts as success.
        if (id == -1) {
            ApiErrorTypes.ApiError apiError = new ApiErrorTypes().newApiError();
            apiError.setMessage("Some error occurred");
            callback.onError(apiError);
        } else
            callback.onSuccess();
    }


    public void getDownloads(DataCallback callback) {

        // The cursor comes from the download helper's readable database and is turned into the
        // callback's data by DownloadQueries.fromCursor.
        Cursor cursor = downloadHelper.query(DownloadQueries.DOWNLOAD_TABLE, DownloadQueries.allDownloadsQuery());
        callback.onDataLoaded(DownloadQueries.fromCursor(cursor));
    }

    public void deleteDownload(SuccessCallback callback, PostData postData) {
        int result = downloadHelper.delete(DownloadQueries.DOWNLOAD_TABLE, DownloadQueries.queryByLocalPath(postData));

        // The delete returns the number of rows removed, so a path that matches nothing still
        // reaches onSuccess.
        if (result < 0) {
            ApiErrorTypes.ApiError apiError = new ApiErrorTypes().newApiError();
            apiError.setMessage("Failed to delete");
            callback.onError(apiError);
        } else callback.onSuccess();
    }
}
