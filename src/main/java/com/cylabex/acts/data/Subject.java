/*
 * Holds a subject's name and id strings, with getters and setters.
 */
package com.cylabex.acts.data;

public class Subject {
    private String subName;
    private String subjectId;

    public String getSubName() {
        return subName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Prints both fields under the labels mSubName and mSubjectID, which differ from the field
     * names.
     */
    @Override
    public String toString() {
        return "Subject{" +
                "mSubName='" + subName + '\'' +
                ", mSubjectID='" + subjectId + '\'' +
                '}';
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
