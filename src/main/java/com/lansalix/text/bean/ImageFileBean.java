package com.lansalix.text.bean;

/**
 * Image list answer; no screen reads its fields.
 */
public class ImageFileBean {
}
