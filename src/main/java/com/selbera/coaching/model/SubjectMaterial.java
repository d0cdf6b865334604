/*
 * Parcelable record of one study material: subject and course names and ids, price, teacher and
 * author id, duration, demo and share addresses, terms, language, and a set of int-valued options
 * such as pendrive, clickToCall, query and physicalBook. The parcel constructor and writeToParcel
 * must list the same 23 fields in the same order and with the same types, since a Parcel carries
 * no field names. CREATOR rebuilds the object on the receiving side, for example when it travels
 * in an Intent or Bundle.
 */
package com.selbera.coaching.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectMaterial implements Parcelable {

    private String subjectName;
    private int ocSubjectJoinId;
    /**
     * Kept as text, so the price is stored as received with no numeric parsing.
     */
    private String sellPrice;
    private boolean free;
    private String courseName;
    private long allocatedTime;
    private String teacherName;
    private int authorId;
    /**
     * Read with readFloat and written with writeFloat; using an int call for either would misalign
     * every later field.
     */
    private float duration;
    private int bookNotify;
    private String demoUrl;
    private int subjectRank;
    private int courseRank;
    private int pendrive;
    private int clickToCall;
    private int query;
    private int physicalBook;
    private String terms;
    private String language;
    private String urlToShare;
    private int hasChapters;
    /**
     * These ids are Strings, while ocSubjectJoinId and authorId are ints; each must be parcelled
     * with the matching string or int call.
     */
    private String subjectId;
    private String courseId;

    /**
     * The empty constructor leaves strings null, numbers zero and free false until setters run.
     */
    public SubjectMaterial() {
    }

    /**
     * Reads fields strictly in writeToParcel's order. Swapping teacherName and authorId here, for
     * example, would make each read the other's data and throw off every field after them.
     */
    protected SubjectMaterial(Parcel in) {
        subjectName = in.readString();
        ocSubjectJoinId = in.readInt();
        sellPrice = in.readString();
        // No boolean is read here, so free travels as one byte, and any non-zero byte means true.
        free = in.readByte() != 0;
        courseName = in.readString();
        // allocatedTime is a long, so it must be read with readLong, matching writeLong below.
        allocatedTime = in.readLong();
        teacherName = in.readString();
        authorId = in.readInt();
        duration = in.readFloat();
        bookNotify = in.readInt();
        demoUrl = in.readString();
        subjectRank = in.readInt();
        courseRank = in.readInt();
        pendrive = in.readInt();
        clickToCall = in.readInt();
        query = in.readInt();
        physicalBook = in.readInt();
        terms = in.readString();
        language = in.readString();
        urlToShare = in.readString();
        hasChapters = in.readInt();
        subjectId = in.readString();
        courseId = in.readString();
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getOcSubjectJoinId() {
        return ocSubjectJoinId;
    }

    public void setOcSubjectJoinId(int ocSubjectJoinId) {
        this.ocSubjectJoinId = ocSubjectJoinId;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setAllocatedTime(long allocatedTime) {
        this.allocatedTime = allocatedTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getBookNotify() {
        return bookNotify;
    }

    public void setBookNotify(int bookNotify) {
        this.bookNotify = bookNotify;
    }

    public String getDemoUrl() {
        return demoUrl;
    }

    public void setDemoUrl(String demoUrl) {
        this.demoUrl = demoUrl;
    }

    public void setSubjectRank(int subjectRank) {
        this.subjectRank = subjectRank;
    }

    public void setCourseRank(int courseRank) {
        this.courseRank = courseRank;
    }

    public int getPendrive() {
        return pendrive;
    }

    public void setPendrive(int pendrive) {
        this.pendrive = pendrive;
    }

    public int getClickToCall() {
        return clickToCall;
    }

    public void setClickToCall(int clickToCall) {
        this.clickToCall = clickToCall;
    }

    public int getQuery() {
        return query;
    }

    public void setQuery(int query) {
        this.query = query;
    }

    public int getPhysicalBook() {
        return physicalBook;
    }

    public void setPhysicalBook(int physicalBook) {
        this.physicalBook = physicalBook;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUrlToShare() {
        return urlToShare;
    }

    public void setUrlToShare(String urlToShare) {
        this.urlToShare = urlToShare;
    }

    public int getHasChapters() {
        return hasChapters;
    }

    public void setHasChapters(int hasChapters) {
        this.hasChapters = hasChapters;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same 23 fields in the constructor's order. A field added to the class must go
        // at the same position in both methods, or it is lost when the object is parcelled.
        dest.writeString(subjectName);
        dest.writeInt(ocSubjectJoinId);
        dest.writeString(sellPrice);
        // Written as 1 or 0, the byte the constructor turns back into a boolean.
        dest.writeByte((byte) (free ? 1 : 0));
        dest.writeString(courseName);
        dest.writeLong(allocatedTime);
        dest.writeString(teacherName);
        dest.writeInt(authorId);
        dest.writeFloat(duration);
        dest.writeInt(bookNotify);
        dest.writeString(demoUrl);
        dest.writeInt(subjectRank);
        dest.writeInt(courseRank);
        dest.writeInt(pendrive);
        dest.writeInt(clickToCall);
        dest.writeInt(query);
        dest.writeInt(physicalBook);
        dest.writeString(terms);
        dest.writeString(language);
        dest.writeString(urlToShare);
        dest.writeInt(hasChapters);
        dest.writeString(subjectId);
        dest.writeString(courseId);
    }

    /**
     * Parcel readers find this static field by the name CREATOR. createFromParcel delegates to the
     * parcel constructor, and newArray only allocates an empty array.
     */
    public static final Creator<SubjectMaterial> CREATOR = new Creator<SubjectMaterial>() {
        @Override
        public SubjectMaterial createFromParcel(Parcel in) {
            return new SubjectMaterial(in);
        }

        @Override
        public SubjectMaterial[] newArray(int size) {
            return new SubjectMaterial[size];
        }
    };
}
