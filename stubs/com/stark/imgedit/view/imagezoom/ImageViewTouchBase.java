// Stand-in for com.stark.imgedit's ImageViewTouchBase: an ImageView that shows its bitmap through
// a matrix fitted to the view (written from the app's callers).
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType {
        /** The bitmap at its own size, at the top left. */
        NONE,
        /** The bitmap scaled to fit the view and centred. */
        FIT_TO_SCREEN
    }

    private DisplayType mDisplayType = DisplayType.NONE;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Drawn at the bitmap's own density, so that the drawable's size is the bitmap's pixels.
        BitmapDrawable d = null;
        if (bm != null) {
            d = new BitmapDrawable(getResources(), bm);
            d.setTargetDensity(bm.getDensity());
        }
        setImageDrawable(d);
        setImageMatrix(getImageViewMatrix());
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setImageMatrix(getImageViewMatrix());
    }

    /** The matrix from bitmap pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix();
        Drawable d = getDrawable();
        if (d == null || mDisplayType == DisplayType.NONE || d.getIntrinsicWidth() <= 0) {
            return m;
        }
        float bw = d.getIntrinsicWidth(), bh = d.getIntrinsicHeight();
        float scale = Math.min(getWidth() / bw, getHeight() / bh);
        m.setScale(scale, scale);
        m.postTranslate((getWidth() - bw * scale) / 2f, (getHeight() - bh * scale) / 2f);
        return m;
    }

    /** The bitmap's displayed rect in view coordinates, or null without a bitmap. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }
}
