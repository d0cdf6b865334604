// Stand-in for firebase-messaging's com.google.firebase.messaging.RemoteMessage: a push message's sender and data.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    private RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public static class Builder {

        private final String to;
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
            this.to = to;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(to, new HashMap<>(data));
        }
    }
}
