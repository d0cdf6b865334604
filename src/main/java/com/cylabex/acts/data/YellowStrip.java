package com.cylabex.acts.data;

/**
 * The yellow strip shown on top of a feed: code (oc_txt, the title), extra (oc_txt1, a custom title),
 * color (oc_link, the link), hint (oc_link1, the label) and icon (oc_quali, the qualification ids)
 */
public class YellowStrip {

    private String code;
    private String extra;
    private String color;
    private String hint;
    private String icon;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return code;
    }

    public String getCustomTitle() {
        return extra;
    }

    public String getLink() {
        return color;
    }

    public String getLabel() {
        return hint;
    }

    public String getQualificationIds() {
        return icon;
    }
}
