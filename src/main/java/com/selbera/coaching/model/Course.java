/*
 * Parcelable course with an id, a name and its list of Subject objects.
 */
package com.selbera.coaching.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Course implements Parcelable {

    private int id;
    private String name;
    private ArrayList<Subject> subjects;

    public Course() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, then name, then subjects. Reordering
     * either side scrambles every later field.
     */
    protected Course(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Each element is rebuilt with Subject.CREATOR, so the list holds new Subject objects; a
        // list written as null comes back null.
        subjects = in.createTypedArrayList(Subject.CREATOR);
    }

    public int getId() {
        return id;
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

    public ArrayList<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(ArrayList<Subject> subjects) {
        this.subjects = subjects;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(subjects);
    }

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
