/*
 * Parcelable note written against a section of an act, holding a title, body, numeric section id
 * and title, act id, an attached Section and a selection flag. Values arrive either through the
 * setters or through the Parcel constructor, which NoteCreator calls when a Note is unparcelled.
 * The selected flag is written to the parcel as well, so a note's selection survives a parcel
 * round trip.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Note implements Parcelable {
    public static final Parcelable.Creator<Note> CREATOR = new NoteCreator();
    private String noteTitle;
    private int sectionId;
    private String sectionTitle;
    private String actId;
    private String noteBody;
    /**
     * Written with writeParcelable, so Section must itself be Parcelable; the value may be null.
     */
    private Section attachment;

    public void setAttachment(Section attachement) {
        this.attachment = attachement;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getNoteBody() {
        return noteBody;
    }

    public void setNoteBody(String noteBody) {
        this.noteBody = noteBody;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    private boolean selected;

    @Override
    public String toString() {
        return "Note{" +
                "mSectionId=" + sectionId +
                ", mSectionTitle='" + sectionTitle + '\'' +
                ", mActId='" + actId + '\'' +
                ", mIsSelected=" + selected +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.noteTitle);
        dest.writeInt(this.sectionId);
        dest.writeString(this.sectionTitle);
        dest.writeString(this.noteBody);
        // writeParcelable stores the class name ahead of the data so that readParcelable can find
        // the right creator, and the flags are passed on to the nested write.
        dest.writeParcelable(this.attachment, flags);
        dest.writeString(this.actId);
        // The flag is packed as byte 1 or 0, and on reading any nonzero byte counts as true.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    public Note() {
    }

    /**
     * Reads in exactly the write order: title, section id, section title, body, attachment, act
     * id, flag. actId comes after the attachment in both methods even though the fields are
     * declared in a different order.
     */
    protected Note(Parcel in) {
        this.noteTitle = in.readString();
        this.sectionId = in.readInt();
        this.sectionTitle = in.readString();
        this.noteBody = in.readString();
        // Section's class loader is passed so the unparceller can resolve the Section class named
        // in the parcel.
        this.attachment = in.readParcelable(Section.class.getClassLoader());
        this.actId = in.readString();
        this.selected = in.readByte() != 0;
    }

    public String getActId() {
        return actId;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public Section getAttachment() {
        return attachment;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
