package com.lansalix.text.netdata.retrofit;

import com.lansalix.text.base.BaseHttpResult;

/**
 * A server answer whose code is not 200; its message is the server's msg.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(BaseHttpResult<?> result) {
        super(result.getMsg());
        this.code = result.getCode();
    }

    public int getCode() {
        return code;
    }
}
