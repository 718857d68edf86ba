/*
 * Issues home screen requests through the HttpData singleton and forwards each response to an
 * IHomePresent. getIndex sends a HomeBean to onSuccess, getDelete sends a BaseBean to DeleteNext,
 * and both route errors to onFailure.
 */
package com.lansalix.text.mvp.home.model;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.HomeBean;
import com.lansalix.text.mvp.home.present.IHomePresent;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class HomeModel {

    /**
     * The userId passes straight to getHome, and the call returns at once; the result arrives
     * later through the Observer, whose onCompleted triggers no listener call.
     */
    public void  getIndex(String userId,IHomePresent listener){
        HttpData.getInstance().getHome(userId, new Observer<HomeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(HomeBean homeBean) {
                listener.onSuccess(homeBean);
            }
        });
    }


    /**
     * The delete result reaches the listener through DeleteNext rather than onSuccess, so the two
     * results arrive on different callbacks while errors share onFailure.
     */
    public void getDelete(String userId,IHomePresent listener){
        HttpData.getInstance().getDeleteFile(userId, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                listener.DeleteNext(baseBean);
            }
        });
    }
}
