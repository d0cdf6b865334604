/*
 * Parcelable creator for Product: it rebuilds a Product through Product's parcel constructor and
 * allocates Product arrays of the requested size.
 */
package com.cylabex.acts.products;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductCreator implements Parcelable.Creator<Product> {
    ProductCreator() {
    }

    @Override
    public Product createFromParcel(Parcel source) {
        return new Product(source);
    }

    @Override
    public Product[] newArray(int size) {
        return new Product[size];
    }
}
