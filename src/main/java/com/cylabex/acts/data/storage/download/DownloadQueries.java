/*
 * Maps PostData entries to and from rows of a "downloads" table with six columns.
 * allDownloadsQuery and queryByLocalPath pack query arguments into QueryArgs, toContentValues
 * writes a PostData into those columns, and fromCursor reads the same columns back by name, so the
 * column names must match across all four.
 */
package com.cylabex.acts.data.storage.download;

import android.content.ContentValues;
import android.database.Cursor;

import com.cylabex.acts.data.PostData;

import java.util.ArrayList;

public class DownloadQueries {

    public static final String DOWNLOAD_TABLE = "downloads";

    public static QueryArgs allDownloadsQuery() {

        String[] projection = {"mod_item_id",
                "title",
                "url",
                "local_path",
                "extension",
                "date"};

        // The rows are sorted by _id descending, so higher ids come first; _id is used only for
        // sorting and is not returned.
        return new QueryArgs(projection, null, null, null, null, "_id desc");
    }

    public static ContentValues toContentValues(PostData postData) {
        ContentValues cv = new ContentValues();
        cv.put("mod_item_id", postData.getModItemId());
        cv.put("title", postData.getTitle());
        cv.put("url", postData.getLinks());
        cv.put("local_path", postData.getLocalFilePath());
        cv.put("extension", postData.getDownloadedFileExtension());
        cv.put("date", postData.getFileDownloadDate());
        return cv;
    }

    public static String dropTableSql = "DROP TABLE IF EXISTS " + DOWNLOAD_TABLE;

    public static QueryArgs queryByLocalPath(PostData postData) {

        String[] selectionArgs = new String[]{postData.getLocalFilePath()};
        // The path is bound through selectionArgs, so quotes in a path need no escaping; null
        // columns leave the choice of returned columns to the caller.
        String selection = "local_path=?";
        return new QueryArgs(null, selection, selectionArgs, null, null, null);
    }

    public static ArrayList<PostData> fromCursor(Cursor cursor) {
        ArrayList<PostData> resultList = new ArrayList<>();


        // Reads from the cursor's current position to its end; an empty cursor gives an empty
        // list, and the cursor stays open.
        while (cursor.moveToNext()) {
            PostData postData = new PostData();
            // The id is read as text; a null or non-numeric value makes Long.parseLong throw.
            postData.setModItemId(Long.parseLong(cursor.getString(cursor.getColumnIndex("mod_item_id"))));
            postData.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            postData.setLinks(cursor.getString(cursor.getColumnIndex("url")));
            postData.setLocalFilePath(cursor.getString(cursor.getColumnIndex("local_path")));
            postData.setDownloadedFileExtension(cursor.getString(cursor.getColumnIndex("extension")));
            postData.setFileDownloadDate(cursor.getString(cursor.getColumnIndex("date")));
            postData.setModuleName("Downloads");
            resultList.add(postData);

        }
        return resultList;
    }
}
