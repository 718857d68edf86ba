package com.lansalix.text.constant;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lansalix.text.help.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a request's parameters into the JSON string that HttpData encrypts.
 */
public class ParamUtil {

    public static String getParam(Map<String, Object> map) {
        return JSON.toJSONString(map);
    }

    /**
     * A request's parameters, starting with the saved user id ("0" for a guest).
     */
    public static Map<String, Object> userMap(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(context));
        return map;
    }
}
