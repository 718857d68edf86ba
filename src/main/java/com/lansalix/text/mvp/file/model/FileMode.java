/*
 * Sends one string to HttpData.getFile and reports the BaseBean result, or the error, to a generic
 * load-data listener; completion is ignored.
 */
package com.lansalix.text.mvp.file.model;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public   class FileMode {


    public void getFile(String data, final OnLoadDataListListener<BaseBean> listener) {
        HttpData.getInstance().getFile(data, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            // onNext is the only success path, so a request that completes without emitting an
            // item reports nothing to the listener.
            @Override
            public void onNext(BaseBean baseBean) {

                listener.onSuccess(baseBean);

            }
        });
    }
}
