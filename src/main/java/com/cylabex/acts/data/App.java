/*
 * Holds an app entry's name, description, image, package and link strings, set through setters and
 * read through getters.
 */
package com.cylabex.acts.data;

public class App {
    private String mName;
    private String mDesc;
    private String mImage;
    private String mPackage;
    private String mLink;

    public String getDesc() {
        return mDesc;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPackage(String appPackage) {
        mPackage = appPackage;
    }

    /**
     * Prints the name, description, image and package for logging, but leaves out the link.
     */
    @Override
    public String toString() {
        return "App{" +
                "mName='" + mName + '\'' +
                ", mDesc='" + mDesc + '\'' +
                ", mImage='" + mImage + '\'' +
                ", mPackage='" + mPackage + '\'' +
                '}';
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getPackage() {
        return mPackage;
    }
}
