/*
 * Rebuilds Conversation objects through the protected Parcel constructor and allocates typed
 * arrays for Android's Parcelable machinery.
 */
package com.cylabex.acts.inbox;

import android.os.Parcel;
import android.os.Parcelable;

final class ConversationCreator implements Parcelable.Creator<Conversation> {
    @Override
    public Conversation createFromParcel(Parcel source) {
        return new Conversation(source);
    }

    @Override
    public Conversation[] newArray(int size) {
        return new Conversation[size];
    }
}
