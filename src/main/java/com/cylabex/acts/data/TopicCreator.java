/*
 * Rebuilds LoginOption objects from a Parcel through LoginOption's Parcel constructor, and
 * allocates LoginOption arrays of the requested size.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicCreator implements Parcelable.Creator<LoginOption> {

    @Override
    public LoginOption createFromParcel(Parcel source) {
        return new LoginOption(source);
    }

    @Override
    public LoginOption[] newArray(int size) {
        return new LoginOption[size];
    }
}
