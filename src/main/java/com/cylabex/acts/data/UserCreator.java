/*
 * Rebuilds User objects from a Parcel by creating an empty User and filling its package-access
 * fields, and allocates User arrays of the requested size.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator<User> {
    @Override
    public User createFromParcel(Parcel source) {
        User user = new User();
        // Each read must match User.writeToParcel in type and position; reading a long where an
        // int was written would misalign every field after it. rank, status and signature keep
        // their defaults.
        user.memberId = source.readLong();
        user.name = source.readString();
        user.avatarUrl = source.readString();
        user.occupation = source.readString();
        user.bio = source.readString();
        user.viewsCount = source.readLong();
        user.thanksCount = source.readLong();
        user.totalPoints = source.readLong();
        user.dateJoined = source.readString();
        user.questionCount = source.readInt();
        user.answerCount = source.readInt();
        user.lastSeen = source.readLong();
        return user;
    }

    @Override
    public User[] newArray(int size) {
        return new User[size];
    }
}
