package com.lansalix.text.constant;

import com.lansalix.text.BuildConfig;

/**
 * This build's channel: the flavor without its letter ("A3012" -> "3012").
 */
public class ChatApi {
    public static String channelid = BuildConfig.FLAVOR.substring(1);
}
