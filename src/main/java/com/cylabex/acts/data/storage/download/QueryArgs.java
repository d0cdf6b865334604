/*
 * Holds the parts of a database query as package-visible fields that code in this package reads
 * directly.
 */
package com.cylabex.acts.data.storage.download;

import android.content.ContentValues;

public class QueryArgs {

    String[] columns;
    String selection;
    String[] selectionArgs;
    String groupBy;
    String having;
    String orderBy;
    /**
     * These are not set by the constructor and start as null and false.
     */
    ContentValues values;
    boolean flag = false;

    public QueryArgs(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
    }
}
