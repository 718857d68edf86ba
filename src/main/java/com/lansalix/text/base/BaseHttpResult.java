/*
 * Generic wrapper whose T is each request's bean; ApiException takes its code and msg.
 */
package com.lansalix.text.base;

/**
 * Envelope of every API answer: code 200 means success and attr holds the data.
 */
public class BaseHttpResult<T> {
    private int code;
    private String msg;
    private T attr;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getAttr() {
        return attr;
    }

    public void setAttr(T attr) {
        this.attr = attr;
    }

    @Override
    public String toString() {
        // attr is printed through its own toString.
        return "BaseHttpResult{code=" + code + ", msg='" + msg + "', attr=" + attr + "}";
    }
}
