package com.mg.kode.kodebrowser.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * Scales bitmap by factor (0.5f halves each side) and encodes it in format at quality. A null
     * bitmap gives null.
     */
    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality, float factor) {
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(format, quality, out);
        return out.toByteArray();
    }
}
