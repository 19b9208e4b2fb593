// Stand-in for com.stark.imgedit.fliter.PhotoProcessing (stark image-edit library):
// beauty (smoothing = box blur, whitening = lift towards white) and eleven colour filters, all in
// place on a mutable bitmap.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class PhotoProcessing {

    /** smooth and white are 0..100; both 0 leave the bitmap as it is. */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smooth, int white) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (smooth > 0) {
            int r = 1 + smooth / 20;
            int[] tmp = new int[px.length];
            boxBlur(px, tmp, h, w, w, 1, r);
            boxBlur(tmp, px, w, h, 1, w, r);
        }
        if (white > 0) {
            float k = white / 200f;
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = (c & 0xFF000000) | lift(c >> 16, k) << 16 | lift(c >> 8, k) << 8 | lift(c, k);
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int lift(int v, float k) {
        v &= 0xFF;
        return Math.round(v + (255 - v) * k);
    }

    /** Averages each pixel with its neighbours within r along lines of len pixels. */
    private static void boxBlur(int[] src, int[] dst, int lines, int len, int lineStride, int step, int r) {
        long[] sum = new long[4 * (len + 1)];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStride;
            for (int j = 0; j < len; j++) {
                int c = src[base + j * step];
                for (int ch = 0; ch < 4; ch++) {
                    sum[4 * (j + 1) + ch] = sum[4 * j + ch] + ((c >>> (24 - 8 * ch)) & 0xFF);
                }
            }
            for (int j = 0; j < len; j++) {
                int a = Math.max(0, j - r), b = Math.min(len, j + r + 1);
                int c = 0;
                for (int ch = 0; ch < 4; ch++) {
                    c |= (int) ((sum[4 * b + ch] - sum[4 * a + ch]) / (b - a)) << (24 - 8 * ch);
                }
                dst[base + j * step] = c;
            }
        }
    }

    /** Filter index 1..11 (0 is the original and is never passed). */
    public static void a(Bitmap bitmap, int index) {
        ColorMatrix m = new ColorMatrix();
        switch (index) {
            case 1: // 黑白
                m.setSaturation(0f);
                break;
            case 2: // 梦幻: purple cast
                m.set(tint(1f, 0.85f, 1f, 40, 0, 50));
                break;
            case 3: // 怀旧: sepia
                m.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 4: // 暗调
                m.setScale(0.6f, 0.6f, 0.6f, 1f);
                break;
            case 5: // 柔光: lower contrast, lighter
                m.set(tint(0.7f, 0.7f, 0.7f, 70, 70, 70));
                break;
            case 6: // 复古: faded and warm
                m.setSaturation(0.4f);
                m.postConcat(new ColorMatrix(tint(1f, 0.9f, 0.75f, 30, 10, 0)));
                break;
            case 7: // 底片: negative
                m.set(tint(-1f, -1f, -1f, 255, 255, 255));
                break;
            case 8: // 清新: green
                m.set(tint(0.9f, 1f, 0.9f, 0, 50, 0));
                break;
            case 9: // 冷蓝: blue
                m.set(tint(0.9f, 0.9f, 1f, 0, 0, 60));
                break;
            case 10: // 暖红: red
                m.set(tint(1f, 0.9f, 0.9f, 60, 0, 0));
                break;
            default: // 11 暖黄: yellow
                m.set(tint(1f, 1f, 0.8f, 50, 50, 0));
                break;
        }
        float[] f = m.getArray();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            px[i] = (c & 0xFF000000) | clamp(f[0] * r + f[1] * g + f[2] * b + f[4]) << 16
                    | clamp(f[5] * r + f[6] * g + f[7] * b + f[9]) << 8
                    | clamp(f[10] * r + f[11] * g + f[12] * b + f[14]);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static float[] tint(float r, float g, float b, float dr, float dg, float db) {
        return new float[]{r, 0, 0, 0, dr, 0, g, 0, 0, dg, 0, 0, b, 0, db, 0, 0, 0, 1, 0};
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
