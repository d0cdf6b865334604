/*
 * Holds a single int constant naming a menu, usable wherever a compile-time constant is required.
 */
package com.selbera.coaching;

public final class CoachingMenuIds 
{
	public static final int menu_common = 2131623942;
}
