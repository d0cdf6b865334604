/*
 * Rebuilds FilterCategories from a Parcel through its protected constructor, and sizes the arrays
 * for Parcel's typed list and array reads.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterCategoriesCreator implements Parcelable.Creator<FilterCategories> {
    @Override
    public FilterCategories createFromParcel(Parcel source) {
        return new FilterCategories(source);
    }

    @Override
    public FilterCategories[] newArray(int size) {
        return new FilterCategories[size];
    }
}
