/*
 * Single-method interface that reports, as a boolean, whether something is ready.
 */
package com.cylabex.acts;

public interface ReadyCheck {
    boolean isReady();
}
