/*
 * Tests the wallpaper list on the home page, the detail screen, the collection screen, downloading
 * and sharing against a local ResServer that serves three small JPEGs from a temp folder; it also
 * checks the Gson converter factory on its own. setUp writes w0 to w2 and starts the server on the
 * port named by res_server_url. openHome launches MainActivity and waits for three items, open()
 * taps an item and launches the activity the tap asked for, and every controller is torn down
 * after the test. Collection state goes through the CollectManager singleton, which the detail,
 * home and collection screens all read.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import collect.CollectManager;
import flc.ast.activity.CollectionActivity;
import flc.ast.activity.MainActivity;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.databinding.ItemMoreBinding;
import gson.converter.GsonConverterFactory;
import hncs.tapta.play.R;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import resserver.ResServer;
import retrofit2.Converter;
import stark.common.bean.StkResBean;

/** Wallpapers from the home page, against the resource server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Deleted after each test, taking the served files with it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller launch() creates, so tearDown can pause, stop and destroy each one in
     * order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private File dir;
    private Activity main;
    private RecyclerView home;

    @Before
    public void setUp() throws Exception {
        dir = tmp.newFolder("res");
        // Three solid colours, one per file; the tests compare file bytes and URLs, not the
        // decoded colours.
        int[] colors = {0xFFCC2222, 0xFF22CC22, 0xFF2222CC};
        for (int i = 0; i < 3; i++) {
            Bitmap bmp = Bitmap.createBitmap(16, 24, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "w" + i + ".jpg"))) {
                // JPEG is lossy, which is why tests compare raw file bytes rather than pixels.
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Uses the port from the app's own res_server_url string so the app's requests reach this
        // server.
        ResServer.start(dir, Uri.parse(app.getString(R.string.res_server_url)).getPort());
    }

    @After
    public void tearDown() {
        // Activities are wound down before the server stops, so no request is left pending against
        // a stopped server.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        ResServer.stop();
    }

    @Test
    public void homeListsServerWallpapersAndCollectFromDetailMarksThem() {
        openHome();
        List<StkResBean> data = adapter(home).getData();
        // Item URLs end in /img/wN.jpg and follow the file index.
        assertTrue(data.get(1).getUrl().endsWith("/img/w1.jpg"));
        // No home item is marked as collected at the start.
        assertMarks(false, false, false);

        WallpaperDetailActivity detail = open(home, 1, WallpaperDetailActivity.class);
        detail.findViewById(R.id.tvCollection).performClick();
        // Collecting in the detail screen marks only item 1 on the home list; assertMarks lays the
        // list out again so its rows are rebound.
        assertMarks(false, true, false);
        assertEquals(data.get(1).getUrl(), CollectManager.getInstance().getCollectList().get(0).getUrl());
    }

    @Test
    public void detailShowsTheTappedWallpaperUntilSwiped() {
        openHome();
        List<StkResBean> data = adapter(home).getData();
        WallpaperDetailActivity detail = null;
        for (int i = 0; i < 3; i++) {
            detail = open(home, i, WallpaperDetailActivity.class);
            // Five seconds of looper time let the banner settle on its start page before it is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(data.get(i).getUrl(), shown(detail).getUrl());
        }
        ViewPager2 pager = ((Banner) detail.findViewById(R.id.banner)).getViewPager2();
        pager.beginFakeDrag();
        // Dragging by a positive 60% of the width pages backwards, from item 2 to item 1.
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(data.get(1).getUrl(), shown(detail).getUrl());
        detail.findViewById(R.id.tvCollection).performClick();
        // The collect button acts on the page being shown after the swipe, not on the item that
        // was tapped.
        assertMarks(false, true, false);
    }

    @Test
    public void downloadPutsServerBytesIntoGallery() throws Exception {
        // Grants the media read permissions before the download runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        openHome();
        open(home, 1, WallpaperDetailActivity.class).findViewById(R.id.tvDownload).performClick();
        // Waits for the download's success toast text.
        waitUntil(() -> "下载成功".equals(toast()));
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("image/jpeg", c.getString(1));
            // The gallery file is byte-for-byte the served file, so the image is stored without
            // re-encoding.
            assertArrayEquals(bytes("w1.jpg"), Files.readAllBytes(new File(c.getString(0)).toPath()));
        }
    }

    @Test
    public void shareSendsTheDownloadedImage() throws Exception {
        openHome();
        open(home, 2, WallpaperDetailActivity.class).findViewById(R.id.tvShare).performClick();
        // peekNextStartedActivity does not consume the intent, so it is still there for the read
        // on the next line.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the EXTRA_STREAM content URI through the resolver must give back the served
        // w2.jpg bytes.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(bytes("w2.jpg"), in.readAllBytes());
        }
    }

    @Test
    public void failingUrlShowsToast() {
        openHome();
        // Deleted after the list has loaded, so the item exists but its image request gets a 404.
        new File(dir, "w0.jpg").delete();
        open(home, 0, WallpaperDetailActivity.class).findViewById(R.id.tvShare).performClick();
        // The toast is expected to contain the 404 status; toast() returns "" before any toast, so
        // contains() never sees null.
        waitUntil(() -> toast().contains("404"));
        // A failed download starts no share.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void collectionOpenUncollectEmptiesIt() {
        openHome();
        // Collected directly through the manager, without touching the UI, before the collection
        // screen opens.
        CollectManager.getInstance().add(adapter(home).getData().get(2));
        CollectionActivity collection = openCollection();
        RecyclerView list = collection.findViewById(R.id.rvList);
        assertEquals(1, adapter(list).getData().size());

        open(list, 0, WallpaperDetailActivity.class).findViewById(R.id.tvCollection).performClick();
        // Uncollecting in the detail screen removes the row from the open collection list straight
        // away.
        assertEquals(0, adapter(list).getData().size());
        assertEquals(0, CollectManager.getInstance().getCollectList().size());
        assertEquals("暂无壁纸", emptyText(list));
    }

    @Test
    public void uncollectThenCollectAgainFromCollection() {
        openHome();
        List<StkResBean> data = adapter(home).getData();
        CollectManager.getInstance().add(data.get(0));
        CollectManager.getInstance().add(data.get(1));
        CollectionActivity collection = openCollection();
        RecyclerView list = collection.findViewById(R.id.rvList);
        // The same button is kept so it can be tapped twice: once to uncollect, then to collect
        // again.
        View collect = open(list, 0, WallpaperDetailActivity.class).findViewById(R.id.tvCollection);
        collect.performClick();
        assertEquals(1, CollectManager.getInstance().getCollectList().size());
        collect.performClick();
        List<StkResBean> now = CollectManager.getInstance().getCollectList();
        assertEquals(2, now.size());
        // A re-collected wallpaper goes to the end of the collect list, and the collection list
        // follows that order: data1 first, then data0.
        assertEquals(data.get(0).getUrl(), now.get(1).getUrl());
        assertEquals(data.get(1).getUrl(), adapter(list).getData().get(0).getUrl());
        assertEquals(data.get(0).getUrl(), adapter(list).getData().get(1).getUrl());
    }

    @Test
    public void emptyCollectionShowsNoWallpaper() {
        openHome();
        CollectionActivity collection = openCollection();
        assertEquals("暂无壁纸", emptyText(collection.findViewById(R.id.rvList)));
    }

    @Test
    public void clearEmptiesCollectionThenToastsWhenEmpty() {
        openHome();
        CollectManager.getInstance().add(adapter(home).getData().get(0));
        CollectManager.getInstance().add(adapter(home).getData().get(1));
        CollectionActivity collection = openCollection();
        RecyclerView list = collection.findViewById(R.id.rvList);
        assertEquals(2, adapter(list).getData().size());
        View clear = collection.findViewById(R.id.tvRightTitle);
        clear.performClick();
        assertEquals(0, adapter(list).getData().size());
        assertEquals(0, CollectManager.getInstance().getCollectList().size());
        // "" means no toast has been shown at all, so clearing a non-empty collection shows none.
        assertEquals("", toast());
        assertEquals("暂无壁纸", emptyText(list));
        clear.performClick();
        // Clearing an already empty collection shows the empty-list text as a toast.
        assertEquals("暂无壁纸", toast());
    }

    @Test
    public void converterWritesAndReadsJson() throws Exception {
        GsonConverterFactory factory = new GsonConverterFactory(new Gson());
        Type type = new TypeToken<List<StkResBean>>() {}.getType();
        List<StkResBean> beans = new Gson().fromJson("[{\"url\":\"http://h/a.jpg\"}]", type);
        @SuppressWarnings("unchecked")
        Converter<Object, RequestBody> req = (Converter<Object, RequestBody>)
                factory.requestBodyConverter(type, new Annotation[0], new Annotation[0], null);
        RequestBody body = req.convert(beans);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // The request body declares JSON with a UTF-8 charset.
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        assertEquals("[{\"url\":\"http://h/a.jpg\"}]", buffer.readUtf8());

        Converter<ResponseBody, ?> res = factory.responseBodyConverter(type, new Annotation[0], null);
        // The response body has no media type, and the converter still reads both beans in order.
        List<?> read = (List<?>) res.convert(ResponseBody.create(null, "[{\"url\":\"u1\"},{\"url\":\"u2\"}]"));
        assertEquals("u2", ((StkResBean) read.get(1)).getUrl());
    }

    private void openHome() {
        main = launch(MainActivity.class, null);
        home = main.findViewById(R.id.rvWallpaper);
        // The home list counts as loaded only once all three served wallpapers are in the adapter.
        waitUntil(() -> adapter(home).getData().size() == 3);
    }

    private CollectionActivity openCollection() {
        main.findViewById(R.id.tvMyCollection).performClick();
        // The button's intent must target CollectionActivity; next() checks that and launches it.
        return next(CollectionActivity.class);
    }

    /** Taps item pos of the list and starts the screen the tap asked for. */
    private <T extends Activity> T open(RecyclerView rv, int pos, Class<T> cls) {
        // A layout pass first, so the view holder for pos exists before the tap.
        layout(rv);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return next(cls);
    }

    private <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails if the tap started a different screen, before anything is launched.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // A null intent lets Robolectric build a default one.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private void assertMarks(boolean... marks) {
        layout(home);
        for (int i = 0; i < marks.length; i++) {
            // Reads the collected flag bound to row i's data-binding variable.
            ItemMoreBinding b = DataBindingUtil.getBinding(home.findViewHolderForAdapterPosition(i).itemView);
            assertEquals("item " + i, marks[i], b.mCollected);
        }
    }

    /** The banner's page on screen. */
    private static StkResBean shown(Activity detail) {
        Banner banner = detail.findViewById(R.id.banner);
        // The banner's ViewPager2 keeps its pages in a RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The bean bound to the current page is stored as the view's banner_data_key tag.
        return (StkResBean) pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).getTag(R.id.banner_data_key);
    }

    /** The text of the list's empty view. */
    private static String emptyText(RecyclerView rv) {
        layout(rv);
        // The empty view is the list's only child, with its text in the first child of that group.
        return ((TextView) ((ViewGroup) rv.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static void layout(RecyclerView rv) {
        // Exact 720x4000 specs make the list tall enough for all rows to be laid out and bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<StkResBean, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<StkResBean, ?>) rv.getAdapter();
    }

    private static void waitUntil(BooleanSupplier done) {
        // Runs only tasks already due, then sleeps 10 ms, at most 1000 times (about 10 s), so
        // background work can post its results.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** utilcode's toast shows its text in a TextView of its own view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns "" instead of null when no toast exists, so callers can use equals or contains
        // without a null check.
        return t == null ? "" : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private byte[] bytes(String name) throws Exception {
        // The bytes served for name, read straight from the temp folder.
        return Files.readAllBytes(new File(dir, name).toPath());
    }
}
