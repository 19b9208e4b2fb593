package click;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes clicks on to the wrapped listener, dropping a click that comes within 500 ms of the last
 * one passed.
 */
public class ClickProxy implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private final View.OnClickListener mListener;
    private long mLastTime;

    public ClickProxy(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A zero mLastTime means nothing has passed yet, so the first click always goes through.
        // elapsedRealtime ignores wall-clock changes.
        if (mLastTime > 0 && now - mLastTime < MIN_INTERVAL) {
            return;
        }
        // Dropped clicks leave this unchanged, so the window counts from the last click passed.
        mLastTime = now;
        mListener.onClick(v);
    }
}
