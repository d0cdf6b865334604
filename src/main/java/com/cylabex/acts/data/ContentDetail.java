/*
 * Holds one topic's id, title and body text with its list of Category comments, and prints all
 * four through toString for logging.
 */
package com.cylabex.acts.data;

import java.util.ArrayList;

public class ContentDetail {

    private String topicId;
    private String topicTitle;
    private String topicContent;

    /**
     * Stays null until setComments is called, and toString then prints null.
     */
    private ArrayList<Category> comments;

    public ArrayList<Category> getComments() {
        return comments;
    }

    @Override
    public String toString() {
        return "ContentDetail{" +
                "mTopicId='" + topicId + '\'' +
                ", mTopicTitle='" + topicTitle + '\'' +
                ", mTopicContent='" + topicContent + '\'' +
                ", mComments=" + comments +
                '}';
    }

    public void setComments(ArrayList<Category> comments) {
        this.comments = comments;
    }


}
