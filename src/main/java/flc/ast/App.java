package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import holder.VideoProcessorHolder;
import processor.FfmpegVideoProcessor;

/**
 * Initialises utilcode and hands the video screens their processor.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // utilcode helpers such as ToastUtils and ActivityUtils need this before their first use.
        Utils.init(this);
        // This is set before any screen starts, because the video screens read it when they start
        // a job.
        VideoProcessorHolder.processor = new FfmpegVideoProcessor();
    }
}
