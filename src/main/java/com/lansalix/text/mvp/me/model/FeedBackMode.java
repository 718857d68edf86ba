/*
 * Submits feedback via HttpData.getFeedBack and reports the server's BaseBean reply, or the error,
 * to an OnLoadDataListListener.
 */
package com.lansalix.text.mvp.me.model;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class FeedBackMode {

    public FeedBackMode() {
    }

    /**
     * Only userId is forwarded to getFeedBack; completion on its own triggers no listener call.
     */
    public void getIndex(String userId, OnLoadDataListListener<BaseBean> listener){

        HttpData.getInstance().getFeedBack(userId, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                listener.onSuccess(baseBean);
            }
        });
    }
}
