/*
 * A data holder for one subject and the chapters enrolled in it, filled through its setters; only
 * the id, the name and the chapter list can be read back.
 */
package com.selbera.coaching.model;

import java.util.ArrayList;

public class SubjectMaterialWithChapters {

    private int id;
    private String name;
    private boolean freeForAll;
    private String teacherName;
    private int ebook;
    private float allocatedTime;
    private ArrayList<EnrolledChapter> chapters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads the value that setName stores; the getter and the setter have different names.
     */
    public String getSubjectName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFreeForAll(boolean freeForAll) {
        this.freeForAll = freeForAll;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setEbook(int ebook) {
        this.ebook = ebook;
    }

    public void setAllocatedTime(float allocatedTime) {
        this.allocatedTime = allocatedTime;
    }

    /**
     * Returns the stored list itself, so a caller's changes show here; it is null until
     * setChapters is called.
     */
    public ArrayList<EnrolledChapter> getChapters() {
        return chapters;
    }

    public void setChapters(ArrayList<EnrolledChapter> chapters) {
        this.chapters = chapters;
    }
}
