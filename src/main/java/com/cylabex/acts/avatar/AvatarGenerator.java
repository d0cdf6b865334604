/*
 * Builds avatar drawables from a text and a colour. The Builder, generate and buildDrawable each
 * call the private constructor, so every call returns a new drawable object.
 */
package com.cylabex.acts.avatar;

import android.graphics.Color;

import com.selbera.coaching.TextDrawable;

/**
 * Round letter avatar: the first letter of a name drawn on a coloured circle (the coaching module's TextDrawable).
 */
public class AvatarGenerator extends TextDrawable {
    private static final Builder BUILDER = new Builder();
    /**
     * Shared instance with a transparent colour, returned by getInstance as an entry point for
     * generate and buildDrawable.
     */
    private static final AvatarGenerator INSTANCE = new AvatarGenerator("", Color.TRANSPARENT);

    private AvatarGenerator(String text, int color) {
        super(text, color);
    }

    public static Builder builder() {
        return BUILDER;
    }

    public static AvatarGenerator getInstance() {
        return INSTANCE;
    }

    public AvatarGenerator buildDrawable(String text, int color) {
        return new AvatarGenerator(text, color);
    }

    public AvatarGenerator generate(String text, int color) {
        return new AvatarGenerator(text, color);
    }

    public static class Builder extends TextDrawable.Builder {
        public AvatarGenerator build(String text, int color) {
            return new AvatarGenerator(text, color);
        }
    }
}
