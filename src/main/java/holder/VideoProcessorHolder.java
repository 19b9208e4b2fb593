package holder;

import processor.FfmpegVideoProcessor;

/**
 * The app's one video processor, set by the Application.
 */
public class VideoProcessorHolder {

    /**
     * Null until assigned, so callers must run after it is set.
     */
    public static FfmpegVideoProcessor processor;
}
