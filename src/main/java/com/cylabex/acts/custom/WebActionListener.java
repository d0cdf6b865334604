/*
 * Receives the two actions that a CustomWebView offers from its action mode.
 */
package com.cylabex.acts.custom;

public  interface WebActionListener {
    void onFirstAction();
    void onSecondAction();
}
