package com.lansalix.text.bean;

/**
 * App update answer; no screen reads its fields.
 */
public class UpdateBean {
}
