// Stand-in for com.stark.imgedit's CropImageView: the crop box drawn over the photo, dragged by its
// corners or moved whole, kept inside the displayed bitmap and to the chosen ratio (written from
// PhotoClipsActivity and CropAdapter).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final float TOUCH = 48f;
    private static final float MIN = 40f;
    /** The area the box may cover: the displayed bitmap. */
    private final RectF mBounds = new RectF();
    private final RectF mCrop = new RectF();
    /** Width / height of the box, or -1 for free. */
    private float mRatio = -1;
    /** The corner being dragged (0 top left, 1 top right, 2 bottom right, 3 bottom left), 4 = move, -1 = none. */
    private int mHandle = -1;
    private float mLastX, mLastY;
    private final Paint mShade = new Paint();
    private final Paint mLine = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShade.setColor(0x99000000);
        mLine.setColor(Color.WHITE);
        mLine.setStyle(Paint.Style.STROKE);
        mLine.setStrokeWidth(4);
    }

    /** Sets the box, and the area it may cover, to rect. */
    public void setCropRect(RectF rect) {
        mBounds.set(rect);
        mCrop.set(rect);
        invalidate();
    }

    /** A copy of the box in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCrop);
    }

    /** Makes the box the largest of the given ratio (width / height) centred in bitmapRect; -1 = free, the whole rect. */
    public void b(RectF bitmapRect, float ratio) {
        mRatio = ratio;
        mBounds.set(bitmapRect);
        float w = bitmapRect.width();
        float h = bitmapRect.height();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float cx = bitmapRect.centerX();
        float cy = bitmapRect.centerY();
        mCrop.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), mCrop.top, mShade);
        canvas.drawRect(0, mCrop.bottom, getWidth(), getHeight(), mShade);
        canvas.drawRect(0, mCrop.top, mCrop.left, mCrop.bottom, mShade);
        canvas.drawRect(mCrop.right, mCrop.top, getWidth(), mCrop.bottom, mShade);
        canvas.drawRect(mCrop, mLine);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corners = {mCrop.left, mCrop.top, mCrop.right, mCrop.top, mCrop.right, mCrop.bottom, mCrop.left, mCrop.bottom};
                mHandle = mCrop.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[2 * i], y - corners[2 * i + 1]) < TOUCH) {
                        mHandle = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHandle == 4) {
                    float dx = Math.max(mBounds.left - mCrop.left, Math.min(x - mLastX, mBounds.right - mCrop.right));
                    float dy = Math.max(mBounds.top - mCrop.top, Math.min(y - mLastY, mBounds.bottom - mCrop.bottom));
                    mCrop.offset(dx, dy);
                } else if (mHandle >= 0) {
                    dragCorner(x, y);
                }
                invalidate();
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return mHandle >= 0;
    }

    /** Moves the dragged corner to (x, y) within the bounds; the opposite corner stays, a set ratio is kept. */
    private void dragCorner(float x, float y) {
        boolean left = mHandle == 0 || mHandle == 3;
        boolean top = mHandle < 2;
        float ox = left ? mCrop.right : mCrop.left;
        float oy = top ? mCrop.bottom : mCrop.top;
        float maxW = left ? ox - mBounds.left : mBounds.right - ox;
        float maxH = top ? oy - mBounds.top : mBounds.bottom - oy;
        float w = Math.min(maxW, Math.max(MIN, Math.abs(x - ox)));
        float h = Math.min(maxH, Math.max(MIN, Math.abs(y - oy)));
        if (mRatio > 0) {
            h = w / mRatio;
            if (h > maxH) {
                h = maxH;
                w = h * mRatio;
            }
        }
        mCrop.set(left ? ox - w : ox, top ? oy - h : oy, left ? ox : ox + w, top ? oy : oy + h);
    }
}
