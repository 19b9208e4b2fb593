package holder;

/**
 * The app's one video processor, set by the Application (a processor.FfmpegVideoProcessor).
 */
public class VideoProcessorHolder {

    public static Object processor;
}
