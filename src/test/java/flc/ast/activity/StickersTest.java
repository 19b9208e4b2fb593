/*
 * Drives the sticker flow with Robolectric: a tap in the main screen's style row opens
 * StickersStyleActivity, its start button leads on to SelectActivity, and StickersActivity lays a
 * sticker over a generated photo and saves the result to MediaStore. The screens communicate
 * through static fields (SelectActivity.type, StickersStyleActivity.pos, StickersActivity.pos and
 * sPicPath), so each test sets those fields before it builds a screen. Results are checked by
 * single pixels: the solid photo colour where no sticker lies, and a sticker colour at the
 * sticker's centre.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import hncs.tapta.play.R;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    /**
     * Solid colour of the generated photo; any pixel the sticker leaves uncovered must read back
     * as exactly this value.
     */
    private static final int PHOTO = 0xFF204060;
    /**
     * Colours the tests expect at a sticker's centre: YS3 after style row position 2, YS16 from
     * the tools page, YS5 after palette row 4.
     */
    private static final int YS3 = 0xFF8E24AA, YS5 = 0xFF3949AB, YS16 = 0xFF6D4C41;
    /**
     * Created but not started here; setup() in a test starts it and tearDown destroys it, and
     * JUnit makes a new instance, and so a new controller, for each test.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    /**
     * Writes a 300x200 PNG filled with PHOTO to the cache dir and returns its path; lossless PNG
     * at quality 100 keeps every pixel exactly PHOTO, and each call overwrites the same photo.png.
     */
    private static String photo() throws Exception {
        Bitmap bm = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bm.eraseColor(PHOTO);
        File f = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Casts without checking, so a drawable that is not a BitmapDrawable fails with
     * ClassCastException instead of an assertion.
     */
    private static Bitmap shown(ImageView iv) {
        return ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void homeStyleThenPhotoThenSave() throws Exception {
        MainActivity main = controller.setup().get();
        RecyclerView row = main.findViewById(R.id.rvStyle);
        // Zeroes the statics so values left over from other code cannot choose the screen or the
        // sticker; the later assert on type checks that the flow itself sets it to 1.
        SelectActivity.type = StickersStyleActivity.pos = StickersActivity.pos = 0;
        // findViewHolderForAdapterPosition only finds holders that are laid out; setup() has
        // already run a layout pass, so position 2 is available.
        row.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Robolectric records the start instead of launching, so the test builds the next screen
        // itself from this intent to keep its extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        StickersStyleActivity style = Robolectric.buildActivity(StickersStyleActivity.class, open).setup().get();
        Bitmap preview = shown(style.findViewById(R.id.ivStickers));
        assertEquals(YS3, preview.getPixel(32, 32));

        style.findViewById(R.id.tv_start).performClick();
        Intent next = shadowOf(style).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, SelectActivity.type);

        // StickersActivity reads the static path when it is created, so the path must be set
        // before setupActivity.
        StickersActivity.sPicPath = photo();
        StickersActivity ac = Robolectric.setupActivity(StickersActivity.class);
        Bitmap bm = shown(ac.findViewById(R.id.ivImage));
        // (150,100) is the centre of the 300x200 photo, where the sticker sits; (10,10) is a
        // corner the sticker does not reach.
        assertEquals(YS3, bm.getPixel(150, 100));
        assertEquals(PHOTO, bm.getPixel(10, 10));

        ac.findViewById(R.id.ivConfirm).performClick();
        // Confirm swaps the sticker list for the title bar that holds the save button.
        assertEquals(View.VISIBLE, ac.findViewById(R.id.titleView).getVisibility());
        assertEquals(View.GONE, ac.findViewById(R.id.llStickers).getVisibility());
        ac.findViewById(R.id.tvSave).performClick();
        // Saving finishes asynchronously, so the loop sleeps 10 ms and drains the main looper, at
        // most 500 times (about 5 s), until the screen is finishing.
        for (int n = 0; n < 500 && !ac.isFinishing(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ac.isFinishing());

        Cursor c = ac.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // Exactly one image in the gallery shows that a single save reached MediaStore.
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst());
        Bitmap saved = BitmapFactory.decodeFile(c.getString(0));
        c.close();
        // The saved image keeps the photo's 300x200 size instead of the preview's.
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
        // The sticker is centred, 100 px wide: its middle is the sticker's, the corners the photo's.
        assertEquals(YS3, saved.getPixel(150, 100));
        // A centred sticker 100 px wide spans x from (300-100)/2 = 100 to 199, so x=110 lies
        // inside it and x=99 lies just outside.
        assertEquals(YS3, saved.getPixel(110, 100));
        assertEquals(PHOTO, saved.getPixel(99, 100));
        assertEquals(PHOTO, saved.getPixel(299, 199));
    }

    @Test
    public void toolsPageOpensStyle16AndPaletteReplacesIt() throws Exception {
        MainActivity main = controller.setup().get();
        // Switches to the tools page, where ivStickers is found.
        main.findViewById(R.id.tvTools).performClick();
        StickersActivity.pos = 0;
        // pos was reset to 0, yet the screen built next shows YS16, so this click is expected to
        // set the static sticker index.
        main.findViewById(R.id.ivStickers).performClick();

        StickersActivity.sPicPath = photo();
        StickersActivity ac = Robolectric.setupActivity(StickersActivity.class);
        ImageView iv = ac.findViewById(R.id.ivImage);
        assertEquals(YS16, shown(iv).getPixel(150, 100));

        RecyclerView rv = ac.findViewById(R.id.rvList);
        // Palette row 4 replaces the sticker: the centre turns to YS5 and the photo corner stays
        // unchanged.
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(YS5, shown(iv).getPixel(150, 100));
        assertEquals(PHOTO, shown(iv).getPixel(10, 10));
    }
}
