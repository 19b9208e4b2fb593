package flc.ast.activity;

import flc.ast.adapter.CropAdapter;

/**
 * The crop ratio listener CropAdapter expects: it carries the crop screen whose box a ratio tap fits.
 */
public class PhotoClipsCropListener implements CropAdapter.CropRatioListener {
    /**
     * The listener keeps this screen for as long as the listener lives. A ratio tap fits this
     * screen's crop box.
     */
    public PhotoClipsActivity activity;

    public PhotoClipsCropListener(PhotoClipsActivity activity) {
        this.activity = activity;
    }
}
