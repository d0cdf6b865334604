/*
 * Parcelable record of one faculty member (id, name, bio and description), so it can travel in an
 * Intent extra.
 */
package com.selbera.coaching.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Faculty implements Parcelable {

    private int id;
    private String name;
    private String bio;
    private String desc;

    public Faculty() {
    }

    /**
     * Must read in the order writeToParcel writes: the int id, then name, bio and desc as strings.
     * A mismatch shifts every later value.
     */
    protected Faculty(Parcel in) {
        id = in.readInt();
        name = in.readString();
        bio = in.readString();
        desc = in.readString();
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(bio);
        dest.writeString(desc);
    }

    /**
     * Parcel readers look up this static field by the name CREATOR; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<Faculty> CREATOR = new Creator<Faculty>() {
        @Override
        public Faculty createFromParcel(Parcel in) {
            return new Faculty(in);
        }

        @Override
        public Faculty[] newArray(int size) {
            return new Faculty[size];
        }
    };
}
