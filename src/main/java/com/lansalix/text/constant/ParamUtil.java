package com.lansalix.text.constant;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Turns a request's parameters into the JSON string that HttpData encrypts.
 */
public class ParamUtil {

    public static String getParam(Map<String, Object> map) {
        return JSON.toJSONString(map);
    }
}
