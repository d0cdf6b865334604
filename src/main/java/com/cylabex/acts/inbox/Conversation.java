/*
 * Holds one inbox entry: a sender's id, name and image, plus the latest message's time, body, pm
 * id and status. It lets Android pass the entry between components as a Parcel. writeToParcel and
 * the Parcel constructor must stay in step, writing and reading the same fields in the same order.
 * Each of the two nullable Long fields carries a one-byte presence flag.
 */
package com.cylabex.acts.inbox;

import android.os.Parcel;
import android.os.Parcelable;

public class Conversation implements Parcelable {
    private Long senderId;
    private String senderName;
    private String senderImage;
    private String lastMsgTime;
    private String lastMsgBody;
    private Long pmId;                      // sent as pm_id when loading older conversations
    private int pmStatus;

    public Conversation() {}

    public String getLastMsgBody() {
        return lastMsgBody;
    }

    public void setSenderId(Long sm_senderId) {
        senderId = sm_senderId;
    }

    public void setSenderImage(String sm_senderImage) {
        senderImage = sm_senderImage;
    }

    public Long getSenderId() {
        return senderId;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public String getSenderName() {
        return senderName;
    }

    @Override
    public String toString() {
        return "Conversation{" +
                "mSenderId=" + senderId +
                ", mSenderName='" + senderName + '\'' +
                ", mSenderImage='" + senderImage + '\'' +
                ", mLastMsgTime='" + lastMsgTime + '\'' +
                ", mLastMsgBody='" + lastMsgBody + '\'' +
                ", mPMId=" + pmId +
                ", mPMStatus=" + pmStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeLong takes a primitive, so a flag byte comes first: 0 means null and nothing
        // follows, while 1 means a long follows.
        if (senderId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(senderId);
        }
        dest.writeString(this.senderName);
        dest.writeString(this.senderImage);
        dest.writeString(this.lastMsgTime);
        dest.writeString(this.lastMsgBody);
        if (pmId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(pmId);
        }
        dest.writeInt(this.pmStatus);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them, so reordering either side
     * shifts every later read and gives wrong values. A flag byte of 0 leaves the Long null
     * without consuming a long.
     */
    protected Conversation(Parcel in) {
        if (in.readByte() == 0) {
            this.senderId = null;
        } else {
            this.senderId = in.readLong();
        }
        this.senderName = in.readString();
        this.senderImage = in.readString();
        this.lastMsgTime = in.readString();
        this.lastMsgBody = in.readString();
        if (in.readByte() == 0) {
            pmId = null;
        } else {
            pmId = in.readLong();
        }
        this.pmStatus = in.readInt();
    }

    /**
     * Android looks up this static field by name when rebuilding a Conversation from a Parcel.
     */
    public static final Parcelable.Creator<Conversation> CREATOR = new ConversationCreator();

    public void setLastMsgBody(String sm_lastMsgBody) {
        lastMsgBody = sm_lastMsgBody;
    }

    public void setLastMsgTime(String sm_lastMsgTime) {
        lastMsgTime = sm_lastMsgTime;
    }

    public int getPmStatus() {
        return pmStatus;
    }

    public void setSenderName(String sm_senderName) {
        senderName = sm_senderName;
    }

    public void setPmId(Long sm_pmId) {
        pmId = sm_pmId;
    }

    public Long getPmId() {
        return pmId;
    }

    public void setPmStatus(int mPMStatus) {
        this.pmStatus = mPMStatus;
    }
}
