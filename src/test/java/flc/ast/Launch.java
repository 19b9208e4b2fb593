/*
 * Builds three solid-colour PNG files in a temporary directory and serves them through ResServer.
 * It then launches whichever activity the package manager reports as the launcher. After giving
 * background work about three seconds to post back, it draws the decor view into a bitmap and
 * walks the view tree for visible text. The server is started before the activity is built and
 * stopped in the finally block, whether the launch succeeds or fails.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import resserver.ResServer;

/**
 * The README's start command (not part of the test run): starts the resource server stand-in with
 * three placeholder wallpapers, brings the manifest's launcher activity up to resumed, saves its
 * window as target/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        File dir = Files.createTempDirectory("wallpapers").toFile();
        // One colour per file, so the loop writes wallpaper1.png to wallpaper3.png, each 90x160
        // and filled with a single colour.
        int[] colors = {Color.rgb(229, 115, 115), Color.rgb(100, 181, 246), Color.rgb(129, 199, 132)};
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "wallpaper" + (i + 1) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The directory is served on port 8765 before the activity exists, so the files can be
        // fetched as soon as the screen starts.
        ResServer.start(dir, 8765);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher class comes from the resolved intent rather than being named here, so
            // the command follows whatever the manifest declares.
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            // Thirty rounds of a 100 ms sleep plus a main-looper idle give work on other threads
            // roughly three seconds to post its results before the screenshot.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so the screenshot matches the
            // window exactly.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + launcher.getSimpleName() + ", screenshot " + png.getAbsolutePath());
            printTexts(root);
        } finally {
            ResServer.stop();
        }
    }

    /**
     * Depth-first walk in child order that prints each shown TextView with non-empty text; other
     * views are only recursed into when they are ViewGroups.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
