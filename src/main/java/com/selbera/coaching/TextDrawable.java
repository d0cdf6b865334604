/*
 * Draws a filled oval in the given colour with white, anti-aliased, centred text on top. The
 * builder only forwards its arguments to the constructor.
 */
package com.selbera.coaching;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round coloured placeholder with a text drawn in its centre.
 */
public class TextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint;

    protected TextDrawable(String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        this.text = text;
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // Text size is half the smaller side, using integer division: bounds of 100×81 give 40.
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2);
        // Ascent is negative and descent positive, so subtracting their mean from centerY puts the
        // middle of the glyphs at the centre, rather than the baseline.
        canvas.drawText(text, r.centerX(), r.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
    }

    public static class Builder {
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(text, color);
        }
    }
}
