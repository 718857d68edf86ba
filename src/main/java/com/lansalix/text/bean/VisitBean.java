package com.lansalix.text.bean;

/**
 * Visit count answer; no screen reads its fields.
 */
public class VisitBean {
}
