// Stand-in for com.stark.imgedit.model.ColorTuneRange (stark image-edit library): the value range
// of each colour tune. A bar of max 100 gives brightness and saturation 1 at 50, contrast 0 at 0.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f),
    SATURATION(0f, 2f),
    CONTRAST(0f, 1f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
