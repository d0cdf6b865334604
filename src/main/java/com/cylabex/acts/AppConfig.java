package com.cylabex.acts;

/**
 * Avatar colours: the same key always gets the same colour.
 */
public enum AppConfig {
    DEFAULT;

    public static final AppConfig colorGenerator = DEFAULT;

    private static final int[] COLORS = new int[]{
            0xFFE57373, /* red */
            0xFFF06292, /* pink */
            0xFFBA68C8, /* purple */
            0xFF7986CB, /* indigo */
            0xFF4FC3F7, /* light blue */
            0xFF4DB6AC, /* teal */
            0xFF81C784, /* green */
            0xFFFFB74D, /* orange */
            0xFFA1887F}; /* brown */

    public int getColor(String key) {
        return COLORS[Math.abs(key.hashCode() % COLORS.length)];
    }
}
