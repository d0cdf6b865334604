/*
 * Holder for a stream's name, description and list of courses. The list getter returns the stored
 * list itself, so changes made through it show here.
 */
package com.selbera.coaching.model;

import java.util.ArrayList;

public class Stream {

    private String name;
    private String description;
    private ArrayList<Course> courses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public void setCourses(ArrayList<Course> courses) {
        this.courses = courses;
    }
}
