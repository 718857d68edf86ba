package com.lansalix.text.mvp.me.present;

import com.lansalix.text.bean.PayVipBean;
import com.lansalix.text.bean.VipBean;
import com.lansalix.text.mvp.me.model.VipModel;
import com.lansalix.text.mvp.me.view.VipView;

/**
 * Serves both the membership lookup and payment for a single VipView.
 */
public class VipPresent implements IVipPresentImpl {
    VipView beanBaseView;
    VipModel vipModel;

    public VipPresent(VipView beanBaseView) {
        this.beanBaseView = beanBaseView;
        vipModel = new VipModel();
    }

    @Override
    public void onSuccess(VipBean mListBeans) {
        beanBaseView.hideProgress();
        beanBaseView.newDatas(mListBeans);
    }

    @Override
    public void onFailure(Throwable e) {
        beanBaseView.hideProgress();
        beanBaseView.showLoadFailMsg(e);
    }

    public void getVip(String userId) {
        beanBaseView.showProgress();
        vipModel.getMyVip(userId, this);
    }

    /**
     * The payment result returns through onPaySuccess, but failure goes through the same onFailure
     * as getVip.
     */
    public void getPayVip(String userId) {
        beanBaseView.showProgress();
        vipModel.getPayVip(userId, this);
    }

    @Override
    public void onPaySuccess(PayVipBean vipBean) {
        beanBaseView.hideProgress();
        beanBaseView.onPaySuccess(vipBean);
    }
}
