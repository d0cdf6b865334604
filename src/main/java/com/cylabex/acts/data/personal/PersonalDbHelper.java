/*
 * Stores per-user section data (bookmarks, notes, a sync flag and a timestamp) in the
 * tbl_section_extra table of a local SQLite database named "personal", and creates a tbl_downloads
 * table alongside it. Most writers open the writable database, create tbl_section_extra on demand
 * if it is missing, look for an existing row with querySection, and then either insert or update.
 * addBookmark, saveNote, clearNote and clearBookmark set sync to "0". getUnsyncedSections reads
 * those rows back, and markSynced sets the flag to "1", matching rows by section title and act id.
 * loadBookmarks and getAllNotes join these rows with act data from another database to rebuild
 * Section and Note objects.
 */
package com.cylabex.acts.data.personal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Pair;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.data.Act;
import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Section;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.crashlytics.android.Crashlytics;

public class PersonalDbHelper extends SQLiteOpenHelper {

    /**
     * The downloads table name is used both in createTableSql and in the existence check in
     * onUpgrade.
     */
    private static String tableName = "tbl_downloads";

    private static String modItemIdColumn = "mod_item_id";
    private static String urlColumn = "url";
    private static String localPathColumn = "local_path";
    private final String flagTrue = "1";
    private final String flagFalse = "0";
    /**
     * Holds the DDL for tbl_downloads: an autoincrement id plus three text columns. It is built
     * during static initialisation from the name fields above, which run first because static
     * initialisers execute in textual order.
     */
    private static final String createTableSql = "CREATE TABLE " + tableName + "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            modItemIdColumn + " TEXT," +
            urlColumn + " TEXT," +
            localPathColumn + " TEXT" + ")";
    private final String flagPending = "2";

    /**
     * The given version drives SQLiteOpenHelper, so raising it makes existing installs run
     * onUpgrade the next time the database is opened.
     */
    public PersonalDbHelper(Context context, int version) {
        super(context, "personal", null, version);
    }

