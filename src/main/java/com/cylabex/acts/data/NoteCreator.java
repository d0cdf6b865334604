/*
 * Backs Note.CREATOR: builds a Note from a Parcel through its protected constructor and allocates
 * Note arrays of the requested size.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NoteCreator implements Parcelable.Creator<Note> {
    @Override
    public Note createFromParcel(Parcel source) {
        return new Note(source);
    }

    @Override
    public Note[] newArray(int size) {
        return new Note[size];
    }
}
