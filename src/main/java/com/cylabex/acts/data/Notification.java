/*
 * Notification record that is Parcelable and is also stored in a database table through
 * NotificationDaoImpl and NotificationInsertionAdapter. The adapter reads the getters to bind an
 * insert, and loadAll creates a fresh instance for each row and fills it through the setters.
 * Seven of the eight fields map to columns. extraData moves only through the parcel, so
 * notifications loaded from the table have it null.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Notification implements Parcelable {

    String type;
    /**
     * An id of 0 is bound as NULL by the insert's nullif, so the row receives NULL in that column
     * instead of 0.
     */
    int notificationId;
    String postTitle;
    String postMsg;
    String link;
    String moduleName;
    String modItemId;
    String extraData;

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getModItemId() {
        return modItemId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPostMsg() {
        return postMsg;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int id is written first, then the seven strings; the Parcel constructor mirrors this
        // order exactly, so any change must be made in both places.
        dest.writeInt(this.notificationId);
        dest.writeString(this.type);
        dest.writeString(this.postTitle);
        dest.writeString(this.postMsg);
        dest.writeString(this.link);
        dest.writeString(this.moduleName);
        dest.writeString(this.modItemId);
        dest.writeString(this.extraData);
    }

    public Notification() {
    }

    protected Notification(Parcel in) {
        this.notificationId = in.readInt();
        this.type = in.readString();
        this.postTitle = in.readString();
        this.postMsg = in.readString();
        this.link = in.readString();
        this.moduleName = in.readString();
        this.modItemId = in.readString();
        this.extraData = in.readString();
    }

    /**
     * Although declared after the constructors, this is still a static initializer, so it is set
     * when the class loads and before any unparcelling.
     */
    public static final Parcelable.Creator<Notification> CREATOR = new NotificationCreator();

    public String getExtraData() {
        return extraData;
    }

    public void setModItemId(String modItemId) {
        this.modItemId = modItemId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPostMsg(String postMsg) {
        this.postMsg = postMsg;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
