/*
 * Forwards an editor listener's success, failure and progress events to a MergeCallback, posting
 * each call through a handler bound to the main looper so the callback runs on the main thread.
 */
package processor;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;
import editor.MergeCallback;

/**
 * Turns EpEditor's callbacks (from its worker thread) into MergeCallback calls on the main
 * thread, success carrying the output path.
 */
public class ProcessCallbackAdapter implements OnEditorListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MergeCallback mCallback;
    private final String mOutPath;

    public ProcessCallbackAdapter(FfmpegVideoProcessor processor, MergeCallback callback, String outPath, Object unused) {
        mCallback = callback;
        mOutPath = outPath;
    }

    @Override
    public void onSuccess() {
        mHandler.post(() -> mCallback.onSuccess(mOutPath));
    }

    @Override
    public void onFailure() {
        mHandler.post(() -> mCallback.onError("ffmpeg failed"));
    }

    @Override
    public void onProgress(float progress) {
        // Progress comes as a fraction and is rounded to a whole percent, e.g. 0.456 gives 45.6,
        // which rounds to 46.
        mHandler.post(() -> mCallback.onProgress(Math.round(progress * 100)));
    }
}
