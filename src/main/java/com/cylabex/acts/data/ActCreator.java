/*
 * Rebuilds Act objects from a Parcel by calling Act's protected Parcel constructor, and allocates
 * Act arrays of the requested size.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ActCreator implements Parcelable.Creator<Act> {

    @Override
    public Act createFromParcel(Parcel source) {
        return new Act(source);
    }

    @Override
    public Act[] newArray(int size) {
        return new Act[size];
    }
}
