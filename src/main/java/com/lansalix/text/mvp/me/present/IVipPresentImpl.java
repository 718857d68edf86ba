/*
 * Listener for VIP requests: VipBean results use onSuccess, while payment results arrive through
 * onPaySuccess.
 */
package com.lansalix.text.mvp.me.present;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.PayVipBean;
import com.lansalix.text.bean.VipBean;

public interface IVipPresentImpl extends OnLoadDataListListener<VipBean> {

    void  onPaySuccess(PayVipBean vipBean);
}
