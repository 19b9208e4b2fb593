/*
 * Exercises the background, merge, rotate and reverse video screens on small clips built from
 * ffmpeg's lavfi sources, and verifies the results with ffprobe and rgb24 frame dumps. clip()
 * writes an input and the test puts it in the activity's static path. click() and tap() drive the
 * UI and advance the main looper by 100 ms. save() waits for tvSave, saves, checks the toast and
 * returns the newest gallery video. Colours are compared one channel at a time with a margin,
 * because yuv420p encoding shifts them.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import hncs.tapta.play.R;

/** Video background, merge, rotate and reverse on clips made by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    /** 160x90, red with a blue top-right quarter. */
    private static final String QUARTER = "color=red:s=160x90:r=10,drawbox=x=80:y=0:w=80:h=45:color=blue:t=fill";

    /**
     * Runs any command, ffprobe included, with args[0] as the program; stdout is read fully before
     * waiting so a full pipe cannot block, and a timeout or nonzero exit fails the test.
     */
    private static String ffmpeg(String... args) throws Exception {
        Process p = new ProcessBuilder(args).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(p.getInputStream().readAllBytes(), "ISO-8859-1");
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
        return out;
    }

    private static String clip(String name, double seconds, String source) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".mp4");
        // -t cuts the lavfi source to the given length; "" + seconds turns 1 into "1.0", which
        // ffmpeg accepts as a duration.
        ffmpeg("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source, "-t", "" + seconds, "-pix_fmt", "yuv420p", f.getPath());
        return f.getPath();
    }

    private static String probe(String path, String entries) throws Exception {
        // csv=p=0 prints only the values, separated by commas, such as "800,1080" for width and
        // height.
        return ffmpeg("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries, "-of", "csv=p=0", path).trim();
    }

    /** The first frame as rgb24 bytes (of the reversed video when last). */
    private static byte[] frame(String path, boolean last) throws Exception {
        // When last is true, the reverse filter runs first, so the single frame taken is the
        // source's final frame; "null" passes the video through unchanged.
        return ffmpeg("ffmpeg", "-v", "error", "-i", path, "-vf", last ? "reverse" : "null", "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").getBytes("ISO-8859-1");
    }

    private static int rgb(byte[] f, int w, int x, int y) {
        // Row-major, 3 bytes per pixel: w=800, x=400, y=100 gives (100*800+400)*3 = 241200, the
        // red byte of that pixel.
        int i = (y * w + x) * 3;
        // Packs the three bytes into 0xRRGGBB so the result can be compared with colour literals.
        return (f[i] & 255) << 16 | (f[i + 1] & 255) << 8 | f[i + 2] & 255;
    }

    private static void assertColor(int expected, int actual) {
        // s = 0, 8 and 16 select blue, green and red; each channel must differ by less than 24,
        // and the failure message shows the actual colour in hex.
        for (int s = 0; s < 24; s += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> s & 255) - (actual >> s & 255)) < 24);
        }
    }

    /**
     * Mean absolute difference per byte; b must be at least as long as a.
     */
    private static double diff(byte[] a, byte[] b) {
        long d = 0;
        for (int i = 0; i < a.length; i++) d += Math.abs((a[i] & 255) - (b[i] & 255));
        return (double) d / a.length;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 600 && !done.getAsBoolean(); n++) {
            Thread.sleep(50);
            // idleFor also moves the looper clock forward 100 ms, so delayed posts run as well as
            // ready ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the view id in row of the list once it is laid out. */
    private static void tap(RecyclerView rv, int row, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // getChildAt counts attached rows, so row matches the adapter position only while the list
        // is unscrolled; id 0 taps the whole row.
        View item = rv.getChildAt(row);
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    /** The text of the latest toast (utilcode puts it in the toast's own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null while no toast has been shown.
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps save once the result is shown; the video lands in the gallery, a toast shows, the screen closes. */
    private static String save(Activity a, int toast) throws Exception {
        waitUntil(() -> a.findViewById(R.id.tvSave).isShown());
        click(a, R.id.tvSave);
        waitUntil(a::isFinishing);
        assertEquals(a.getString(toast), toast());
        // Sorting by _ID DESC puts the latest save first; this matters when one test saves twice,
        // as rotateLeftAndRight does.
        try (Cursor c = a.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media._ID + " DESC")) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void backgroundColourAroundThePicture() throws Exception {
        VideoBgActivity.videoPath = clip("bg", 1, QUARTER);
        VideoBgActivity a = Robolectric.setupActivity(VideoBgActivity.class);
        RecyclerView colors = a.findViewById(R.id.rvVideoBgColorList);
        // Row 3 of the colour list, tapped on the row itself.
        tap(colors, 3, 0);
        // The selection moves from the default row 0 to row 3.
        assertTrue(a.colorAdapter.getItem(3).isSelect() && !a.colorAdapter.getItem(0).isSelect());
        click(a, R.id.ivConfirm);
        String out = save(a, R.string.save_success);
        // The output is 800x1080 even though the source is 160x90.
        assertEquals("800,1080", probe(out, "stream=width,height"));
        byte[] f = frame(out, false);
        // If the picture is scaled to the full width (800x450) and centred, it spans y 315 to 765:
        // y=100 and y=1000 lie in the chosen background, (200,700) in the red lower left, and
        // (600,400) in the blue upper right.
        assertColor(0xFF8F8F, rgb(f, 800, 400, 100));
        assertColor(0xFF8F8F, rgb(f, 800, 400, 1000));
        assertColor(0xFF0000, rgb(f, 800, 200, 700));
        assertColor(0x0000FF, rgb(f, 800, 600, 400));
    }

    @Test
    public void mergeSwapsAndJoinsTheClips() throws Exception {
        // A 2 s quarter clip and a 1 s testsrc clip, so the joined result should last about 3 s.
        String a2 = clip("a", 2, QUARTER), b1 = clip("b", 1, "testsrc=s=160x90:r=10");
        VideoMergeActivity.sVideoPath = new ArrayList<>(Arrays.asList(a2, b1));
        VideoMergeActivity a = Robolectric.setupActivity(VideoMergeActivity.class);
        // The swap button on row 0 reorders the static path list itself, which the assert reads
        // directly.
        tap(a.findViewById(R.id.recyclerView), 0, R.id.ivSwap);
        assertEquals(Arrays.asList(b1, a2), VideoMergeActivity.sVideoPath);
        click(a, R.id.ivConfirm);
        waitUntil(() -> a.findViewById(R.id.tvSave).isShown());
        // The preview plays the merged file, and again after it ends.
        shadowOf(a.mDataBinding.videoView).getOnCompletionListener().onCompletion(null);
        // 2 s + 1 s = 3 s, within 0.2 s; the preview's path must already be the merged file.
        assertEquals(3.0, Double.parseDouble(probe(shadowOf(a.mDataBinding.videoView).getVideoPath(), "format=duration")), 0.2);
        String out = save(a, R.string.save_sys_gallery_tip);
        assertEquals(3.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
    }

    /**
     * Without the right click the screen uses its default turn; a quarter turn swaps 160x90 to
     * 90x160 in both directions.
     */
    private static String rotate(boolean right) throws Exception {
        VideoRotateActivity.videoPath = clip("q", 1, QUARTER);
        VideoRotateActivity a = Robolectric.setupActivity(VideoRotateActivity.class);
        if (right) click(a, R.id.rlRotateRight);
        click(a, R.id.ivConfirm);
        String out = save(a, R.string.save_success);
        assertEquals("90,160", probe(out, "stream=width,height"));
        return out;
    }

    @Test
    public void rotateLeftAndRight() throws Exception {
        // 90 turns left: the blue top-right corner comes to the top left; 270 turns right: bottom right.
        byte[] left = frame(rotate(false), false), right = frame(rotate(true), false);
        // (10,10) is near the top left and (80,150) near the bottom right of the 90x160 result.
        assertColor(0x0000FF, rgb(left, 90, 10, 10));
        assertColor(0xFF0000, rgb(left, 90, 80, 150));
        assertColor(0xFF0000, rgb(right, 90, 10, 10));
        assertColor(0x0000FF, rgb(right, 90, 80, 150));
    }

    @Test
    public void reverseStartsWithTheLastFrame() throws Exception {
        // testsrc changes from frame to frame, so a reversed clip can be told apart from the
        // original.
        String src = clip("t", 2, "testsrc=s=160x90:r=10");
        VideoUpendActivity.sVideoPath = src;
        VideoUpendActivity a = Robolectric.setupActivity(VideoUpendActivity.class);
        click(a, R.id.ivConfirm);
        byte[] first = frame(save(a, R.string.save_sys_gallery_tip), false);
        // The first output frame must nearly match the source's last frame (mean difference under
        // 3) and clearly differ from its first frame (over 10).
        assertTrue(diff(first, frame(src, true)) < 3);
        assertTrue(diff(first, frame(src, false)) > 10);
    }

    @Test
    public void unreadableSourceShowsTheFailureToast() throws Exception {
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.mp4");
        // Plain text bytes give ffmpeg nothing to decode, so the job must fail.
        Files.write(bad.toPath(), "not a video".getBytes());
        VideoRotateActivity.videoPath = bad.getPath();
        VideoRotateActivity a = Robolectric.setupActivity(VideoRotateActivity.class);
        click(a, R.id.ivConfirm);
        // Waits for the rotate screen's failure toast text.
        waitUntil(() -> "旋转失败".equals(toast()));
        // After the failure the save button stays hidden and the screen stays open.
        assertTrue(!a.findViewById(R.id.tvSave).isShown() && !a.isFinishing());
    }
}
