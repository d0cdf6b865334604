/*
 * Parcelable id and name pair for a filter category. PostData keeps a list of these and restores
 * it through CREATOR, which builds each element with the Parcel constructor.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterCategories implements Parcelable {
    public static final Parcelable.Creator<FilterCategories> CREATOR = new FilterCategoriesCreator();
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "FilterCategories{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id then name, the same order the Parcel constructor reads; changing the order
        // on one side only would put each value into the other field.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public FilterCategories() {
    }

    protected FilterCategories(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
