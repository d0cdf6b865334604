/*
 * Display side driven by the load callback: a chapter list or error text.
 */
package com.cylabex.acts.Chapters;

import com.cylabex.acts.data.Chapter;

import java.util.ArrayList;

public interface ChaptersView {
    void showChapters(ArrayList<Chapter> chapters);

    void showError(String message);

}
