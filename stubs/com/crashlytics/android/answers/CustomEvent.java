// Stand-in for Fabric's com.crashlytics.android.answers.CustomEvent: a named event.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return eventName + " " + customAttributes;
    }
}
