/*
 * Presenter for activation on the splash screen: login shows progress and asks SplashModel, which
 * calls back onSuccess or onFailure here to update the view and hide progress.
 */
package com.lansalix.text.mvp.home.present;

import android.content.Context;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.ActivateBean;
import com.lansalix.text.mvp.home.model.SplashModel;

public class SplashPresentImpl implements OnLoadDataListListener<ActivateBean> {

    Context context;
    BaseView<ActivateBean> splashView;
    SplashModel splashModel;

    public SplashPresentImpl(BaseView<ActivateBean> splashview, Context context){
        this.splashView = splashview;
        splashModel = new SplashModel();
        this.context = context;
    }

    /**
     * The view receives the data before progress is hidden, and the failure path keeps the same
     * order.
     */
    @Override
    public void onSuccess(ActivateBean activateBean) {
        splashView.newDatas(activateBean);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }

    /**
     * Each call shows progress once and gets its hide from onSuccess or onFailure when the model
     * reports back.
     */
    public void login(String userId){
        splashView.showProgress();
        splashModel.login(userId,this);
    }
}
