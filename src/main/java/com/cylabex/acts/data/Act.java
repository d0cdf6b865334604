/*
 * Holds a list of Section objects and carries it across an Android Parcel. writeToParcel writes
 * the list as a typed list, and the protected Parcel constructor, reached through ActCreator,
 * reads it back with Section.CREATOR.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Act implements Parcelable {

    public static final Parcelable.Creator<Act> CREATOR = new ActCreator();
    private List<Section> sections;

    public Act() {
    }

    public List<Section> getSections() {
        return sections;
    }

    @Override
    public String toString() {
        return "Act{" +
                "mSectionsList=" + sections +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as null and read back as null by createTypedArrayList, so the
        // Parcel constructor must read exactly what this writes.
        dest.writeTypedList(this.sections);
    }

    protected Act(Parcel in) {
        this.sections = in.createTypedArrayList(Section.CREATOR);
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
