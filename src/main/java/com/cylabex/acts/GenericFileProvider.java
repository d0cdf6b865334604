/*
 * Extends the support-library FileProvider unchanged, only giving it a public no-argument
 * constructor.
 */
package com.cylabex.acts;

public class GenericFileProvider extends android.support.v4.content.FileProvider {
    public GenericFileProvider() {
    }
}
