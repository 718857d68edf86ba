package com.lansalix.text.bean;

/**
 * Start advert answer; no screen reads its fields.
 */
public class AdvertisingBean {
}
