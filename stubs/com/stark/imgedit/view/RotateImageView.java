// Stand-in for com.stark.imgedit's RotateImageView: draws the photo turned by rotateAngle about its
// centre and flipped (written from RotateActivity).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    /** Degrees, clockwise. */
    public float rotateAngle;
    /** The flip buttons add 180 degrees to rotateAngle; a flip then scales the other axis by -1. */
    public boolean flipHorizontal;
    public boolean flipVertical;
    private Bitmap mBitmap;
    /** Where the unturned bitmap is shown, in view coordinates. */
    private final RectF mRect = new RectF();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap, RectF rect) {
        mBitmap = bitmap;
        mRect.set(rect);
        invalidate();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /** The flips as an x scale: a vertical flip, after its 180 degrees, is x mirrored. */
    @Override
    public float getScaleX() {
        return flipVertical ? -1f : 1f;
    }

    /** The flips as a y scale: a horizontal flip, after its 180 degrees, is y mirrored. */
    @Override
    public float getScaleY() {
        return flipHorizontal ? -1f : 1f;
    }

    /** The size, in bitmap pixels, of the bounding rect of the bitmap turned by rotateAngle. */
    public RectF getImageNewRect() {
        double a = Math.toRadians(rotateAngle);
        double cos = Math.abs(Math.cos(a));
        double sin = Math.abs(Math.sin(a));
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        return new RectF(0, 0, Math.round(w * cos + h * sin), Math.round(w * sin + h * cos));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        // Shrinks the turned picture so that its bounding rect stays inside the view.
        RectF newRect = getImageNewRect();
        float shown = mRect.width() / mBitmap.getWidth();
        float fit = Math.min(1f, Math.min(getWidth() / (newRect.width() * shown), getHeight() / (newRect.height() * shown)));
        canvas.save();
        canvas.scale(getScaleX() * fit, getScaleY() * fit, mRect.centerX(), mRect.centerY());
        canvas.rotate(rotateAngle, mRect.centerX(), mRect.centerY());
        canvas.drawBitmap(mBitmap, null, mRect, mPaint);
        canvas.restore();
    }
}
