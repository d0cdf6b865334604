/*
 * Backs Notification.CREATOR, turning a Parcel into a Notification through its protected
 * constructor and sizing Notification arrays on request.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NotificationCreator implements Parcelable.Creator<Notification> {
    @Override
    public Notification createFromParcel(Parcel source) {
        return new Notification(source);
    }

    @Override
    public Notification[] newArray(int size) {
        return new Notification[size];
    }
}
