package matrix;

/**
 * A 3x3 matrix in the row-major order of android.graphics.Matrix values; the crop screen inverts
 * the display matrix with it to map view coordinates back to bitmap pixels.
 */
public class ImageMatrixHelper {
    private final float[] v;

    public ImageMatrixHelper(float[] values) {
        v = values.clone();
    }

    /** The inverse matrix (by the adjugate over the determinant). */
    public ImageMatrixHelper invert() {
        float a = v[0], b = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7], i = v[8];
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        float[] r = {
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det};
        return new ImageMatrixHelper(r);
    }

    public float[] getValues() {
        return v.clone();
    }
}
