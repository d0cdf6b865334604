/*
 * Generic single-method callback that receives one result object of type T.
 */
package com.cylabex.acts;

public interface ObjectCallback<T> {
    void onResult(T object);
}
