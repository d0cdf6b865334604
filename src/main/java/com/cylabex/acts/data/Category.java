/*
 * Describes one node of a category tree: text and link fields plus a list of child categories and
 * an expanded flag, all set through setters except the children.
 */
package com.cylabex.acts.data;

import java.util.ArrayList;

public class Category {

    private String title;
    private String id;
    private String subtitle;
    private String description;
    private String image;
    private String code;
    private String url;
    /**
     * Starts as an empty list and has no setter, so the tree is built by adding to the list that
     * getChildren returns. This class never makes it null.
     */
    private ArrayList<Category> children = new ArrayList<>();
    /**
     * Starts false, meaning collapsed; only setExpanded changes it.
     */
    private boolean expanded = false;



    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the live list, not a copy, so whatever a caller adds or removes changes this
     * category's children directly.
     */
    public ArrayList<Category> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
