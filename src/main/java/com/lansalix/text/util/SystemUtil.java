package com.lansalix.text.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class SystemUtil {

    /**
     * The device's Android id, sent as its number at activation and login.
     */
    public static String getOnlyOneId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
