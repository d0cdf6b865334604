/*
 * Holds one chat message as plain mutable fields, with a getter and setter for each, and no
 * checks, so any value, including null, is stored as given.
 */
package com.cylabex.acts.inbox.chats;

public class ChatMessage {
    private String  sender, memberName, date, body;
    /**
     * The ids are boxed, so they may be null; String.valueOf in ChatLoadMoreListener turns a null
     * parent id into the text "null".
     */
    private Long parentId, messageId;

    public String getSender() {
        return sender;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getDate() {
        return date;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long pmId) {
        this.messageId = pmId;
    }

    public String getBody() {
        return body;
    }
}
