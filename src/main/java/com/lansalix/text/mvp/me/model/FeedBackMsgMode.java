/*
 * Fetches feedback messages for a user through HttpData and hands the FeedBackMsgBean to
 * onSuccess, or the error to onFailure.
 */
package com.lansalix.text.mvp.me.model;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.FeedBackMsgBean;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class FeedBackMsgMode {

    public FeedBackMsgMode() {
    }

    /**
     * The call returns immediately; results arrive later through the Observer, and onCompleted
     * does nothing.
     */
    public void getFeedBackMsg(String userId, OnLoadDataListListener<FeedBackMsgBean> listener){

        HttpData.getInstance().getFeedBackMsg(userId, new Observer<FeedBackMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(FeedBackMsgBean feedBackMsgBean) {
                listener.onSuccess(feedBackMsgBean);
            }
        });
    }
}
