/*
 * Rebuilds Section objects from a Parcel by calling Section's Parcel constructor, and allocates
 * Section arrays of the requested size.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SectionCreator implements Parcelable.Creator<Section> {

    @Override
    public Section createFromParcel(Parcel source) {
        return new Section(source);
    }

    @Override
    public Section[] newArray(int size) {
        return new Section[size];
    }
}
