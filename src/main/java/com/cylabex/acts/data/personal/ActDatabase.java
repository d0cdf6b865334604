/*
 * Reads acts from the bundled asset database "act.mp4" through SQLiteAssetHelper and turns ACT
 * table rows into Section, Chapter and Act objects. Methods that take a PersonalDbHelper open its
 * readable database and merge per-section bookmark state, and sometimes notes, matched by title,
 * section code and chapter number. The constructor compares the requested version with one stored
 * in SharedPreferences to decide whether to force an upgrade from the asset.
 */
package com.cylabex.acts.data.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.data.Act;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.Section;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

import com.crashlytics.android.Crashlytics;

class ActDatabase extends SQLiteAssetHelper {

    ActDatabase(Context context, int version, SharedPreferences preferences){
        super(context, "act.mp4", null, version);

        // The default of 0 means a first run differs from any nonzero version. For example, stored
        // 3 and requested 4 triggers setForcedUpgrade.
        int  dbVersion = preferences.getInt("dbVersion",0);

        if(dbVersion != version){
            setForcedUpgrade();
        }

        // The version is written on every construction, so the forced upgrade is requested only on
        // the first construction after a change; commit writes synchronously before the
        // constructor returns.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("dbVersion", version);
        editor.commit();
    }

    /**
     * Counts sqlite_master entries of type table with this name. It returns false for a null name,
     * a null or closed database, or no result row, and true when the count is at least one.
     */
    private boolean tableExists(SQLiteDatabase db, String tableName){
        boolean hasTable = false;
        if (tableName == null || db == null || !db.isOpen()) {
            return hasTable;
        }
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type=? AND name=?", new String[] {"table", tableName});
        if (!cursor.moveToFirst()) {
            cursor.close();
            return hasTable;
        }
        int count = cursor.getInt(0);
        cursor.close();

        if (count > 0) {
            hasTable = true;
        }
        return hasTable;
    }


    /**
     * Builds every section for one section code, unescaping text and looking up bookmark and note
     * state in the personal database for each row. Any exception stops the loop, gets logged to
     * Crashlytics, and the sections gathered so far are returned, possibly none.
     */
    private List<Section> getSectionList(int code, PersonalDbHelper dbHelper){
        List<Section> sections = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteDatabase readableDb = dbHelper.getReadableDatabase();

        try{
            // The column order here fixes the cursor indices below: 0 id, 1 title, 2 summery, 4
            // chapter_no, 5 section_code, 6 chapter_title.
            Cursor cursor = db.rawQuery("SELECT id,title,summery,description,chapter_no,section_code,chapter_title FROM ACT WHERE section_code="+code, null);

            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String rowId = cursor.getString(0);
                String name = cursor.getString(1);
                String summery = cursor.getString(2);
                String chapterNo = cursor.getString(4);
                String chapterName = cursor.getString(6);
                int sectionCode = cursor.getInt(5);
                // stored text encodes quote characters as "@#" and "*^"
                name = name.replace("@#","'");
                // Only the title has "@#" restored, while the summary also gets "*^"; for example
                // x@#y*^ becomes x'y".
                summery = summery.replace("@#","'").replace("*^","\"");
                Section act = new Section();
                // A non-numeric id throws NumberFormatException, which the catch below handles.
                act.setId(Integer.parseInt(rowId));
                act.setTitle(name);
                act.setSummary(summery);
                act.setChapterNo(chapterNo);
                act.setSectionCode(sectionCode);
                act.setChapterName(chapterName);

                // A single personal-db cursor serves both the bookmark and the note lookup, and it
                // is closed once both have read it.
                Cursor dbCursor = dbHelper.querySection(name, sectionCode, chapterNo, readableDb);
                act.setBookmarked(dbHelper.isBookmarked(dbCursor));
                act.setNote(dbHelper.getNote(dbCursor));
                dbCursor.close();

                sections.add(act);
                cursor.moveToNext();
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
            Crashlytics.log("Exception caught inside getSectionList");
        }

        return sections;
    }

    /**
     * Lists the distinct chapter number and title pairs for a section code. A negative code is
     * replaced by ActUtils.getActCode parsed as an int, so -1 means the default act. If the ACT
     * table does not exist, an empty list comes back.
     */
    public ArrayList<Chapter> getAllChapters(int sectionCode){

        if(sectionCode < 0){
            sectionCode =  Integer.parseInt(ActUtils.getActCode());
        }

        ArrayList<Chapter> chapters = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        if (tableExists(db, "ACT")) {
            // DISTINCT collapses the many section rows of a chapter into one entry per number and
            // title pair.
            String sql = "SELECT DISTINCT CHAPTER_NO, CHAPTER_TITLE FROM ACT WHERE section_code="+sectionCode;

            Cursor cursor = db.rawQuery(sql,null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                String chapterNo = cursor.getString(0);
                String chapterTitle = cursor.getString(1);

                Chapter chapter = new Chapter();
                chapter.setChapterNo(chapterNo);
                chapter.setChapterTitle(chapterTitle);
                chapters.add(chapter);
                Log.d("DatabaseOpenHelper", "getAllChapters: " + chapterTitle +"<==>"+chapter.getChapterNo());
                cursor.moveToNext();
            }
            cursor.close();
        }
        return chapters;
    }

