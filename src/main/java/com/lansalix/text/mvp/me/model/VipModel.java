/*
 * Wraps two HttpData requests for VIP data and reports to an IVipPresentImpl. getMyVip delivers a
 * VipBean to onSuccess, getPayVip delivers a PayVipBean to onPaySuccess, and both send errors to
 * onFailure, so a failure carries no sign of which request raised it.
 */
package com.lansalix.text.mvp.me.model;

import com.lansalix.text.bean.PayVipBean;
import com.lansalix.text.bean.VipBean;
import com.lansalix.text.mvp.me.present.IVipPresentImpl;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class VipModel {

    public VipModel(){

    }

    /**
     * The listener is typed IVipPresentImpl, though this method calls only the onSuccess and
     * onFailure it inherits from OnLoadDataListListener.
     */
    public void getMyVip(String userId, IVipPresentImpl onLoadDataListListener){
        HttpData.getInstance().getMyVip(userId, new Observer<VipBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onLoadDataListListener.onFailure(e);
            }

            @Override
            public void onNext(VipBean vipBean) {
                onLoadDataListListener.onSuccess(vipBean);
            }
        });
    }

    /**
     * Pay results bypass onSuccess, so VipBean and PayVipBean never arrive on the same callback.
     */
    public void getPayVip(String userId, IVipPresentImpl iVipPresent){
        HttpData.getInstance().getPayVip(userId, new Observer<PayVipBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iVipPresent.onFailure(e);
            }

            @Override
            public void onNext(PayVipBean payVipBean) {
                iVipPresent.onPaySuccess(payVipBean);
            }
        });
    }
}
