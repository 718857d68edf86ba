package com.lansalix.text.bean;

/**
 * Image recognition answer; no screen reads its fields.
 */
public class WordsBean {
}
