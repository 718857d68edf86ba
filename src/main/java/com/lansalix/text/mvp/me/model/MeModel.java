package com.lansalix.text.mvp.me.model;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.MeBean;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class MeModel {


    public MeModel(){

    }

    /**
     * The MeBean goes to onSuccess and errors go to onFailure. Completion without a value triggers
     * no callback.
     */
    public void MyIndex(String userId, OnLoadDataListListener<MeBean> onLoadDataListListener){
        HttpData.getInstance().getMy(userId, new Observer<MeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onLoadDataListListener.onFailure(e);
            }

            @Override
            public void onNext(MeBean meBean) {
                onLoadDataListListener.onSuccess(meBean);
            }
        });
    }
}
