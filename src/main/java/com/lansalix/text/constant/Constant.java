package com.lansalix.text.constant;

import com.lansalix.text.BuildConfig;

/**
 * App settings. The login keys are replaced by the home answer when it carries them; BASE_URL and
 * RSA_PUBLIC_KEY are the API address and the key that request bodies are encrypted with.
 */
public class Constant {
    public static String BASE_URL = "http://localhost:8080/";
    public static String RSA_PUBLIC_KEY = BuildConfig.rkey;
    public static String QQ_APP_ID = "";
    public static String QQ_SERECET = "";
    public static String WX_APP_ID = "";
    public static String WX_SERECET = "";
}
