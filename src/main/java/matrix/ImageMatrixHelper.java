package matrix;

/**
 * A 3x3 matrix in the row-major order of android.graphics.Matrix values; the crop screen inverts
 * the display matrix with it to map view coordinates back to bitmap pixels.
 */
public class ImageMatrixHelper {
    private final float[] v;

    public ImageMatrixHelper(float[] values) {
        // Copied, so later changes to the caller's array do not affect this matrix.
        v = values.clone();
    }

    /** The inverse matrix (the adjugate over the determinant, worked in double, each value rounded once). */
    public ImageMatrixHelper invert() {
        // Example: scale 2 with x translation 10, [2,0,10, 0,2,0, 0,0,1], has det 4 and inverts to
        // [0.5,0,-5, 0,0.5,0, 0,0,1].
        double a = v[0], b = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7], i = v[8];
        double det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        double[] r = {
                e * i - f * h, c * h - b * i, b * f - c * e,
                f * g - d * i, a * i - c * g, c * d - a * f,
                d * h - e * g, b * g - a * h, a * e - b * d};
        float[] out = new float[9];
        for (int k = 0; k < 9; k++) {
            // With det 0 this yields infinite or NaN values and throws nothing.
            out[k] = (float) (r[k] / det);
        }
        return new ImageMatrixHelper(out);
    }

    public float[] getValues() {
        // A copy, so callers cannot change this matrix through it.
        return v.clone();
    }
}
