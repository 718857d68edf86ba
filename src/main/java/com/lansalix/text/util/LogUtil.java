/*
 * Logs through android.util.Log; String.valueOf turns a null message into "null", and i always
 * uses the fixed app tag.
 */
package com.lansalix.text.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "lansalix";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
