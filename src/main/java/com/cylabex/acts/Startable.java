/*
 * Single-method interface for objects that can be started, taking no arguments and returning
 * nothing.
 */
package com.cylabex.acts;

public interface Startable {
    void start();
}
