/*
 * Single-constant enum that picks a stable avatar colour for an author id.
 */
package com.selbera.coaching;

public enum CoursesFilter {
    DEFAULT;

    private static final int[] AUTHOR_COLORS = new int[]{
            0xFF03A9F4, /* light blue */
            0xFF00BCD4, /* cyan */
            0xFF009688, /* teal */
            0xFF7E57C2, /* deep purple */
            0xFF8E24AA};/* purple */

    public int colorForAuthor(int authorId) {
        // Modulo comes before abs, so the index stays within 0..4 even for negatives: -7 % 5 = -2,
        // giving index 2.
        return AUTHOR_COLORS[Math.abs(authorId % AUTHOR_COLORS.length)];
    }
}
