/*
 * Keeps small user values in two private SharedPreferences files: the file named by
 * KEY_CONFIG_LOGIN holds a dialog number and the user id, and the file named by KEY_BMI holds sex,
 * age, height and weight. Each save method opens its file, writes one key through an editor and
 * calls apply. Each getter reads that key back, with a fixed default when it is absent. A save and
 * its getter must use the same file and key constant, or the getter only ever returns the default.
 */
package com.lansalix.text.help;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansalix.text.MyApplication;

public class SharedPreferenceHelper {

    private static final String KEY_CONFIG_LOGIN = "com.lansalix.text.help_login";
    private static final String KEY_BMI = "bmi";
    private static final String SEX = "sex";
    private static final String AGE = "age";
    private static final String HEIGHT = "height";
    private static final String WEIGHT = "weight";
    private static final String USER_ID = "t_id";

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a
     * getDialog call right after this one already sees the new value.
     */
    public static void saveDialog(Context context, int session) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,
                context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("dialog", session);
        editor.apply();
    }

    public static int getDialog() {
        // Reads through the application singleton rather than a caller's context; the file name is
        // the same, so it sees whatever saveDialog wrote through any context.
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(KEY_CONFIG_LOGIN,
                MyApplication.getInstance().MODE_PRIVATE);
        return sp.getInt("dialog", 0);
    }

    public static void saveUserID(Context context, String userID) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,
                context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_ID, userID);
        editor.apply();
    }

    public static String getUerID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,
                context.MODE_PRIVATE);
        // Returns the string "0" when no id has been saved, so callers get that value rather than
        // null.
        return sp.getString(USER_ID, "0");
    }


    public static void saveSex(Context context, String sex) {
        SharedPreferences sp = context.getSharedPreferences(KEY_BMI, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SEX, sex);
        editor.apply();
    }

    public static String getSex(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_BMI, context.MODE_PRIVATE);
        return sp.getString(SEX, "男");
    }


    public static void saveAge(Context context, int age) {
        SharedPreferences sp = context.getSharedPreferences(KEY_BMI, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(AGE, age);
        editor.apply();
    }

    /**
     * The Integer is boxed from getInt, so it is never null; with nothing stored the getters here
     * give age 20, height 170 and weight 60.
     */
    public static Integer getAge(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_BMI, context.MODE_PRIVATE);
        return sp.getInt(AGE, 20);
    }


    public static void saveHeight(Context context, int height) {
        SharedPreferences sp = context.getSharedPreferences(KEY_BMI, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(HEIGHT, height);
        editor.apply();
    }

    public static Integer getHeight(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_BMI, context.MODE_PRIVATE);
        return sp.getInt(HEIGHT, 170);
    }

    public static void saveWeight(Context context, int weight) {
        SharedPreferences sp = context.getSharedPreferences(KEY_BMI, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(WEIGHT, weight);
        editor.apply();
    }

    public static Integer getWeight(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_BMI, context.MODE_PRIVATE);
        return sp.getInt(WEIGHT, 60);
    }


}
