/*
 * Holds a notification tab's id, its name and its list of filter categories.
 */
package com.cylabex.acts.data;

import java.util.List;

public class NotificationTab {
    private String mTabId;
    private String mTabName;
    private List<FilterCategories> mFilters;

    /**
     * Returns a new, empty FilterCategories that is not added to mFilters; putting it in the list
     * is left to the caller.
     */
    public FilterCategories newFilter() {
        return new FilterCategories();
    }

    public void setTabName(String tabName) {
        mTabName = tabName;
    }

    public String getTabId() {
        return mTabId;
    }

    public String getTabName() {
        return mTabName;
    }

    @Override
    public String toString() {
        return "NotificationTab{" +
                "mTabId='" + mTabId + '\'' +
                ", mTabName='" + mTabName + '\'' +
                ", mFilters=" + mFilters +
                '}';
    }

    public void setTabId(String id) {
        mTabId = id;
    }

    /**
     * Returns the stored list itself, which stays null until setFilters runs.
     */
    public List<FilterCategories> getFilters() {
        return mFilters;
    }

    public void setFilters(List<FilterCategories> filters) {
        mFilters = filters;
    }
}
