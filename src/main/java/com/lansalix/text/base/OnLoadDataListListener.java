package com.lansalix.text.base;

/**
 * What a model reports to its presenter: the unwrapped data, or the error of the request.
 */
public interface OnLoadDataListListener<T> {

    void onSuccess(T data);

    void onFailure(Throwable e);
}
