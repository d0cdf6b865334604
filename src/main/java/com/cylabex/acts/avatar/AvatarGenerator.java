package com.cylabex.acts.avatar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Round letter avatar: the first letter of a name drawn on a coloured circle.
 */
public class AvatarGenerator extends ShapeDrawable {
    private static final Builder BUILDER = new Builder();
    private static final AvatarGenerator INSTANCE = new AvatarGenerator("", Color.TRANSPARENT);

    private final String text;
    private final Paint textPaint;

    private AvatarGenerator(String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        this.text = text;
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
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

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2);
        canvas.drawText(text, r.centerX(), r.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
    }

    public static class Builder {
        public AvatarGenerator build(String text, int color) {
            return new AvatarGenerator(text, color);
        }
    }
}
