/*
 * Parcelable creator for ActRecord: builds one from a Parcel through its Parcel constructor and
 * allocates ActRecord arrays of the requested size.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class RecordCreator implements Parcelable.Creator<ActRecord> {
    @Override
    public ActRecord createFromParcel(Parcel source) {
        return new ActRecord(source);
    }

    @Override
    public ActRecord[] newArray(int size) {
        return new ActRecord[size];
    }
}
