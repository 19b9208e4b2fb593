/*
 * Inserts three images and two videos into the media store, opens MainActivity on its tools page,
 * and opens the picker from each tool. Each controller it builds is recorded in started and
 * destroyed after the test. Tests check the picker's order and choice rules and which screen it
 * starts, along with the path it leaves in that screen's static field. One test also covers the
 * merge screen's round trip back through the picker for a result.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.SelectAdapter;
import flc.ast.databinding.ItemSelectBindingImpl;
import hncs.tapta.play.R;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The media picker, opened from the tools page. */
@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both lists hold DATA paths, newest first, because each insert goes to the front of the list.
     */
    private final List<String> images = new ArrayList<>();
    private final List<String> videos = new ArrayList<>();
    /**
     * Every controller built by launch, kept so tearDown can destroy them all.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Read access to images and video is granted so the picker's query can see the inserted
        // rows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Inserts p0, p1, p2 in that order, so images ends up as [p2, p1, p0], the order the
        // picker is expected to list.
        for (int i = 0; i < 3; i++) images.add(0, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/png", "p" + i + ".png", 0));
        videos.add(0, insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", "v0.mp4", 2_000));
        // videos becomes [v1, v0]; a duration of 65,000 ms shows as 01:05 and 2,000 ms as 00:02.
        videos.add(0, insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", "v1.mp4", 65_000));
        main = launch(MainActivity.class, null);
        // The tool buttons used by openTool are on the tools page.
        main.findViewById(R.id.tvTools).performClick();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.destroy();
    }

    /** Each tool lists its media, newest first, and sends the pick to its screen. */
    @Test
    public void everyToolListsItsMediaAndOpensItsScreen() throws Exception {
        route(R.id.ivStickers, images, StickersActivity.class, () -> StickersActivity.sPicPath);
        route(R.id.ivCropping, images, PhotoClipsActivity.class, () -> PhotoClipsActivity.sPhotoPath);
        route(R.id.ivFilter, images, PhotoFilterActivity.class, () -> PhotoFilterActivity.sPicPath);
        route(R.id.ivBeauty, images, BeautyActivity.class, () -> BeautyActivity.sPicPath);
        route(R.id.ivRotate, images, RotateActivity.class, () -> RotateActivity.imgPath);
        // The adjust screen receives a bitmap rather than a path, so the field is cleared first to
        // prove the pick set it.
        PicAdjustActivity.sBitmap = null;
        route(R.id.ivAdjust, images, PicAdjustActivity.class, null);
        assertNotNull(PicAdjustActivity.sBitmap);
        route(R.id.ivBackground, videos, VideoBgActivity.class, () -> VideoBgActivity.videoPath);
        route(R.id.ivVariableSpeed, videos, VideoSpeedActivity.class, () -> VideoSpeedActivity.sVideoPath);
        route(R.id.ivVideoRotate, videos, VideoRotateActivity.class, () -> VideoRotateActivity.videoPath);
        route(R.id.ivInvert, videos, VideoUpendActivity.class, () -> VideoUpendActivity.sVideoPath);
        route(R.id.ivVideoFilter, videos, VideoFilterActivity.class, () -> VideoFilterActivity.videoPath);
    }

    @Test
    public void singleChoiceNeedsOneAndKeepsTheLast() throws Exception {
        SelectActivity picker = openTool(R.id.ivFilter, 3);
        picker.findViewById(R.id.tv_start).performClick();
        assertEquals("请选择图片", toast());
        // With single choice, tapping 0 and then 2 must leave only item 2 checked.
        item(picker, 0).performClick();
        item(picker, 2).performClick();
        idle();
        assertNull(checkMark(picker, 0).getDrawable());
        assertNotNull(checkMark(picker, 2).getDrawable());
        picker.findViewById(R.id.tv_start).performClick();
        assertEquals(images.get(2), PhotoFilterActivity.sPicPath);
    }

    /** Merge wants two clips; its screen keeps one and adds more through the picker. */
    @Test
    public void mergeNeedsTwoThenAddsMoreFromTheMergeScreen() throws Exception {
        SelectActivity picker = openTool(R.id.ivSplicing, 2);
        assertEquals("01:05", ((TextView) item(picker, 0).findViewById(R.id.tvDuration)).getText().toString());
        assertEquals("00:02", ((TextView) item(picker, 1).findViewById(R.id.tvDuration)).getText().toString());
        item(picker, 0).performClick();
        picker.findViewById(R.id.tv_start).performClick();
        assertEquals("请至少选择两个视频", toast());
        item(picker, 1).performClick();
        picker.findViewById(R.id.tv_start).performClick();
        VideoMergeActivity merge = launch(VideoMergeActivity.class, shadowOf(app).getNextStartedActivity());
        // After choosing both clips, the merge screen holds them in list order, [v1, v0].
        assertEquals(videos, VideoMergeActivity.sVideoPath);

        delete(merge, 1);
        delete(merge, 0);
        // Deleting row 1 leaves one clip; deleting the last is refused with a toast.
        assertEquals("至少要保留一个视频", toast());

        merge.findViewById(R.id.ivAdd).performClick();
        Intent again = shadowOf(merge).getNextStartedActivityForResult().intent;
        assertEquals("Again", again.getStringExtra("Again"));
        // The add button reopens the picker for a result with the Again extra, a choice of 2, and
        // videos only.
        assertEquals(2, again.getIntExtra(SelectActivity.choice, 1));
        assertTrue(again.getBooleanExtra(SelectActivity.video, false));
        SelectActivity adding = await(launch(SelectActivity.class, again), 2);
        // The merge screen kept v1, and item 1 is v0, so after the result the list is back to [v1,
        // v0].
        item(adding, 1).performClick();
        adding.findViewById(R.id.tv_start).performClick();
        assertTrue(adding.isFinishing());
        // Hands the picker's result code and intent back to the merge screen as if it had
        // returned.
        shadowOf(merge).receiveResult(again, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        assertEquals(videos, VideoMergeActivity.sVideoPath);
    }

    private void route(int toolId, List<String> media, Class<?> screen, Supplier<String> path) throws Exception {
        SelectActivity picker = openTool(toolId, media.size());
        assertEquals(media, paths(picker));
        item(picker, 0).performClick();
        picker.findViewById(R.id.tv_start).performClick();
        // adjust decodes the picture first
        for (int i = 0; i < 300 && shadowOf(app).peekNextStartedActivity() == null; i++) { Thread.sleep(10); idle(); }
        // getNextStartedActivity removes the intent from the queue, so the next route sees only
        // its own start.
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        if (path != null) assertEquals(media.get(0), path.get());
    }

    private SelectActivity openTool(int toolId, int count) throws Exception {
        main.findViewById(toolId).performClick();
        // The tool tap only queues an intent; the picker is built from that intent and then waited
        // on until its grid holds count items.
        return await(launch(SelectActivity.class, shadowOf(app).getNextStartedActivity()), count);
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private static void delete(VideoMergeActivity merge, int row) {
        idle();
        merge.mDataBinding.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivDel).performClick();
    }

    /** Waits for the background load to fill the grid. */
    private static SelectActivity await(SelectActivity picker, int count) throws Exception {
        // Up to 300 rounds of 10 ms plus an idle, then one more idle so the new items are laid out
        // before holders are looked up.
        for (int i = 0; i < 300 && picker.mDataBinding.recyclerView.getAdapter().getItemCount() < count; i++) { Thread.sleep(10); idle(); }
        idle();
        return picker;
    }

    private static List<String> paths(SelectActivity picker) {
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity e : ((SelectAdapter) picker.mDataBinding.recyclerView.getAdapter()).getData()) paths.add(e.getPath());
        return paths;
    }

    private static View item(SelectActivity picker, int position) {
        return picker.mDataBinding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ImageView checkMark(SelectActivity picker, int position) {
        // The item binding's mboundView2 is the check-mark image; it has a drawable only while the
        // item is selected.
        return ((ItemSelectBindingImpl) DataBindingUtil.getBinding(item(picker, position))).mboundView2;
    }

    private static String toast() {
        idle();
        // utilcode's ToastUtils puts the text into the toast's own view
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Inserts a media row, writes 64 zero bytes for a video or an 8x8 PNG for an image, and
     * returns the row's DATA path, the same kind of path the picker reports. Duration is stored
     * only when positive.
     */
    private String insert(Uri table, String mime, String name, long duration) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        if (duration > 0) values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        Uri uri = app.getContentResolver().insert(table, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            if (duration > 0) out.write(new byte[64]);
            else Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs whatever falls due, so delayed toasts
        // and posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
