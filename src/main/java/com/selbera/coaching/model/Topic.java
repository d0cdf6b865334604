/*
 * A data holder for one topic: its title, its description and a list of subtopics that can be set
 * but not read back.
 */
package com.selbera.coaching.model;

import java.util.ArrayList;

public class Topic {

    private String title;
    private String description;
    private ArrayList<SubTopic> subTopics;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubTopics(ArrayList<SubTopic> subTopics) {
        this.subTopics = subTopics;
    }

    /**
     * Only constructs a SubTopic; adding it to a list is left to the caller.
     */
    public SubTopic createSubTopic() {
        return new SubTopic();
    }
}
