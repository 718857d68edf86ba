package com.lansalix.text.bean;

/**
 * Answer of requests whose data is only their success.
 */
public class BaseBean {
}
