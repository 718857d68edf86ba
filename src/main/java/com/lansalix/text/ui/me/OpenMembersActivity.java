/*
 * Registers the WeChat API, then asks for the user's VIP state and the plans, showing each plan as
 * a single-choice row. The pay button sends the chosen plan's id. The order that comes back in
 * onPaySuccess is copied into a PayReq and handed to WeChat. plans and the rows share one order,
 * so a checked position indexes plans directly.
 */
package com.lansalix.text.ui.me;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.bean.PayVipBean;
import com.lansalix.text.bean.VipBean;
import com.lansalix.text.constant.Constant;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.mvp.me.present.VipPresent;
import com.lansalix.text.mvp.me.view.VipView;
import com.lansalix.text.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * VIP plans; paying for the chosen plan makes an order that WeChat pays.
 */
public class OpenMembersActivity extends BaseActivity implements VipView {
    VipPresent vipPresent;
    private IWXAPI mWxApi;
    ListView mPlans;
    TextView mState;
    List<VipBean.VipListBean> plans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_members;
    }

    @Override
    protected void initData() {
        initTitle("开通VIP");
        mWxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        // Registers the app id with WeChat before any payment request is sent through mWxApi.
        mWxApi.registerApp(Constant.WX_APP_ID);
        mPlans = findViewById(R.id.list_lv);
        mState = findViewById(R.id.vip_state_tv);
        vipPresent = new VipPresent(this);
        vipPresent.getVip(ParamUtil.getParam(ParamUtil.userMap(this)));
        findViewById(R.id.vip_pay_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives INVALID_POSITION when no row is checked, which stops the request before it
                // is sent.
                int position = mPlans.getCheckedItemPosition();
                if (position == ListView.INVALID_POSITION) {
                    ToastUtil.showTip("请选择套餐");
                    return;
                }
                Map<String, Object> map = ParamUtil.userMap(mActivity);
                // Sends the plan's id, not its row position.
                map.put("vipId", plans.get(position).getId());
                vipPresent.getPayVip(ParamUtil.getParam(map));
            }
        });
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(VipBean data) {
        // Only isVip 1 counts as opened; any other value shows the not-opened text.
        mState.setText(data.getIsVip() == 1 ? "已开通VIP特权" : "还未开通VIP特权");
        plans = data.getVipList();
        List<String> names = new ArrayList<>();
        for (VipBean.VipListBean plan : plans) {
            // A plan named "month" priced 30 shows as "month  ¥30".
            names.add(plan.getName() + "  ¥" + plan.getPrice());
        }
        mPlans.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        ToastUtil.showTip("网络连接失败，请重试");
    }

    /**
     * Hands the order to WeChat pay; without WeChat only its tip shows.
     */
    @Override
    public void onPaySuccess(PayVipBean bean) {
        if (mWxApi == null || !mWxApi.isWXAppInstalled()) {
            ToastUtil.showTip(getApplicationContext(), "未安装微信");
            return;
        }
        PayReq req = new PayReq();
        // Each order field is copied one-for-one into the request; the SDK's packageValue is
        // filled from getPackageValue.
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        mWxApi.sendReq(req);
    }
}
