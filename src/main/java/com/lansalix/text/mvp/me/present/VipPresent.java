/*
 * Presenter for VIP data and payment: both request methods show progress and call VipModel with
 * this object as listener, and each callback hides progress before updating VipView.
 */
package com.lansalix.text.mvp.me.present;

import com.lansalix.text.bean.PayVipBean;
import com.lansalix.text.bean.VipBean;
import com.lansalix.text.mvp.me.model.VipModel;
import com.lansalix.text.mvp.me.view.VipView;

public class VipPresent implements IVipPresentImpl {
    VipView vipView;
    VipModel vipModel;

    public VipPresent(VipView vipView) {
        this.vipView = vipView;
        vipModel = new VipModel();
    }

    @Override
    public void onSuccess(VipBean vipBean) {
        vipView.hideProgress();
        vipView.newDatas(vipBean);
    }

    @Override
    public void onFailure(Throwable e) {
        vipView.hideProgress();
        vipView.showLoadFailMsg(e);
    }

    public void getVip(String userId) {
        vipView.showProgress();
        vipModel.getMyVip(userId, this);
    }

    /**
     * Shares onFailure with getVip, so the view cannot tell from showLoadFailMsg which of the two
     * requests failed.
     */
    public void getPayVip(String userId) {
        vipView.showProgress();
        vipModel.getPayVip(userId, this);
    }

    /**
     * Hides progress, then hands the payment result to the view's own onPaySuccess.
     */
    @Override
    public void onPaySuccess(PayVipBean vipBean) {
        vipView.hideProgress();
        vipView.onPaySuccess(vipBean);
    }
}
