/*
 * Shows short toasts; the one-argument form uses the MyApplication instance as context, and the
 * resource form resolves the string through the given context first.
 */
package com.lansalix.text.util;

import android.content.Context;
import android.widget.Toast;

import com.lansalix.text.MyApplication;

public class ToastUtil {

    public static void showTip(String tip) {
        showTip(MyApplication.getInstance(), tip);
    }

    public static void showTip(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    public static void showTip(Context context, int resId) {
        showTip(context, context.getString(resId));
    }
}
