package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.SelectAdapter;
import flc.ast.databinding.ItemSelectBindingImpl;
import hncs.tapta.play.R;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5: the media picker, opened from the tools page. */
@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> images = new ArrayList<>();
    private final List<String> videos = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // one decode thread: parallel decodes in Robolectric's native graphics can deadlock
        Glide.init(app, new GlideBuilder().setSourceExecutor(GlideExecutor.newSourceBuilder().setThreadCount(1).build()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        for (int i = 0; i < 3; i++) images.add(0, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/png", "p" + i + ".png", 0));
        videos.add(0, insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", "v0.mp4", 2_000));
        videos.add(0, insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", "v1.mp4", 65_000));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTools).performClick();
    }

    /** Lets Glide's thumbnail decodes end before Robolectric resets. */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void toolsListDeviceMediaNewestFirst() {
        assertEquals(images, paths(openTool(R.id.ivFilter)));
        SelectActivity picker = openTool(R.id.ivVariableSpeed);
        assertEquals(videos, paths(picker));
        assertEquals("01:05", ((TextView) item(picker, 0).findViewById(R.id.tvDuration)).getText().toString());
        assertEquals("00:02", ((TextView) item(picker, 1).findViewById(R.id.tvDuration)).getText().toString());
    }

    @Test
    public void singleChoiceKeepsTheLastAndRoutesToEveryTool() throws Exception {
        SelectActivity picker = openTool(R.id.ivFilter);
        picker.findViewById(R.id.tv_start).performClick();
        assertEquals("请选择图片", toast());
        item(picker, 0).performClick();
        item(picker, 2).performClick();
        idle();
        List<SelectMediaEntity> data = ((SelectAdapter) picker.mDataBinding.recyclerView.getAdapter()).getData();
        assertFalse(data.get(0).isChecked());
        assertTrue(data.get(2).isChecked());
        assertNull(checkMark(picker, 0).getDrawable());
        assertNotNull(checkMark(picker, 2).getDrawable());
        picker.findViewById(R.id.tv_start).performClick();
        assertEquals(PhotoFilterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(images.get(2), PhotoFilterActivity.sPicPath);

        // every other single-choice type opens a screen the manifest declares
        Object[][] routes = {{1, StickersActivity.class}, {31, PhotoClipsActivity.class}, {35, BeautyActivity.class},
                {36, RotateActivity.class}, {37, VideoBgActivity.class}, {38, VideoSpeedActivity.class},
                {310, VideoRotateActivity.class}, {311, VideoUpendActivity.class}, {312, VideoFilterActivity.class},
                {33, PicAdjustActivity.class}};
        PicAdjustActivity.sBitmap = null;
        for (Object[] route : routes) {
            SelectActivity.type = (Integer) route[0];
            picker.findViewById(R.id.tv_start).performClick();
            // type 33 first decodes the picture in the background
            for (int i = 0; i < 300 && shadowOf(app).peekNextStartedActivity() == null; i++) pause();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            assertNotNull(app.getPackageManager().getActivityInfo(next.getComponent(), 0));
        }
        assertNotNull(PicAdjustActivity.sBitmap);
    }

    @Test
    public void mergeNeedsTwoUnlessAddingMore() {
        SelectActivity picker = openTool(R.id.ivSplicing);
        item(picker, 0).performClick();
        picker.findViewById(R.id.tv_start).performClick();
        assertEquals("请至少选择两个视频", toast());
        item(picker, 1).performClick();
        picker.findViewById(R.id.tv_start).performClick();
        assertEquals(VideoMergeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(videos, VideoMergeActivity.sVideoPath);

        // the merge screen's "add" opens the picker with "Again": the chosen paths come back
        Intent again = new Intent(app, SelectActivity.class).putExtra("video", true).putExtra("choice", 2).putExtra("Again", "Again");
        SelectActivity adding = await(Robolectric.buildActivity(SelectActivity.class, again).setup().get(), 2);
        item(adding, 1).performClick();
        adding.findViewById(R.id.tv_start).performClick();
        assertTrue(adding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());
        assertEquals(Arrays.asList(videos.get(1)), shadowOf(adding).getResultIntent().getStringArrayListExtra("videoPath"));
    }

    private SelectActivity openTool(int toolId) {
        main.findViewById(toolId).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        return await(picker, toolId == R.id.ivFilter ? 3 : 2);
    }

    /** Waits for the background load to fill the grid. */
    private static SelectActivity await(SelectActivity picker, int count) {
        for (int i = 0; i < 300 && picker.mDataBinding.recyclerView.getAdapter().getItemCount() < count; i++) pause();
        idle();
        return picker;
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        idle();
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
        return ((ItemSelectBindingImpl) DataBindingUtil.getBinding(item(picker, position))).mboundView2;
    }

    private static String toast() {
        idle();
        // utilcode's ToastUtils puts the text into the toast's own view
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
