package processor;

import java.util.List;

import VideoHandle.EpEditor;
import editor.MergeCallback;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Video jobs of the merge and rotate screens; each writes a new file in the work dir and reports
 * it to the callback on the main thread.
 */
public class FfmpegVideoProcessor {

    /**
     * paths must not be empty. The output file name is derived from the first clip.
     */
    public void merge(List<String> paths, MergeCallback callback) {
        String out = WorkPathUtil.generateVideoFilePath(paths.get(0));
        EpEditor.merge(paths, out, new ProcessCallbackAdapter(this, callback, out, null));
    }

    /** degrees is 90 or 270; isImage mirrors the picture too. */
    public void rotate(String path, int degrees, boolean isImage, MergeCallback callback) {
        // The output path is derived from the input path; the input file is left as is.
        String out = WorkPathUtil.generateVideoFilePath(path);
        EpEditor.rotate(path, out, degrees, isImage, new ProcessCallbackAdapter(this, callback, out, null));
    }
}
