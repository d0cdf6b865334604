/*
 * Holds a named topic and its list of subtopics, each with a name and a URL, as mutable data
 * filled in through setters.
 */
package com.cylabex.acts.data;

import java.util.ArrayList;

public class DocumentTopic {

    private String topicName;
    /**
     * Static, so one value is shared by all DocumentTopic instances.
     */
    public static String sharedTitle;

    /**
     * Inner, not static: each SubTopic is tied to the DocumentTopic that made it, which is why
     * createSubTopic builds them.
     */
    public class SubTopic {
        private String subTopicName;
        private String subTopicUrl;

        public String getSubTopicName() {
            return subTopicName;
        }

        public String getSubTopicUrl() {
            return subTopicUrl;
        }

        @Override
        public String toString() {
            return "SubTopic{" +
                    "mSubTopicName='" + subTopicName + '\'' +
                    ", mSubTopoicUrl='" + subTopicUrl + '\'' +
                    '}';
        }

        public void setSubTopicName(String subTopicName) {
            this.subTopicName = subTopicName;
        }

        public void setSubTopicUrl(String subTopicUrl) {
            this.subTopicUrl = subTopicUrl;
        }
    }

    private boolean expanded = false;


    /**
     * Null until setSubTopics runs; until then, toString prints null for it.
     */
    private ArrayList<SubTopic> subTopics;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    public ArrayList<SubTopic> getSubTopics() {
        return subTopics;
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public String toString() {
        return "Document{" +
                "mTopicName='" + topicName + '\'' +
                ", mSubTopics=" + subTopics +
                '}';

    }

    public SubTopic createSubTopic() {
        return new SubTopic();
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here too.
     */
    public void setSubTopics(ArrayList<SubTopic> subTopics) {
        this.subTopics = subTopics;
    }
}
