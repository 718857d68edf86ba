package com.lansalix.text.base;

/**
 * View side of every MVP screen: a presenter shows and hides progress around each request and hands
 * the view either the data or the failure.
 */
public interface BaseView<T> {

    void showProgress();

    void hideProgress();

    void newDatas(T data);

    void showLoadFailMsg(Throwable e);
}
