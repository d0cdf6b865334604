/*
 * Rebuilds ActItem objects from a Parcel through ActItem's Parcel constructor, and allocates
 * ActItem arrays of the requested size.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class LessonCreator implements Parcelable.Creator<ActItem> {

    @Override
    public ActItem createFromParcel(Parcel source) {
        return new ActItem(source);
    }

    @Override
    public ActItem[] newArray(int size) {
        return new ActItem[size];
    }
}
