/*
 * Holds no state; its only constructor takes a Parcel and reads nothing from it.
 */
package com.cylabex.acts.data;

import android.os.Parcel;

public class LoginOption {

    protected LoginOption(Parcel in) {
    }
}
