/*
 * Builds a two-colour 400x200 picture and opens the filter, adjust or beauty screen on it. Filter
 * and beauty get a PNG path; adjust gets the bitmap itself. Tests compare the middle pixel of each
 * half in the preview or the saved file against the source. Saving is one shared path: tap
 * confirm, wait for the save button, step the clock, tap save, wait for the activity to finish,
 * check the toast, and read the single gallery row.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import hncs.tapta.play.R;

/** Filters, adjust and beauty on a 400x200 picture, left half red, right half blue. */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {
    private static final int LEFT = 0xFFC83C28, RIGHT = 0xFF285AC8;

    /**
     * The whole bitmap is first filled with LEFT, then columns 200 to 399 are repainted with
     * RIGHT.
     */
    private static Bitmap source() {
        Bitmap bm = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bm.eraseColor(LEFT);
        for (int x = 200; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                bm.setPixel(x, y, RIGHT);
            }
        }
        return bm;
    }

    private static String sourceFile() throws Exception {
        // The same file name is used on every call, so each call overwrites the previous picture.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            source().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 polls of 10 ms each with a main-looper idle, about five seconds, then the
        // final assertion turns a timeout into a failure.
        for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap shown(ImageView iv) {
        // Returns null while the view has no drawable and assumes any drawable present is a
        // BitmapDrawable.
        return iv.getDrawable() == null ? null : ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    /** The middle pixels of the left and the right half. */
    private static int[] halves(Bitmap b) {
        // For a 400x200 picture these are (100, 100) and (300, 100).
        return new int[]{b.getPixel(b.getWidth() / 4, b.getHeight() / 2), b.getPixel(b.getWidth() * 3 / 4, b.getHeight() / 2)};
    }

    private static int light(int c) {
        // The sum of the three channels, from 0 to 765, serves as a rough brightness.
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    /** Confirm, then save (past the click guard); returns the saved file. */
    private static File confirmAndSave(Activity ac, int toast) throws Exception {
        ac.findViewById(R.id.ivConfirm).performClick();
        View save = ac.findViewById(R.id.tvSave);
        waitUntil(() -> save.getVisibility() == View.VISIBLE);
        // Advancing the clock a second puts the save tap past the click guard that follows
        // confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save.performClick();
        waitUntil(ac::isFinishing);
        // utilcode's toast shows its text in its own view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(ac.getString(toast), text.getText().toString());
        try (Cursor c = ac.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // Exactly one row is expected, which is the save just made.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return new File(c.getString(0));
        }
    }

    private static Bitmap decode(File f) {
        return BitmapFactory.decodeFile(f.getPath());
    }

    private static PhotoFilterActivity filterScreen() throws Exception {
        PhotoFilterActivity.sPicPath = sourceFile();
        // The screen copies each save under the external storage, which Robolectric mounts only when asked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhotoFilterActivity ac = Robolectric.buildActivity(PhotoFilterActivity.class).setup().get();
        // Waits until the picture is decoded and shown, since the filter taps below compare
        // against it.
        waitUntil(() -> shown(ac.findViewById(R.id.ivImage)) != null);
        return ac;
    }

    private static void pick(PhotoFilterActivity ac, int i) throws Exception {
        ImageView iv = ac.findViewById(R.id.ivImage);
        RecyclerView rv = ac.findViewById(R.id.rvList);
        Bitmap before = shown(iv);
        // RecyclerView only binds holders near the visible range, so the item is scrolled into
        // view and laid out before its holder is looked up.
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        // A new bitmap object in the view is the sign the filter was applied.
        waitUntil(() -> shown(iv) != before);
    }

    @Test
    public void elevenDistinctFiltersThenSavePngAndCopy() throws Exception {
        PhotoFilterActivity ac = filterScreen();
        ImageView iv = ac.findViewById(R.id.ivImage);
        // Twelve entries: item 0, which shows the original, plus the eleven filters stepped
        // through below.
        assertEquals(12, ac.getResources().getStringArray(R.array.filters).length);
        Set<String> seen = new HashSet<>();
        // The set starts with the source's halves, so Set.add returns false, and the assertion
        // fails, if any filter leaves the picture unchanged or matches an earlier one.
        seen.add(Arrays.toString(halves(source())));
        for (int i = 1; i <= 11; i++) {
            pick(ac, i);
            assertTrue("filter " + i, seen.add(Arrays.toString(halves(shown(iv)))));
        }
        int[] last = halves(shown(iv));
        File saved = confirmAndSave(ac, R.string.save_sys_gallery_tip);
        assertTrue(saved.getName().endsWith(".png"));
        // PNG is lossless, so the decoded file must match the last preview exactly.
        assertArrayEquals(last, halves(decode(saved)));
        File copy = new File(Environment.getExternalStorageDirectory(), "myImage/" + saved.getName());
        assertArrayEquals(Files.readAllBytes(saved.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void itemZeroSavesTheOriginal() throws Exception {
        PhotoFilterActivity ac = filterScreen();
        pick(ac, 3);
        // Choosing item 0 after a filter must give back the source exactly, not the filtered
        // preview.
        pick(ac, 0);
        assertArrayEquals(halves(source()), halves(decode(confirmAndSave(ac, R.string.save_sys_gallery_tip))));
    }

    private static PicAdjustActivity adjustScreen() {
        PicAdjustActivity.sBitmap = source();
        return Robolectric.buildActivity(PicAdjustActivity.class).setup().get();
    }

    private static int[] adjust(PicAdjustActivity ac, int tab, int bar, int progress) {
        ac.findViewById(tab).performClick();
        ((SeekBar) ac.findViewById(bar)).setProgress(progress);
        // The preview is read straight after setProgress with no wait, so this helper expects the
        // preview to update synchronously.
        return halves(shown(ac.findViewById(R.id.ivEnhanceImage)));
    }

    @Test
    public void brightnessUpSavesBrighterPicture() throws Exception {
        PicAdjustActivity ac = adjustScreen();
        adjust(ac, R.id.tvLight, R.id.sbLight, 80);
        int[] saved = halves(decode(confirmAndSave(ac, R.string.save_success)));
        // Both halves must gain more than 60 in channel sum over the source.
        assertTrue(light(saved[0]) > light(LEFT) + 60 && light(saved[1]) > light(RIGHT) + 60);
    }

    @Test
    public void contrastAndGreyShowInThePreview() {
        PicAdjustActivity ac = adjustScreen();
        int[] contrast = adjust(ac, R.id.tvContrast, R.id.sbContrast, 100);
        // Full contrast must move the left half's green by more than 40 and the right half's red
        // by more than 30.
        assertTrue(Math.abs(Color.green(contrast[0]) - Color.green(LEFT)) > 40);
        assertTrue(Math.abs(Color.red(contrast[1]) - Color.red(RIGHT)) > 30);
        for (int c : adjust(ac, R.id.tvSaturation, R.id.sbSaturation, 0)) {
            // Saturation 0 must give grey: at both sample points the channels differ from each
            // other by less than 6.
            assertTrue(Math.abs(Color.red(c) - Color.green(c)) < 6 && Math.abs(Color.green(c) - Color.blue(c)) < 6);
        }
    }

    @Test
    public void cancelFromSaveStateResetsBarsToNeutralValues() throws Exception {
        PicAdjustActivity ac = adjustScreen();
        SeekBar light = ac.findViewById(R.id.sbLight), sat = ac.findViewById(R.id.sbSaturation), con = ac.findViewById(R.id.sbContrast);
        light.setProgress(90);
        sat.setProgress(10);
        con.setProgress(70);
        ac.findViewById(R.id.ivConfirm).performClick();
        waitUntil(() -> ac.findViewById(R.id.tvSave).getVisibility() == View.VISIBLE);
        ac.mDataBinding.titleView.getChildAt(0).performClick(); // back arrow
        assertEquals(View.VISIBLE, ac.findViewById(R.id.llAdjust).getVisibility());
        assertEquals(View.GONE, ac.findViewById(R.id.tvSave).getVisibility());
        // Cancelling returns the bars to 50, 50 and 0.
        assertArrayEquals(new int[]{50, 50, 0}, new int[]{light.getProgress(), sat.getProgress(), con.getProgress()});
        // The resets render 1, 1, 0: the source.
        Bitmap out = shown(ac.findViewById(R.id.ivEnhanceImage));
        // The preview must be a fresh render, not the source bitmap object itself.
        assertNotSame(PicAdjustActivity.sBitmap, out);
        // A tolerance of 3 in the channel sum absorbs rounding in the neutral render.
        assertEquals(light(LEFT), light(halves(out)[0]), 3);
        assertEquals(light(RIGHT), light(halves(out)[1]), 3);
    }

    private static BeautyActivity beautyScreen() throws Exception {
        BeautyActivity.sPicPath = sourceFile();
        BeautyActivity ac = Robolectric.buildActivity(BeautyActivity.class).setup().get();
        waitUntil(() -> shown(ac.findViewById(R.id.imageViewTouch)) != null);
        return ac;
    }

    private static void slide(BeautyActivity ac, int tab, int bar, int progress) throws Exception {
        ImageView iv = ac.findViewById(R.id.imageViewTouch);
        Bitmap before = shown(iv);
        ac.findViewById(tab).performClick();
        SeekBar sb = ac.findViewById(bar);
        sb.setProgress(progress);
        // As with the rotate bar, setProgress alone does not end a drag, so onStopTrackingTouch is
        // called directly.
        shadowOf(sb).getOnSeekBarChangeListener().onStopTrackingTouch(sb);
        waitUntil(() -> shown(iv) != before);
    }

    @Test
    public void smoothingAndWhiteningAreSaved() throws Exception {
        BeautyActivity ac = beautyScreen();
        slide(ac, R.id.tvSkinGrinding, R.id.sbSkinGrinding, 100);
        slide(ac, R.id.tvWhitening, R.id.sbWhitening, 60);
        Bitmap saved = decode(confirmAndSave(ac, R.string.save_success));
        int[] mid = halves(saved);
        assertTrue(light(mid[0]) > light(LEFT) + 60 && light(mid[1]) > light(RIGHT) + 60);
        // Smoothing blurs the red/blue edge.
        assertTrue(Color.red(saved.getPixel(199, 100)) < Color.red(mid[0]) - 30);
    }

    @Test
    public void bothBarsZeroSaveTheUnchangedPicture() throws Exception {
        BeautyActivity ac = beautyScreen();
        // Smoothing is never touched; whitening goes up and then back to 0, and the save must
        // equal the source exactly.
        slide(ac, R.id.tvWhitening, R.id.sbWhitening, 60);
        slide(ac, R.id.tvWhitening, R.id.sbWhitening, 0);
        assertArrayEquals(halves(source()), halves(decode(confirmAndSave(ac, R.string.save_success))));
    }
}
