/*
 * Parcelable record of three strings. The name field backs four getters and two setters, and
 * description backs two getters and two setters, so the aliases read and write the same values.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One HSN/SAC record: the code (name, hsn, hsn code, number), the commodity description and the tax rate
 */
public class ActRecord implements Parcelable {

    public static final Parcelable.Creator<ActRecord> CREATOR = new RecordCreator();
    private String name;
    private String description;
    private String rate;

    /**
     * Used to build a record through setters; every field starts null.
     */
    public ActRecord() {
    }

    public String getName() {
        return name;
    }

    public String getHsn() {
        return name;
    }

    public String getHsnCode() {
        return name;
    }

    public String getNumber() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCommodity() {
        return description;
    }

    public String getRate() {
        return rate;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setName, so the later call wins: setName with A followed by
     * setHsnCode with B leaves getName returning B.
     */
    public void setHsnCode(String hsnCode) {
        this.name = hsnCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCommodity(String commodity) {
        this.description = commodity;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of name, description, then rate must match the reads in the Parcel
        // constructor, or the fields come back swapped.
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.rate);
    }

    /**
     * Reads the three strings back in the same order that writeToParcel wrote them.
     */
    protected ActRecord(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.rate = in.readString();
    }
}
