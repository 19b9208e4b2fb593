/*
 * Runs the speed and colour-filter screens on a real clip made with the ffmpeg command line and
 * measures the outputs with ffprobe and ffmpeg, so both tools must be on the PATH. Each test sets
 * the activity's static source path, picks an option and confirms. save() then waits for the
 * background job, taps save, checks the toast and reads the new file's path from MediaStore. Tool
 * output is decoded as ISO-8859-1 so that every byte maps to one char and back unchanged.
 */
package flc.ast.activity;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import hncs.tapta.play.R;

/** Speed and colour filter on a 2 s 160x90 test pattern made by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewTest {

    /**
     * Reads stdout to the end before waitFor, so a full pipe cannot stall the child; stderr goes
     * to the test's own stream, and a timeout or nonzero exit fails the test.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(p.getInputStream().readAllBytes(), ISO_8859_1);
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
        return out;
    }

    private static String clip() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "src.mp4").getPath();
        // lavfi's testsrc makes a moving 2 s 160x90 pattern; -y overwrites any src.mp4 already in
        // the cache dir.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=d=2:s=160x90", "-pix_fmt", "yuv420p", path);
        return path;
    }

    /** Mean red, green and blue of the first frame. */
    private static double[] means(String path) throws Exception {
        // Writes the first frame as rgb24 raw video to stdout: 3 bytes per pixel, so 160*90*3 =
        // 43200 bytes for this clip.
        byte[] f = run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-").getBytes(ISO_8859_1);
        double[] m = new double[3];
        // i % 3 selects the channel, and each byte is weighted by 3/length, which gives
        // per-channel means: with 43200 bytes, each of the 14400 pixels adds value/14400.
        for (int i = 0; i < f.length; i++) m[i % 3] += (f[i] & 255) * 3.0 / f.length;
        return m;
    }

    /** Lets the ffmpeg thread work and the main looper deliver its results until done. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 s, for the ffmpeg job to finish.
        for (int n = 0; n < 600 && !done.getAsBoolean(); n++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Saves the shown result: one more gallery video, the toast, the screen closed; returns the file. */
    private static String save(Activity a) throws Exception {
        // tvSave only becomes visible once processing has finished.
        idleUntil(() -> a.findViewById(R.id.tvSave).isShown());
        assertTrue(a.findViewById(R.id.titleView).isShown());
        a.findViewById(R.id.tvSave).performClick();
        idleUntil(a::isFinishing);
        // utilcode's ToastUtils puts its text into the toast's own view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(a.getString(R.string.save_sys_gallery_tip), toast.getText().toString());
        try (Cursor c = a.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            // A count of exactly one video confirms that a single file was saved.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void doubleSpeedHalvesTheLength() throws Exception {
        VideoSpeedActivity.sVideoPath = clip();
        VideoSpeedActivity a = Robolectric.setupActivity(VideoSpeedActivity.class);
        // Picks double speed before confirming, so the job runs at that speed.
        a.findViewById(R.id.tvSpeed2).performClick();
        a.findViewById(R.id.ivConfirm).performClick();
        String out = save(a);
        String len = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out);
        // A 2 s clip played at double speed should last about 1.0 s; 0.15 s of slack allows for
        // frame timing.
        assertEquals(1.0, Double.parseDouble(len.trim()), 0.15);
    }

    @Test
    public void colourFilterTintsTheVideo() throws Exception {
        VideoFilterActivity.videoPath = clip();
        VideoFilterActivity a = Robolectric.setupActivity(VideoFilterActivity.class);
        // Lets the filter list bind its rows before getChildAt is used.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = a.findViewById(R.id.rvFilter);
        // The child index counts attached rows, so child 4 is the fifth filter shown.
        rv.getChildAt(4).performClick();
        a.findViewById(R.id.ivConfirm).performClick();
        // Takes the source means from the untouched input clip so the comparison does not depend
        // on testsrc's exact colours.
        double[] src = means(VideoFilterActivity.videoPath), out = means(save(a));
        // Filter 5 is #42A5F5: each channel is scaled by the filter's.
        assertEquals(src[0] * 0x42 / 255, out[0], 6);
        assertEquals(src[1] * 0xA5 / 255, out[1], 6);
        assertEquals(src[2] * 0xF5 / 255, out[2], 6);
    }
}