    /**
     * Returns a cursor already moved to the first tbl_section_extra row for the section, or null
     * if db is null or the query throws. When ActUtils.isChapterwiseAvailable() is true, the
     * chapter is part of the match; otherwise only the title and act id are. The caller owns the
     * returned cursor.
     */
    public Cursor querySection(String sectionTitle, int actCode, String chapter, SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            if (db != null) {
                // A closed handle is replaced by a fresh writable one; this reassignment is local
                // and does not change the caller's reference.
                if (!db.isOpen()) {
                    db = getWritableDatabase();
                }
                if (ActUtils.isChapterwiseAvailable()) {
                    cursor = db.rawQuery("SELECT * FROM tbl_section_extra WHERE section_title = ? AND chapter = ? AND act_id=?",
                            new String[]{String.valueOf(sectionTitle), String.valueOf(chapter), String.valueOf(actCode)});
                } else {
                    cursor = db.rawQuery("SELECT * FROM tbl_section_extra WHERE section_title = ? AND act_id=?",
                            new String[]{String.valueOf(sectionTitle), String.valueOf(actCode)});
                }
                // Callers read columns straight after checking getCount, so the cursor must
                // already be on its first row here; on an empty result the cursor has no row to
                // read.
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Sets bookmark = 1 and sync = "0" for the section unless isBookmarked already reports it. A
     * section that is already bookmarked returns false. Otherwise the method returns true unless
     * the insert reports -1. Any exception is logged and gives false.
     */
    public boolean addBookmark(Section section) {

        boolean returnVal = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (tableExists(db, "tbl_section_extra")) {
                // isBookmarked reads the first matching row, so a missing row counts as not
                // bookmarked and leads to a write.
                boolean addMarker = !isBookmarked(querySection(section.getTitle(), section.getSectionCode(), section.getChapterNo(), db));
                if (addMarker) {
                    ContentValues values = new ContentValues();
                    values.put("section_title", section.getTitle());
                    values.put("bookmark", 1);
                    values.put("act_id", String.valueOf(section.getSectionCode()));
                    values.put("sync", "0");
                    values.put("section_id", section.getId());
                    values.put("chapter", section.getChapterNo());
                    // The pattern uses hh, a 12-hour clock with no AM/PM marker, so a time of
                    // 14:05:09 is written as 02-05-09.
                    values.put("time", new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss").format(new Date()));

                    // -100 means that no write has happened yet; only -1, returned by a failed
                    // insert, counts as failure below.
                    long id = -100;
                    Cursor ret = querySection(section.getTitle(), section.getSectionCode(), section.getChapterNo(), db);
                    if (ret.getCount() == 0) {
                        id = db.insert("tbl_section_extra", null, values);
                        Log.d("PersonalDBHelper", "addBookMark: ");
                    } else if (ret.getString(ret.getColumnIndex("bookmark")) == null || !ret.getString(ret.getColumnIndex("bookmark")).equals(1)) {
                        // The update matches only on title and act id, not on chapter, so it
                        // changes every row that shares that title and act.
                        id = db.update("tbl_section_extra", values, "section_title =? AND act_id =?",
                                new String[]{String.valueOf(section.getTitle()), String.valueOf(section.getSectionCode())});
                    } else {
                        Log.d("PersonalDBHelper", "addBookMark: ");
                    }
                    if (id != -1) {
                        returnVal = true;
                    }
                }
                return returnVal;
            } else {
                // After creating the table, the bookmark is written by one recursive call; that
                // call's result is not passed on, and this branch returns false.
                db.execSQL("CREATE TABLE tbl_section_extra(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,section_id TEXT, section_title TEXT,bookmark INTEGER,note TEXT,time TEXT,act_id TEXT,sync TEXT,chapter TEXT)");
                addBookmark(section);
                return false;
            }
        } catch (SQLException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the bookmark integer from the cursor's current row. A null cursor, an empty cursor or
     * an exception all leave status at 0. Only the value 1 counts as bookmarked.
     */
    public boolean isBookmarked(Cursor act) {
        int status = 0;
        try {
            if (act != null) {
                if (act.getCount() != 0) {
                    status = act.getInt(act.getColumnIndex("bookmark"));
                }
            }
            Log.d("PersonalDBHelper", "bookmark status");

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        if (status == 1) {
            Log.d("PersonalDBHelper", "BookmarkTest:getSectionList: " + act.getString(act.getColumnIndex("section_title")) + " is bookmarked");
        }
        return status == 1;
    }

    /**
     * Writes the section's note text, inserting a row when querySection finds none and otherwise
     * updating rows with the same title and act id; both update branches issue the same statement.
     * It returns false only when an SQLException is caught, and other exceptions propagate to the
     * caller.
     */
    boolean saveNote(Section section) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            boolean returnVal = false;

            if (tableExists(db, "tbl_section_extra")) {
            } else {
                db.execSQL("CREATE TABLE tbl_section_extra(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,section_id TEXT, section_title TEXT,bookmark INTEGER,note TEXT,time TEXT,act_id TEXT,sync TEXT,chapter TEXT)");
            }
            ContentValues values = new ContentValues();
            values.put("section_title", section.getTitle());
            values.put("note", section.getNote());
            values.put("act_id", String.valueOf(section.getSectionCode()));
            values.put("sync", "0");
            values.put("section_id", section.getId());
            values.put("chapter", section.getChapterNo());
            values.put("time", new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss").format(new Date()));
            long id;
            Cursor ret = querySection(section.getTitle(), section.getSectionCode(), section.getChapterNo(), db);
            if (ret.getCount() == 0) {
                id = db.insert("tbl_section_extra", null, values);
            } else {
                if (ret.getString(ret.getColumnIndex("note")) == null) {
                    id = db.update("tbl_section_extra", values, "section_title =? AND act_id =?",
                            new String[]{String.valueOf(section.getTitle()), String.valueOf(section.getSectionCode())});
                } else {
                    id = db.update("tbl_section_extra", values, "section_title =? AND act_id =?",
                            new String[]{String.valueOf(section.getTitle()), String.valueOf(section.getSectionCode())});
                }
            }
            if (id != -100) {
                returnVal = true;
            }
            return returnVal;
        } catch (SQLException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a Note from the single row whose section_id equals the section's id. If the table is
     * missing, or if zero or several rows match, an empty Note is returned. The row's id column
     * becomes the note title, and the section object is attached unchanged.
     */
    public Note findNote(Section section) {
        Note note = new Note();
        SQLiteDatabase db = getWritableDatabase();
        if (tableExists(db, "tbl_section_extra")) {
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_section_extra WHERE section_id=" + section.getId(), null);
            cursor.moveToFirst();
            if (cursor.getCount() == 1) {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String title = cursor.getString(cursor.getColumnIndex("section_title"));
                String body = cursor.getString(cursor.getColumnIndex("note"));
                String actId = cursor.getString(cursor.getColumnIndex("act_id"));
                // Apostrophes are stored encoded as "@#"
                String sectionTitle = title != null ? title.replace("@#", "'") : title;
                note.setNoteTitle(id);
                note.setSectionTitle(sectionTitle);
                note.setNoteBody(body);
                note.setAttachment(section);
                note.setActId(actId);
            }
        }
        return note;
    }

    /**
     * Expects a cursor already positioned on a row, such as one from querySection, and returns
     * null when that cursor has no rows.
     */
    String getNote(Cursor section) {
        String note;
        if (section.getCount() == 0) {
            return null;
        }
        note = section.getString(section.getColumnIndex("note"));
        return note;
    }

    /**
     * Sets note to NULL and sync to "0" on rows matching the title and act id. It returns true
     * only when exactly one row changed, so clearing the same title in two chapters returns false
     * even though both rows are cleared.
     */
    protected boolean clearNote(String sectionTitle, String act_id) {
        int result = 0;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("note", (String) null);
        values.put("sync", "0");
        result = db.update("tbl_section_extra", values, "section_title=? AND act_id=?", new String[]{sectionTitle, act_id});
        return result == 1;
    }

    /**
     * Follows the clearNote pattern for the bookmark column, using NULL rather than 0;
     * isBookmarked treats anything other than 1 as not bookmarked.
     */
    protected boolean clearBookmark(Section section) {
        int result = 0;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("bookmark", (String) null);
        values.put("sync", "0");
        result = db.update("tbl_section_extra", values, "section_title=? AND act_id =?", new String[]{section.getTitle(), String.valueOf(section.getSectionCode())});
        return result == 1;
    }

    /**
     * Creates both tables on a fresh install. A failure is logged and swallowed, so later writers
     * may still create tbl_section_extra on demand.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE tbl_section_extra(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,section_id TEXT, section_title TEXT,bookmark INTEGER,note TEXT,time TEXT,act_id TEXT,sync TEXT,chapter TEXT)");
            db.execSQL(createTableSql);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * Brings an existing database to the current schema without looking at the version numbers:
     * each table and each later column is created only if absent, so running the steps again
     * changes nothing already present. An exception skips the remaining steps and is only logged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            if (!tableExists(db, "tbl_section_extra")) {
                db.execSQL("CREATE TABLE tbl_section_extra(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,section_id TEXT, section_title TEXT,bookmark INTEGER,note TEXT,time TEXT,act_id TEXT,sync TEXT,chapter TEXT)");
            }
            if (!tableExists(db, tableName)) {
                db.execSQL(createTableSql);
            }
            // columnExists queries tbl_section_extra, so these checks must come after that table
            // is created above.
            if (!columnExists(db, "section_id")) {
                Log.d("PersonalDBHelper", "onUpgrade: ");
                db.execSQL("ALTER TABLE tbl_section_extra ADD COLUMN section_id TEXT");
            }
            if (!columnExists(db, "chapter")) {
                Log.d("PersonalDBHelper", "onUpgrade: ");
                db.execSQL("ALTER TABLE tbl_section_extra ADD COLUMN chapter TEXT");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Counts sqlite_master entries of type "table" with the given name. A null name, a null or
     * closed database, or an empty result all report false.
     */
    private boolean tableExists(SQLiteDatabase db, String tableName) {
        boolean tableExists = false;
        if (tableName == null || db == null || !db.isOpen()) {
            return false;
        }
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type=? AND name=?", new String[]{"table", tableName});
        if (!cursor.moveToFirst()) {
            return false;
        }
        int count = cursor.getInt(0);
        tableExists = count > 0;
        return tableExists;
    }

    /**
     * Upserts each section by first updating on title and act id, then inserting only when no row
     * matched; it returns how many sections were written. Sync is not set here, so updated rows
     * keep their flag and inserted rows have a NULL sync, which the sync = "0" filter in
     * getUnsyncedSections does not select.
     */
    public int saveSections(List<Section> sections) {
        int success = 0;
        String email = "";
        try {

            email = new AppPreferences(AppController.getInstance()).getEmail();
            SQLiteDatabase db = getWritableDatabase();
            if (db.isOpen()) {
                for (Section section : sections) {
                    ContentValues values = new ContentValues();
                    values.put("section_id", section.getId());
                    values.put("section_title", section.getTitle());
                    values.put("act_id", section.getSectionCode());
                    // "1" or "0" is written as text into an INTEGER column, and SQLite's integer
                    // affinity stores it as a number, which isBookmarked can then compare with 1.
                    values.put("bookmark", section.hasBookmark() ? "1" : "0");
                    // Empty notes are stored as NULL, so getAllNotes, which selects only rows
                    // where note IS NOT NULL, skips them.
                    values.put("note", section.getNote() == null || section.getNote().equals("") ? null : section.getNote());
                    // Here the chapter column receives the chapter name, whereas addBookmark and
                    // saveNote store getChapterNo().
                    values.put("chapter", section.getChapterName());
                    values.put("time", new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss").format(new Date()));
                    int rowsAffected = db.update("tbl_section_extra", values, "section_title=? AND act_id=?", new String[]{section.getTitle(), String.valueOf(section.getSectionCode())});
                    if (rowsAffected != 0 || db.insert("tbl_section_extra", null, values) > 0) {
                        success++;
                    }
                    Log.d("PersonalDBHelper", "updateDB: BookmarkTest:" + section.getTitle() + " is inserted");
                }
            } else {
                Log.d("PersonalDBHelper", "updateDB: db closed");
            }
        } catch (Exception e) {
            // The user's email is attached to the crash report. An exception ends the loop, and
            // the count reached so far is returned.
            Crashlytics.setString("email", email);
            Crashlytics.logException(e);
        }
        return success;
    }

    /**
     * Runs a query over the whole table only to read its column names; getColumnIndex returns -1
     * when the column is absent.
     */
    private boolean columnExists(SQLiteDatabase db, String column) {

        Cursor cursor = db.rawQuery("SELECT * FROM tbl_section_extra", null);
        if (cursor.getColumnIndex(column) == -1) {
            return false;
        }
        return true;
    }

    /**
     * Attaches the act database as Main_DB on the personal connection, then joins rows with
     * bookmark = 1 to ACT rows where the section title and act_id equal ACT.TITLE and
     * ACT.SECTION_CODE, ordered by section_id. Each joined row becomes a Section in the returned
     * Act.
     */
    Act loadBookmarks(SQLiteDatabase actDb) {
        Act act = new Act();
        List<Section> sections = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        List<Pair<String, String>> attachedDbs = db.getAttachedDbs();
        boolean isDbAlreadyAttached = false;


        // ATTACH fails if the alias is already in use on this connection, so the list of attached
        // databases is checked first.
        for (Pair i : attachedDbs) {
            if (i.first.equals("Main_DB")) {
                isDbAlreadyAttached = true;
            }
        }
        if (!isDbAlreadyAttached) {
            db.execSQL("ATTACH DATABASE '" + actDb.getPath() + "' AS Main_DB");
        }


        String query = " SELECT Main_DB.ACT.ID,Main_DB.ACT.TITLE," +
                "Main_DB.ACT.SUMMERY,Main_DB.ACT.SECTION_CODE,Main_DB.ACT.ID," +
                "tbl_section_extra.bookmark,tbl_section_extra.note,tbl_section_extra.section_id,Main_DB.ACT.CHAPTER_NO,Main_DB.ACT.CHAPTER_TITLE " +
                "FROM tbl_section_extra INNER JOIN Main_DB.ACT\n" +
                "      ON tbl_section_extra.section_title = Main_DB.ACT.TITLE AND bookmark=1 AND tbl_section_extra.act_id=Main_DB.ACT.SECTION_CODE  ORDER BY tbl_section_extra.section_id ASC" ;

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 0 is ACT.ID, and it becomes the section id through Integer.parseInt, as
            // SECTION_CODE does below; a non-numeric value throws out of the method.
            String originalTitle = cursor.getString(0);
            String title = cursor.getString(1);
            String summary = cursor.getString(2);
            String sectionCode = cursor.getString(3);
            int bookmarked = cursor.getInt(cursor.getColumnIndex("bookmark"));
            String note = cursor.getString(cursor.getColumnIndex("note"));
            String chapterNo= cursor.getString(cursor.getColumnIndex("CHAPTER_NO"));
            String chapterName= cursor.getString(cursor.getColumnIndex("CHAPTER_TITLE"));

            // Apostrophes are stored encoded as "@#"
            if (title != null)
                title = title.replace("@#", "'");
            if (summary != null)
                summary = summary.replace("@#", "'");

            Section section = new Section();
            section.setId(Integer.parseInt(originalTitle));
            section.setTitle(title);
            section.setSummary(summary);
            section.setSectionCode(Integer.parseInt(sectionCode));
            section.setBookmarked(bookmarked == 1);
            section.setNote(note);
            section.setChapterNo(chapterNo);
            section.setChapterName(chapterName);
            sections.add(section);
            cursor.moveToNext();
        }
        act.setSections(sections);
        cursor.close();
        return act;
    }

    /**
     * Returns a Note for each row with a non-NULL note whose section is found by
     * actDatabase.findAct; rows with no match are skipped. The act cursor supplies the section's
     * id, summary, description and chapter fields.
     */
    public ArrayList<Note> getAllNotes(ActDatabase actDatabase) {
        ArrayList<Note> notes = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();


        if (tableExists(db, "tbl_section_extra")) {
            Cursor cursor = db.rawQuery("SELECT section_title,note,bookmark,act_id,id FROM tbl_section_extra WHERE note IS NOT NULL", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String originalTitle = cursor.getString(cursor.getColumnIndex("id"));
                String title = cursor.getString(0);
                String note = cursor.getString(1);
                String act_id = cursor.getString(3);

                if (title != null)
                    title = title.replace("@#", "'");

                Log.d("PersonalDBHelper", "getAllNotes: " + title);

                // The title is decoded before the lookup, so findAct receives the apostrophe form
                // rather than the stored "@#" form.
                Cursor actSection = actDatabase.findAct(title, act_id);
                if (actSection.getCount() > 0) {
                    Section section = new Section();
                    section.setId(actSection.getInt(0));
                    section.setTitle(title);
                    section.setNote(note);
                    section.setSectionCode(Integer.parseInt(act_id));
                    section.setSummary(actSection.getString(2).replace("@#", "'"));
                    section.setDescription(actSection.getString(3).replace("@#", "'"));
                    // The notes query selects the bookmark column, so isBookmarked can read it
                    // from the notes cursor's current row.
                    section.setBookmarked(isBookmarked(cursor));
                    section.setChapterNo(actSection.getString(actSection.getColumnIndex("CHAPTER_NO")));
                    section.setChapterName(actSection.getString(actSection.getColumnIndex("CHAPTER_TITLE")));
                    Note notea = new Note();
                    notea.setNoteTitle(originalTitle);
                    notea.setSectionTitle(title);
                    notea.setNoteBody(note);
                    notea.setAttachment(section);
                    notea.setActId(act_id);
                    notes.add(notea);
                }
                cursor.moveToNext();
            }
        }
        return notes;
    }

    /**
     * Collects rows with sync = "0" as Sections for syncing. section_id and act_id go through
     * Integer.parseInt, so a NULL or non-numeric value throws, ends the loop and returns the
     * sections read so far.
     */
    public List<Section> getUnsyncedSections() {
        List<Section> sections = new ArrayList<>();
        String email = "";
        try {
            email = new AppPreferences(AppController.getInstance()).getEmail();
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor;
            cursor = db.query(
                    "tbl_section_extra",
                    new String[]{"id", "section_id", "section_title", "note", "bookmark", "time", "act_id", "chapter"},
                    "sync = ?",
                    new String[]{"0"},
                    null, null, null);
            while (cursor.moveToNext()) {
                Section section = new Section();
                String id = cursor.getString(cursor.getColumnIndex("section_id"));

                String title = cursor.getString(cursor.getColumnIndex("section_title"));
                // Only a stored bookmark of 1 becomes "1", so any other value marks the section as
                // not bookmarked.
                String bookmark = String.valueOf(cursor.getInt(cursor.getColumnIndex("bookmark")));
                String note = cursor.getString(cursor.getColumnIndex("note"));
                String time = cursor.getString(cursor.getColumnIndex("time"));
                String act = cursor.getString(cursor.getColumnIndex("act_id"));
                String chapter = cursor.getString(cursor.getColumnIndex("chapter"));


                section.setId(Integer.parseInt(id));
                section.setTitle(title);
                section.setBookmarked(bookmark.equals("1"));
                section.setNote(note);
                section.setTimeModified(time);
                section.setSectionCode(Integer.parseInt(act));
                section.setChapterNo(chapter);

                sections.add(section);
            }
        } catch (Exception e) {
            Crashlytics.setString("email", email);
            Crashlytics.logException(e);
        }
        return sections;
    }

    /**
     * Sets sync to "1" on rows matching each section's title and act id, so they leave
     * getUnsyncedSections until a later addBookmark, saveNote or clear call resets the flag. An
     * exception stops the loop and is logged with the user's email.
     */
    public void markSynced(List<Section> sections) {
        SQLiteDatabase db = getReadableDatabase();
        String email = "";
        try {
            email = new AppPreferences(AppController.getInstance()).getEmail();
            for (Section section : sections) {
                ContentValues values = new ContentValues();
                values.put("sync", "1");
                db.update("tbl_section_extra", values, "section_title = ? AND act_id =? ", new String[]{section.getTitle(), String.valueOf(section.getSectionCode())});
            }
        } catch (Exception e) {
            Crashlytics.setString("email", email);
            Crashlytics.logException(e);
        }
    }


}
