/*
 * Holds one advertisement's fields as strings: title, description, image, link, target, type and
 * an extra value. They are set one by one through setters and read back through matching getters.
 */
package com.cylabex.acts.data;

public class CciAd {
    private String title;
    private String desc;
    private String img;
    private String link;
    private String target;
    private String type;
    /**
     * Every field starts null until its setter runs. No setter checks or converts its value, so a
     * getter returns exactly what was last set.
     */
    private String extra;

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getExtra() {
        return extra;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Prints every field except extra, under the label CCIAd, which is capitalized differently
     * from the class name.
     */
    @Override
    public String toString() {
        return "CCIAd{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", img='" + img + '\'' +
                ", link='" + link + '\'' +
                ", target='" + target + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
