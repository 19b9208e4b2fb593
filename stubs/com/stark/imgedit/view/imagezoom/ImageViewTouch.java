// Stand-in for com.stark.imgedit's ImageViewTouch: the fitted image view of the photo editors
// (written from the app's callers).
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pinch zoom is not offered here; every caller turns it off. */
    public void setScaleEnabled(boolean enabled) {
    }
}
