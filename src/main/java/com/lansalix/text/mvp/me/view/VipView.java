/*
 * Adds onPaySuccess, taking the PayVipBean that HttpData.getPayVip delivers, to BaseView's VipBean
 * callbacks.
 */
package com.lansalix.text.mvp.me.view;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.PayVipBean;
import com.lansalix.text.bean.VipBean;

public interface VipView extends BaseView<VipBean>{

    void onPaySuccess(PayVipBean objects);
}
