/*
 * Rebuilds Chapter objects from a Parcel by calling Chapter's protected Parcel constructor, and
 * allocates Chapter arrays of the requested size.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ChapterCreator implements Parcelable.Creator<Chapter> {

    @Override
    public Chapter createFromParcel(Parcel source) {
        return new Chapter(source);
    }

    @Override
    public Chapter[] newArray(int size) {
        return new Chapter[size];
    }
}
