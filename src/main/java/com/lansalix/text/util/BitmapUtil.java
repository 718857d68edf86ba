package com.lansalix.text.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * A 100 x 100 copy, small enough for a WeChat thumbnail (under 32 KB).
     */
    public static Bitmap getImageThumbnail(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, 100, 100, true);
    }
}
