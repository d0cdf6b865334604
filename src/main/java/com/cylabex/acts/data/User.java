/*
 * Holds a member's profile and activity counts and carries them across an Android Parcel.
 * writeToParcel writes twelve fields in a fixed order, and UserCreator reads them back in that
 * same order by assigning the package-access fields directly. rank, status and signature are
 * private, have setters only, and are not written to the Parcel. A copy rebuilt from a Parcel
 * therefore has rank 0, status 0 and a null signature.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    /**
     * Android looks up the CREATOR field by name to rebuild User objects from a Parcel. Here it
     * hands that work to UserCreator.
     */
    public static final Parcelable.Creator<User> CREATOR = new UserCreator();
    /**
     * Package access lets UserCreator assign these fields directly, since User has only a
     * no-argument constructor and no Parcel constructor.
     */
    String name;
    String avatarUrl;
    String occupation;
    String bio;
    long memberId;
    long thanksCount;
    long viewsCount;
    long totalPoints;
    String dateJoined;
    int questionCount;
    int answerCount;
    long lastSeen;

    /**
     * These three fields are left out of writeToParcel, so their values are lost whenever a User
     * passes through a Parcel.
     */
    private int rank = 0;
    private int status;
    private String signature;

    public int getAnswerCount() {
        return answerCount;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public long getThanksCount() {
        return thanksCount;
    }

    public long getTotalPoints() {
        return totalPoints;
    }

    public long getViewsCount() {
        return viewsCount;
    }

    /**
     * Includes status but leaves out questionCount, answerCount, lastSeen, rank and signature.
     */
    @Override
    public String toString() {
        return "User{" +
                "mMemberId=" + memberId +
                ", mName='" + name + '\'' +
                ", mAvatarUrl='" + avatarUrl + '\'' +
                ", mOccupation='" + occupation + '\'' +
                ", mThanksCount=" + thanksCount +
                ", mViewsCount=" + viewsCount +
                ", mTotalPoints=" + totalPoints +
                ", mDateJoined='" + dateJoined + '\'' +
                ", mBio='" + bio + '\'' +
                ", mStatus=" + status +
                '}';
    }

    /**
     * Writes memberId, name, avatarUrl, occupation, bio, viewsCount, thanksCount, totalPoints,
     * dateJoined, questionCount, answerCount and lastSeen, in that order. viewsCount comes before
     * thanksCount here, unlike in the field declarations. UserCreator must read the same types in
     * the same order, or every later value is shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.occupation);
        dest.writeString(this.bio);
        dest.writeLong(this.viewsCount);
        dest.writeLong(this.thanksCount);
        dest.writeLong(this.totalPoints);
        dest.writeString(this.dateJoined);
        dest.writeInt(this.questionCount);
        dest.writeInt(this.answerCount);
        dest.writeLong(this.lastSeen);
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getQuestionCount() {
        return this.questionCount;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setThanksCount(long thanksCount) {
        this.thanksCount = thanksCount;
    }

    public void setTotalPoints(long totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setViewsCount(long viewsCount) {
        this.viewsCount = viewsCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBio() {
        return bio;
    }

    public String getDateJoined() {
        return dateJoined;
    }

    public void setDateJoined(String dateJoined) {
        this.dateJoined = dateJoined;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
