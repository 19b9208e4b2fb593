package flc.ast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Robolectric starts this in place of App in every test. Glide decodes on one thread here, since
 * two decodes at once in Robolectric's native graphics stall or abort the test JVM.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        // Swaps Glide's source executor for a single-thread one, so no two source decodes ever run
        // at once.
        Glide.init(this, new GlideBuilder().setSourceExecutor(GlideExecutor.newSourceBuilder().setThreadCount(1).build()));
    }
}
