/*
 * Plain holder for a category's title, description, price and several ids, filled field by field
 * through setters.
 */
package com.selbera.coaching.model;

public class Category {

    private String title;
    private String description;
    private String ids;
    private String subjectId;
    private String courseId;
    private String streamId;
    /**
     * Kept as text, so the price is held exactly as set, with no numeric parsing or formatting.
     */
    private String price;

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

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
