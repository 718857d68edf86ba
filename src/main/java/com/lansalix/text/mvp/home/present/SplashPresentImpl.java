package com.lansalix.text.mvp.home.present;

import android.content.Context;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.ActivateBean;
import com.lansalix.text.mvp.home.model.SplashModel;

/**
 * Implements the raw listener type, so onSuccess receives an Object.
 */
public class SplashPresentImpl implements OnLoadDataListListener {

    Context context;
    BaseView<ActivateBean> splashView;
    SplashModel splashModel;

    public SplashPresentImpl(BaseView<ActivateBean> splashview, Context context){
        this.splashView = splashview;
        splashModel = new SplashModel();
        this.context = context;
    }

    /**
     * The cast throws ClassCastException for any reply other than an ActivateBean. A null passes
     * through to newDatas.
     */
    @Override
    public void onSuccess(Object mListBeans) {
        splashView.newDatas((ActivateBean) mListBeans);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }

    public void login(String userId){
        splashView.showProgress();
        splashModel.login(userId,this);
    }
}
