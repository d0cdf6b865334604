/*
 * Display operations that the presenter's load callbacks call to show lists, filters, item
 * details, titles and messages.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.data.AppSettings;

import java.util.ArrayList;

public interface ModulesView {

    void showDetails(AppSettings item);

    void showList(ArrayList list);

    void showFilters(ArrayList list);

    void showSummary(AppSettings post);

    void showTitle(String title);

    void showMessage(String message);

    void showBookmark(AppSettings post);

    void showItemInfo(AppSettings data);
}
