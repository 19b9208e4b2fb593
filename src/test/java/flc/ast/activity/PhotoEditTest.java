/*
 * Writes a test picture to the cache and passes its path to the crop or rotate screen through that
 * screen's static field. Each test then taps through confirm and save. It reads back the single
 * image in the gallery and checks its size and the colour classes of chosen pixels against
 * coordinates traced from the source. One test checks the crop matrix inversion in isolation.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import hncs.tapta.play.R;
import matrix.ImageMatrixHelper;
import stark.common.basic.utils.FastClickUtil;

/** Crop and rotate/flip on a 400x200 picture: red left half, blue right half, green top-left 100x100. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditTest {
    /**
     * Path of the source PNG, rewritten before every test and handed to each editor through its
     * static field.
     */
    private String path;

    @Before
    public void setUp() throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        p.setColor(Color.RED);
        c.drawRect(0, 0, 200, 200, p);
        p.setColor(Color.BLUE);
        c.drawRect(200, 0, 400, 200, p);
        p.setColor(Color.GREEN);
        // Green is drawn last, so it covers the top-left 100x100 of the red half.
        c.drawRect(0, 0, 100, 100, p);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "src.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        path = f.getPath();
        // Forget earlier tests' last tap.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClick", -500L);
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper each time (about five
     * seconds), then asserts the condition, so a timeout fails the test rather than hanging.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The single gallery image, a JPEG, decoded. */
    private static Bitmap saved() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            // Exactly one row is expected, so each test may save only once; column 0 is the file
            // path and column 1 the MIME type.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("image/jpeg", c.getString(1));
            return BitmapFactory.decodeFile(c.getString(0));
        }
    }

    /** Every save toasts and closes the editor. */
    private static void assertSaved(Activity a) {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("已保存到系统相册", text.getText().toString());
        assertTrue(a.isFinishing());
    }

    private static char colour(Bitmap b, int x, int y) {
        int p = b.getPixel(x, y);
        // Coarse thresholds tolerate JPEG colour drift: a pixel with red above 128 is 'r',
        // otherwise green above 128 is 'g', and anything else is 'b', so pure blue gives 'b'.
        return Color.red(p) > 128 ? 'r' : Color.green(p) > 128 ? 'g' : 'b';
    }

    private PhotoClipsActivity openClips() {
        // The picture is passed through a static field, so it must be set before the activity is
        // built.
        PhotoClipsActivity.sPhotoPath = path;
        PhotoClipsActivity a = Robolectric.buildActivity(PhotoClipsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static void confirmAndSave(PhotoClipsActivity a) throws InterruptedException {
        a.findViewById(R.id.ivConfirm).performClick();
        // The crop view being hidden is the sign that confirm finished.
        await(() -> a.mDataBinding.cropImageView.getVisibility() == View.GONE);
        // Advancing the looper clock a second spaces the save tap from the confirm tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.tvSave).performClick();
        assertSaved(a);
    }

    @Test
    public void cropSquareRatioSavesSquareFromTheMiddle() throws Exception {
        PhotoClipsActivity a = openClips();
        // Item 1 of the ratio list; the assertions below expect a square result.
        a.mDataBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        confirmAndSave(a);
        Bitmap out = saved();
        // The largest centred square of a 400x200 picture has side min(400, 200) = 200 and spans
        // columns 100 to 300.
        assertEquals(200, out.getWidth());
        assertEquals(200, out.getHeight());
        // Source columns 100..300: red then blue, no green.
        assertEquals("rrbb", "" + colour(out, 5, 5) + colour(out, 95, 150) + colour(out, 105, 5) + colour(out, 195, 150));
    }

    @Test
    public void cropFreeSavesTheBoxAsDrawn() throws Exception {
        PhotoClipsActivity a = openClips();
        RectF r = a.mDataBinding.imageView.getBitmapRect();
        View crop = a.mDataBinding.cropImageView;
        // Drags the top-left corner to 20% of the width, 25% of the height.
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.left, r.top, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, r.left + r.width() / 5, r.top + r.height() / 4, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r.left + r.width() / 5, r.top + r.height() / 4, 0));
        confirmAndSave(a);
        Bitmap out = saved();
        // Dragging the corner to a fifth of the width and a quarter of the height leaves 400 - 80
        // = 320 by 200 - 50 = 150, with one pixel of slack for view-to-bitmap rounding. Output (5,
        // 5) is source (85, 55), which is green; (50, 100) is (130, 150), red; (200, 100) is (280,
        // 150), blue.
        assertEquals(320, out.getWidth(), 1);
        assertEquals(150, out.getHeight(), 1);
        // Source from (80, 50): green corner, red, blue.
        assertEquals("grb", "" + colour(out, 5, 5) + colour(out, 50, 100) + colour(out, 200, 100));
    }

    @Test
    public void cropRectMapsToBitmapPixelsThroughTheInvertedMatrix() {
        // Shown at half size with an offset of (10, 20): view 110..310 x 120..220 is bitmap 200..600 x 200..400.
        float[] shown = {0.5f, 0, 10, 0, 0.5f, 20, 0, 0, 1};
        float[] inverse = new ImageMatrixHelper(shown).invert().getValues();
        // Inverting a 0.5 scale gives 2, and the offsets become -10 * 2 = -20 and -20 * 2 = -40.
        assertArrayEquals(new float[]{2, 0, -20, 0, 2, -40, 0, 0, 1}, inverse, 1e-5f);
        Matrix m = new Matrix();
        m.setValues(inverse);
        RectF rect = new RectF(110, 120, 310, 220);
        // Mapping the view rectangle: 110 * 2 - 20 = 200, 310 * 2 - 20 = 600, 120 * 2 - 40 = 200,
        // and 220 * 2 - 40 = 400.
        m.mapRect(rect);
        assertEquals(new RectF(200, 200, 600, 400), rect);
    }

    private RotateActivity openRotate() {
        RotateActivity.imgPath = path;
        RotateActivity a = Robolectric.buildActivity(RotateActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static Bitmap confirmAndSave(RotateActivity a) throws InterruptedException {
        // The drawable is captured before confirm; a different drawable object afterwards is the
        // sign the transform was applied.
        Drawable before = a.mDataBinding.imageViewTouch.getDrawable();
        a.findViewById(R.id.ivConfirm).performClick();
        await(() -> a.mDataBinding.imageViewTouch.getDrawable() != before);
        a.findViewById(R.id.tvSave).performClick();
        assertSaved(a);
        return saved();
    }

    @Test
    public void rotate90SwapsWidthAndHeight() throws Exception {
        RotateActivity a = openRotate();
        SeekBar bar = a.mDataBinding.seekBar;
        bar.setProgress(90);
        // setProgress does not call onStopTrackingTouch, so the listener is invoked directly to
        // act like a finished drag.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Bitmap out = confirmAndSave(a);
        assertEquals(200, out.getWidth());
        assertEquals(400, out.getHeight());
        // Turned clockwise: the left half on top, the green corner top right.
        assertEquals("grb", "" + colour(out, 180, 20) + colour(out, 50, 150) + colour(out, 100, 300));
    }

    @Test
    public void flipHorizontalMirrors() throws Exception {
        RotateActivity a = openRotate();
        a.findViewById(R.id.tvPicRotateHorizontal).performClick();
        Bitmap out = confirmAndSave(a);
        assertEquals(400, out.getWidth());
        assertEquals(200, out.getHeight());
        // A horizontal mirror sends column x to 399 - x. So (380, 20) comes from (19, 20), green;
        // (100, 150) from (299, 150), blue; and (300, 150) from (99, 150), red.
        assertEquals("gbr", "" + colour(out, 380, 20) + colour(out, 100, 150) + colour(out, 300, 150));
    }
}
