// Stand-in for Fabric's com.crashlytics.android.answers.ContentViewEvent: a screen shown, by name and type.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    private String contentName;
    private String contentType;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    @Override
    public String toString() {
        return contentType + ": " + contentName + " " + customAttributes;
    }
}
