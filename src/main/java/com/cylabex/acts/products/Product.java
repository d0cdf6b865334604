/*
 * Parcelable plan record of six strings filled through setters, read back through getProductId,
 * getDuration, getPrice and getMessage. The fields cross a Parcel in one fixed order, which the
 * Parcel constructor and writeToParcel must share.
 */
package com.cylabex.acts.products;

import android.os.Parcel;
import android.os.Parcelable;

public class Product implements Parcelable {
    public static final Parcelable.Creator<Product> CREATOR = new ProductCreator();
    private String productId;
    private String drm;
    private String days;
    private String productName;
    private String productPrice;
    private String productType;

    /**
     * Empty constructor for building a plan through setters; every field starts null.
     */
    public Product() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, drm, days, name, price, type.
     * Changing one order without the other shifts every later field.
     */
    protected Product(Parcel in) {
        this.productId = in.readString();
        this.drm = in.readString();
        this.days = in.readString();
        this.productName = in.readString();
        this.productPrice = in.readString();
        this.productType = in.readString();
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setDrm(String drm) {
        this.drm = drm;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    // <d> days of the plan
    public String getDuration() {
        return days;
    }

    // <duration> price text of the plan
    public String getPrice() {
        return productPrice;
    }

    // <p> name of the plan
    public String getMessage() {
        return productName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the reads in the Parcel constructor.
        dest.writeString(this.productId);
        dest.writeString(this.drm);
        dest.writeString(this.days);
        dest.writeString(this.productName);
        dest.writeString(this.productPrice);
        dest.writeString(this.productType);
    }
}
