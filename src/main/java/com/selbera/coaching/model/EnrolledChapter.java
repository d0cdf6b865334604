/*
 * Holder for a chapter's id, name, note, description, image and topic list, filled through
 * setters.
 */
package com.selbera.coaching.model;

import java.util.ArrayList;

public class EnrolledChapter {

    private String image;
    private String id;
    private String name;
    private String note;
    private String description;
    private ArrayList<Topic> topics;

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTopics(ArrayList<Topic> topics) {
        this.topics = topics;
    }

    /**
     * Returns a new, empty Topic on each call; it is not added to this chapter's topics.
     */
    public Topic createTopic() {
        return new Topic();
    }
}
