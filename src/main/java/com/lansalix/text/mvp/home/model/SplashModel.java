/*
 * Sends a splash request for a user through HttpData and relays the ActivateBean to onSuccess, or
 * the error to onFailure, of the given listener.
 */
package com.lansalix.text.mvp.home.model;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.ActivateBean;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class SplashModel {

    public SplashModel() {
    }

    public void login(String userId, OnLoadDataListListener<ActivateBean> listener){
        HttpData.getInstance().getSplash(userId, new Observer<ActivateBean>() {
            // Completion is ignored; the listener hears only about a value or an error.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(ActivateBean activateBean) {
                listener.onSuccess(activateBean);
            }
        });
    }
}
