/*
 * Holds one settings entry as a flat set of string, int and boolean fields with getters and
 * setters. It also has two static values shared by every instance: a process-wide enabled flag and
 * a public default number.
 */
package com.cylabex.acts.data;

public class AppSettings {

    /**
     * Public and non-final, so any code can reassign it. One value is shared by every instance,
     * and this class never reads it.
     */
    public static int sDefault = 1;

    /**
     * A switch for the whole class, not for each entry. It starts true and changes only through
     * setEnabled, so every instance sees the same value.
     */
    private static boolean sEnabled = true;
    /**
     * These fields have package access, so other classes in com.cylabex.acts.data can read and
     * assign them directly without the setters.
     */
    String code;
    String label;
    String summary;
    String note;
    String color;
    String path;
    String extra;
    String tag;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    /**
     * bookmarked, hidden and locked start false, and version and rank start at 0. The other ints,
     * selected and visible take Java's defaults of 0 and false, and the strings start null.
     */
    boolean bookmarked = false;
    int index;
    int level;
    int count;
    int position;
    String hint;
    int version = 0;
    int rank = 0;
    boolean selected;
    boolean hidden = false;
    boolean locked = false;
    boolean visible;
    String title;
    String icon;

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSummary() {
        return summary;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    public String getHint() {
        return hint;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getVersion() {
        return version;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getColor() {
        return color;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * note has a setter but no getter here, so outside this package its value cannot be read back.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPath() {
        return path;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRank() {
        return rank;
    }

    /**
     * visible, like note, has a setter and no getter in this class. Code in this package can still
     * read the field directly.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
