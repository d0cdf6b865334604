// Stand-in for Fabric's com.crashlytics.android.answers.AnswersEvent: an event with custom attributes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {

    final Map<String, Object> customAttributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        customAttributes.put(key, value);
        return (T) this;
    }
}
