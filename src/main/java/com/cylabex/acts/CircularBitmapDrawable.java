package com.cylabex.acts;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircularBitmapDrawable extends Drawable {

    private final Bitmap bitmap;

    private final RectF bounds;

    private final Paint paint;

    private final int bitmapWidth;
    private final int bitmapHeight;

    public CircularBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bounds = new RectF();

        // Create the paint and reuse it for better performance
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        // Create the shader that is used by the paint to fill the circular image
        Shader imageShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Set the paint shader and reuse it for better performance
        paint.setShader(imageShader);

        // Store the size of the bitmap that is used to calculate the image position on the canvas
        bitmapWidth = this.bitmap.getWidth();
        bitmapHeight = this.bitmap.getHeight();

    }

    @Override
    public void draw(Canvas canvas)  {
        canvas.drawCircle(this.bitmapWidth / 2, this.bitmapHeight / 2, this.bitmapHeight / 2, this.paint);
    }

    @Override
    public int getIntrinsicHeight()  {
        return this.bitmapHeight;
    }

    @Override
    public int getIntrinsicWidth()  {
        return this.bitmapWidth;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect rect)  {
        super.onBoundsChange(rect);
        this.bounds.set(rect);
    }

    @Override
    public void setAlpha(int i) {
        if (this.paint.getAlpha() != i) {
            this.paint.setAlpha(i);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither)  {
        this.paint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filterBitmap) {
        this.paint.setFilterBitmap(filterBitmap);
        invalidateSelf();
    }
}
