/*
 * Empty interface with no members that only tags implementing types.
 */
package com.selbera.coaching;

public interface Marker {

}
