/*
 * Holds a chapter's number, title and list of Section objects, and copies all three through an
 * Android Parcel. ChapterCreator calls the protected Parcel constructor to rebuild it.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Chapter implements Parcelable {

    public static final Parcelable.Creator<Chapter> CREATOR = new ChapterCreator();
    private String chapterNo;
    private String chapterTitle;
    /**
     * Has no setter or getter. It is filled only by the Parcel constructor and shown only by
     * toString, so an instance built with the no-argument constructor keeps it null.
     */
    private ArrayList<Section> sections;

    public Chapter() {
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    @Override
    public String toString() {
        return "Chapter{" +
                "mChapterNo='" + chapterNo + '\'' +
                ", mChapterTitle='" + chapterTitle + '\'' +
                ", mSectionsList=" + sections +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the number, then the title, then the sections. The Parcel constructor reads in this
     * same order; a Parcel stores no field names, so a changed order would mix up the values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chapterNo);
        dest.writeString(this.chapterTitle);
        dest.writeTypedList(this.sections);
    }

    protected Chapter(Parcel in) {
        this.chapterNo = in.readString();
        this.chapterTitle = in.readString();
        this.sections = in.createTypedArrayList(Section.CREATOR);
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }
}
