/*
 * Builds a single ColorMatrix that applies saturation first, then a per-channel brightness scale,
 * then contrast. It draws the source through that matrix into a new ARGB_8888 bitmap of the same
 * size, so src itself is never changed.
 */
package adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, saturation and contrast through one ColorMatrix. Brightness and saturation 1 and
 * contrast 0 leave the picture as it is.
 */
public class ColorAdjustUtil {

    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix light = new ColorMatrix();
        light.setScale(brightness, brightness, brightness, 1f);
        // postConcat runs the brightness scale after the saturation step, and the contrast matrix
        // below runs after both; alpha keeps scale 1 throughout.
        matrix.postConcat(light);
        float scale = 1f + contrast;
        // Contrast stretches each colour channel around 128. For example, contrast 0.5 gives scale
        // 1.5 and shift -64, so 200 becomes 236 while 128 stays 128.
        float shift = 128f * (1f - scale);
        matrix.postConcat(new ColorMatrix(new float[]{scale, 0, 0, 0, shift, 0, scale, 0, 0, shift,
                0, 0, scale, 0, shift, 0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
