/*
 * Parcelable subject with an id, name, course id, stream name and code. toParams turns the two ids
 * into request parameters.
 */
package com.selbera.coaching.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class Subject implements Parcelable {

    private int id;
    private String name;
    private int courseId;
    private String streamName;
    private String code;

    public Subject() {
    }

    /**
     * Reads in writeToParcel's order: int, string, int, string, string. Changing one side without
     * the other misreads every later field.
     */
    protected Subject(Parcel in) {
        id = in.readInt();
        name = in.readString();
        courseId = in.readInt();
        streamName = in.readString();
        code = in.readString();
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

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Builds a fresh map on each call, with both ids as decimal text: id 12 and courseId 3 give
     * subject_id "12" and course_id "3". Ids that were never set appear as "0".
     */
    public HashMap<String, String> toParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subject_id", String.valueOf(id));
        params.put("course_id", String.valueOf(courseId));
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(courseId);
        dest.writeString(streamName);
        dest.writeString(code);
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Subject(in);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
