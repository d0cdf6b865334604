/*
 * Provides PostData.CREATOR, restoring each PostData through its protected Parcel constructor and
 * allocating PostData arrays.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class PostDataCreator implements Parcelable.Creator<PostData> {
    @Override
    public PostData createFromParcel(Parcel source) {
        return new PostData(source);
    }

    @Override
    public PostData[] newArray(int size) {
        return new PostData[size];
    }
}
