/*
 * Declares an empty interface with no members to implement.
 */
package com.cylabex.acts;

public interface Marker2 {
}