    /**
     * Runs the helper's own upgrade, then marks a forced upgrade again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        setForcedUpgrade();
    }

    /**
     * Collects one chapter's sections within a section code into an Act. The chapter number is
     * bound as a parameter, and the chapter number and name are copied from the argument rather
     * than read from the row. Titles and summaries get "@#" restored only, and only bookmark state
     * is merged. Unlike getSectionList, this method catches no exceptions, so they reach the
     * caller.
     */
    public Act getSectionsForChapter(Chapter chapter, PersonalDbHelper dbHelper, int sectionCode){
        Act section = new Act();
        List<Section> sections = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteDatabase readableDb = dbHelper.getReadableDatabase();

        String sql = "SELECT id,title,summery,section_code FROM ACT WHERE CHAPTER_NO=? AND SECTION_CODE="+sectionCode;

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(chapter.getChapterNo())});

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String rowId = cursor.getString(0);
            String title = cursor.getString(1);
            String summery = cursor.getString(2);
            int sectionCode1 = cursor.getInt(3);
            title = title.replace("@#", "'");
            summery = summery.replace("@#", "'");
            Section act = new Section();
            act.setId(Integer.parseInt(rowId));
            act.setTitle(title);
            act.setSummary(summery);
            act.setSectionCode(sectionCode1);
            act.setChapterNo(chapter.getChapterNo());
            act.setChapterName(chapter.getChapterTitle());

            Cursor cursor1 = dbHelper.querySection(title, sectionCode1, chapter.getChapterNo(), readableDb);
            act.setBookmarked(dbHelper.isBookmarked(cursor1));
            sections.add(act);
            cursor.moveToNext();
        }
        cursor.close();
        section.setSections(sections);
        return section;
    }

    /**
     * Loads one section by id with its description, plus links to its neighbours. The next section
     * is the lowest greater id, wrapping to the lowest id overall; the previous is the highest
     * smaller id and stays unset for the first. With ids 1, 2 and 3, id 3 gets next 1 and previous
     * 2, while id 1 gets next 2 and no previous. Title and summary are returned without replacing
     * "@#" or "*^".
     */
    public Section getActById(int actId, PersonalDbHelper dbHelper){
        Section act = new Section();
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteDatabase readableDb = dbHelper.getReadableDatabase();
        try{
            act.setId(actId);
            // SELECT * makes the indices below depend on the table's physical column order: 1
            // title, 2 summary, 3 description, 4 chapter number, 5 chapter title, 6 section code.
            Cursor cursor = db.rawQuery("SELECT * FROM ACT WHERE id="+actId, null);
            //moving cursor to the first position
            cursor.moveToFirst();

            String title = cursor.getString(1);
            act.setTitle(title);
            String summery = cursor.getString(2);
            act.setSummary(summery);
            String description = cursor.getString(3);
            act.setDescription(description);
            String chapterNo = cursor.getString(4);
            act.setChapterNo(chapterNo);
            String chapterTitle = cursor.getString(5);
            act.setChapterName(chapterTitle);
            int sectionCode = cursor.getInt(6);
            act.setSectionCode(sectionCode);

            Cursor cursor1 = dbHelper.querySection(title, sectionCode, chapterNo, readableDb);
            act.setBookmarked(dbHelper.isBookmarked(cursor1));


            //getting next act, wrapping to the first one
            cursor = db.rawQuery("SELECT id,title,summery FROM ACT WHERE id>"+actId+" ORDER BY id LIMIT 1", null);
            // No greater id means actId is the highest, so the query falls back to the lowest id.
            if(cursor.getCount() == 0) {
                cursor = db.rawQuery("SELECT id,title,summery FROM ACT ORDER BY id LIMIT 1", null);
            }
            cursor.moveToFirst();
            Section nextAct = new Section();
            nextAct.setId(cursor.getInt(0));
            nextAct.setTitle(cursor.getString(1));
            nextAct.setSummary(cursor.getString(2));
            act.setNextSection(nextAct);

            //getting previous act
            cursor = db.rawQuery("SELECT id FROM ACT WHERE id<"+actId+" ORDER BY id DESC "+"LIMIT 1", null);
            // An empty result means no smaller id, so the previous link is left null.
            if(!(cursor.getCount() == 0)) {
                cursor.moveToFirst();
                Section prevAct = new Section();
                prevAct.setId(cursor.getInt(0));
                act.setPrevSection(prevAct);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return act;
    }

    /**
     * Looks up rows by exact title and section code, with the version argument matched against
     * SECTION_CODE and both bound as text. When nothing matches, the cursor is returned already
     * closed. When a row matches, it is positioned on the first row and the caller must close it.
     */
    public Cursor findAct(String name, String version){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM ACT WHERE TITLE = ? AND SECTION_CODE = ?", new String[]{String.valueOf(name), String.valueOf(version)});
        if(!cursor.moveToFirst())
            cursor.close();

        return cursor;
    }

    /**
     * Wraps getSectionList's result in an Act, which holds an empty list when there are no rows or
     * an error occurs.
     */
    public Act getSections(int sectionCode, PersonalDbHelper dbHelper){
        Act act = new Act();
        act.setSections(getSectionList(sectionCode,dbHelper));
        return act;
    }
}
