// Stand-in for com.stark.imgedit's RatioItem: a crop ratio preset (label, width / height or -1 for
// free, icon), written from PhotoClipsActivity and CropAdapter.
package com.stark.imgedit.model;

public class RatioItem {
    private final String text;
    private final float ratio;
    private final int icon;

    public RatioItem(String text, float ratio, int icon) {
        this.text = text;
        this.ratio = ratio;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIcon() {
        return icon;
    }
}
