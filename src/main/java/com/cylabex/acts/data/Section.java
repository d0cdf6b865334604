/*
 * Holds one section of text with its chapter labels, bookmark flag, user note, modification time
 * and links to the sections before and after it, and passes between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same fields in the same order,
 * and they nest neighbouring sections inside the parcel. setDescription decodes the incoming text
 * with a substitution keyed by the current id, so setId has to run first. The copy constructor
 * takes the description as already decoded and does not pass it through the decoder again.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Section implements Parcelable {

    /**
     * Android looks up a static field with exactly this name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Section> CREATOR = new SectionCreator();
    private int id;
    private String title;// Section title
    private String summary;// Section summary
    private String description;// Section description
    private boolean bookmarked;// Is user bookmarked
    private String note;
    private Section nextSection;
    private Section prevSection;
    private String chapterName;
    private String chapterNo;
    private String timeModified;
    private int sectionCode;
    /**
     * Both flags start false; sod also takes part in equality.
     */
    private boolean sod = false;
    private boolean last = false;

    public Section() {

    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public int getId() {
        return id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public boolean equals(Object obj) {
        // Two sections are equal when both id and sod match, so one id can appear once as a plain
        // section and once flagged sod. The argument is cast straight to Section.
        Section section = (Section) obj;
        return section.getId() == getId() && section.isSod() == isSod();
    }

    public Section getPrevSection() {
        return prevSection;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getSummary() {
        return summary;
    }

    public String getNote() {
        return note;
    }

    public String getTimeModified() {
        return timeModified;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isSod() {
        return sod;
    }

    public boolean hasBookmark() {
        return bookmarked;
    }

    @Override
    public String toString() {
        // Neighbouring sections are rendered by their own toString, nested inside this one.
        return "Section{" +
                "mId=" + id +
                ", mTitle='" + title + '\'' +
                ", mSectionSummery='" + summary + '\'' +
                ", mSectionDesc='" + description + '\'' +
                ", mIsBookmarked=" + bookmarked +
                ", mStrNote='" + note + '\'' +
                ", mNextSection=" + nextSection +
                ", mPrevSection=" + prevSection +
                ", mChapterName='" + chapterName + '\'' +
                ", mChapterNo='" + chapterNo + '\'' +
                ", mTimeModified='" + timeModified + '\'' +
                ", mSectionCode=" + sectionCode +
                ", isSOD=" + sod +
                ", isLast=" + last +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because reading relies
        // on position alone.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.description);
        // Booleans are written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.bookmarked ? (byte) 1 : (byte) 0);
        dest.writeString(this.note);
        // Neighbours are written in full as nested parcelables, not as ids.
        dest.writeParcelable(this.nextSection, flags);
        dest.writeParcelable(this.prevSection, flags);
        dest.writeString(this.chapterName);
        dest.writeString(this.chapterNo);
        dest.writeString(this.timeModified);
        dest.writeInt(this.sectionCode);
        dest.writeByte(this.sod ? (byte) 1 : (byte) 0);
        dest.writeByte(this.last ? (byte) 1 : (byte) 0);
    }

    public void setNextSection(Section section) {
        this.nextSection = section;
    }

    public void setPrevSection(Section prevSection) {
        this.prevSection = prevSection;
    }

    public void setDescription(String description) {
        // Decodes using the id already set; with the default id 0 the markers use digit 0 and its
        // partner 1.
        this.description = replaceMarkers(String.valueOf(id), description);
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public Section getNextSection() {
        return nextSection;
    }

    public void setTimeModified(String timeModified) {
        this.timeModified = timeModified;
    }

    public int getSectionCode() {
        return sectionCode;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setSectionCode(int sectionCode) {
        this.sectionCode = sectionCode;
    }

    /**
     * Shallow copy: the strings and neighbour sections are shared references, and the description
     * is taken as is, already decoded.
     */
    public Section(Section section) {
        id = section.getId();
        title = section.getTitle();
        summary = section.getSummary();
        description = section.getDescription();
        bookmarked = section.isBookmarked();
        note = section.getNote();
        nextSection = section.getNextSection();
        prevSection = section.getPrevSection();
        chapterName = section.getChapterName();
        chapterNo = section.getChapterNo();
        timeModified = section.getTimeModified();
        sectionCode = section.getSectionCode();
        sod = section.isSod();
        last = section.isLast();
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public void setSod(boolean sod) {
        this.sod = sod;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    // Restores quotes and turns the symbols keyed by the id's last digit back into '/', '<' and '>'
    private String replaceMarkers(String nextSectionId, String desc) {

        // The description must be non-null, since replace is called on it directly.
        desc = desc.replace("@#", "'").replace("*^", "\"");

        // Only the final character of the id picks the symbols; for id 27 that is 7.
        int lastDigit = Integer.parseInt(String.valueOf(nextSectionId.charAt(nextSectionId.length() - 1)));
        // The partner digit wraps after 9, so id 19 pairs 9 with 0.
        int nextDigit = lastDigit + 1;
        if (nextDigit > 9)
            nextDigit = 0;

        // For id 27 the digits are 7 and 8, giving "(" and ")", so chunk is "()", link is "(" and
        // image is ")".
        String chunk = symbolFor(lastDigit) + symbolFor(nextDigit);
        String link = symbolFor(lastDigit);
        String image = symbolFor(nextDigit);

        // The two-character chunk must be replaced first, or its halves would become "<>" instead
        // of "/". With id 27, "()b(" becomes "/b<".
        desc = desc.replace(chunk, "/").replace(link, "<").replace(image, ">");

        return desc;
    }

    /**
     * Reads fields back in the order writeToParcel wrote them; nested neighbours are created with
     * this class's loader.
     */
    protected Section(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.summary = in.readString();
        this.description = in.readString();
        // Any non-zero byte counts as true.
        this.bookmarked = in.readByte() != 0;
        this.note = in.readString();
        this.nextSection = in.readParcelable(Section.class.getClassLoader());
        this.prevSection = in.readParcelable(Section.class.getClassLoader());
        this.chapterName = in.readString();
        this.chapterNo = in.readString();
        this.timeModified = in.readString();
        this.sectionCode = in.readInt();
        this.sod = in.readByte() != 0;
        this.last = in.readByte() != 0;
    }

    /**
     * Maps each digit from 0 to 9 to its own punctuation symbol; any other number gives an empty
     * string, which replaceMarkers never requests.
     */
    private String symbolFor(int number) {
        return number == 0 ? "~" : number == 1 ? "$" :
                number == 2 ? "^" : number == 3 ? "|" :
                        number == 4 ? "`" : number == 5 ? "}" :
                                number == 6 ? "{" : number == 7 ? "(" :
                                        number == 8 ? ")" : number == 9 ? "_" : "";
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }
}
