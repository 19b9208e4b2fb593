// Stand-in for the maker's unserved picture-select library (com.stark.picselect): one device
// image or video as the picker lists it.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private long duration;
    private boolean checked;

    public SelectMediaEntity(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** Length in milliseconds (0 for images). */
    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
