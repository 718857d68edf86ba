/*
 * First login screen, offering WeChat and QQ sign-in plus a route to phone login in
 * Login2Activity, which is hidden when the user's ASR switch is 1. WeChat login sends an auth
 * request through the WeChat SDK. QQ login runs the Tencent login, whose result comes back in
 * onActivityResult. There BaseUiListener stores the openid and token, fetches the profile, and
 * passes it to loginQQWay for the server login. A successful login stores the user id, ASR switch
 * and VIP flag in MyApplication, saves the user id in preferences, and closes the screen.
 */
package com.lansalix.text.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lansalix.text.MyApplication;
import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.bean.LoginBean;
import com.lansalix.text.constant.Constant;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.help.SharedPreferenceHelper;
import com.lansalix.text.netdata.httpdata.HttpData;
import com.lansalix.text.util.ClipBoardUtil;
import com.lansalix.text.util.LogUtil;
import com.lansalix.text.util.RomUtils;
import com.lansalix.text.util.SystemUtil;
import com.lansalix.text.util.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class LoginActivity extends BaseActivity {
    /**
     * Registered with the WeChat app id in initData before any sendReq.
     */
    private IWXAPI mWxApi;
    /**
     * Carries the openid and access token that BaseUiListener sets and loginQQWay reads.
     */
    private Tencent mTencent;
    @BindView(R.id.login_iv)
    ImageView loginIv;
    @BindView(R.id.login_number_tv)
    TextView textView;
    /**
     * Set in initData. After a successful phone login, Login2Activity finishes this screen through
     * it.
     */
    public static Activity instance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        mWxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        mWxApi.registerApp(Constant.WX_APP_ID);
        mTencent = Tencent.createInstance(Constant.QQ_APP_ID, getApplicationContext());
        instance = this;
        // An ASR switch of 1 hides the phone-login entry and its label. Any other value shows
        // them.
        if (MyApplication.userBean.getAsrSwitch() == 1) {
            loginIv.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            loginIv.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.login_close, R.id.login_wx_tv, R.id.login_wx_iv, R.id.login_qq_iv, R.id.login_iv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_close:
                finish();
                break;
            case R.id.login_wx_iv:
            case R.id.login_wx_tv:
                loginToWeiXin();
                break;
            case R.id.login_qq_iv:
                loginQQ();
                break;
            case R.id.login_iv:
                startActivity(new Intent(LoginActivity.this,Login2Activity.class));
                break;
        }
    }

    /**
     * Stops with a toast if the WeChat API is missing or WeChat is not installed. Otherwise it
     * sends an auth request whose scope asks for the user's profile.
     */
    private void loginToWeiXin() {
        if (mWxApi == null || !mWxApi.isWXAppInstalled()) {
            ToastUtil.showTip(getApplicationContext(), "未安装微信");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        mWxApi.sendReq(req);
    }

    /**
     * Logs out any valid session first, so each tap gets a fresh openid and token.
     */
    private void loginQQ() {
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", new BaseUiListener());
        } else {
            mTencent.logout(this);
            mTencent.login(this, "all", new BaseUiListener());
        }
    }

    /**
     * Builds the same request as Login2Activity.loginQQWay. An empty openid stops it with the
     * qq_fail toast.
     */
    private void loginQQWay(JSONObject obj) {
        String openId = mTencent.getOpenId();
        if (TextUtils.isEmpty(openId)) {
            ToastUtil.showTip(getApplicationContext(), R.string.qq_fail);
            return;
        }
        LogUtil.d("==--", "" + obj.toString());
        String deviceNumber = SystemUtil.getOnlyOneId(getApplicationContext());
        String nickName = obj.getString("nickname");
        // Falls back to figureurl_2 when figureurl_qq_2 is empty.
        String headImage = obj.getString("figureurl_qq_2");
        if (TextUtils.isEmpty(headImage)) {
            headImage = obj.getString("figureurl_2");
        }
        String sex = obj.getString("gender");
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", headImage);
        map.put("brand", RomUtils.getRomInfo().getName());
        map.put("nickName", nickName);
        map.put("deviceNumber", deviceNumber);
        // Clipboard text becomes the invite code only when it starts with "U". Otherwise the
        // invite code is empty.
        if (ClipBoardUtil.paste(MyApplication.getInstance()).startsWith("U")) {
            map.put("inviteCode", ClipBoardUtil.paste(MyApplication.getInstance()));
        } else {
            map.put("inviteCode", "");
        }
        map.put("openid", openId);
        map.put("phoneModel", SystemUtil.getSystemModel());
        map.put("phoneType", "Android");
        map.put("registerType", 2);
        // A gender of "男" maps to 1, and any other value maps to 2.
        map.put("sex", sex.equals("男") ? 1 : 2);
        HttpData.getInstance().getLogin(ParamUtil.getParam(map), new Observer<LoginBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(getApplicationContext(), R.string.login_fail);
            }

            @Override
            public void onNext(LoginBean loginBean) {
                MyApplication.userBean.setUserId(loginBean.getUserId());
                MyApplication.userBean.setAsrSwitch(loginBean.getAsrSwitch());
                SharedPreferenceHelper.saveUserID(LoginActivity.this, loginBean.getUserId() + "");
                // IsVip is true only for a reported value of 1.
                MyApplication.IsVip = loginBean.getIsVip() == 1;
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: request code of the QQ login
        if (requestCode == 11101) {
            // Cancelled results are not passed to the SDK.
            if (resultCode == RESULT_OK) {
                Tencent.handleResultData(data, new BaseUiListener());
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Receives the QQ login result, stores the openid and token on mTencent, then fetches the user
     * profile with that token. A failure or cancel at either step shows a toast.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            try {
                // A missing field is only printed, and the profile request below still runs.
                final String openID = ((org.json.JSONObject) response).getString("openid");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(((org.json.JSONObject) response).getString("access_token"),
                        ((org.json.JSONObject) response).getString("expires_in"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            QQToken qqToken = mTencent.getQQToken();
            UserInfo info = new UserInfo(getApplicationContext(), qqToken);
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    try {
                        if (!TextUtils.isEmpty(response.toString())) {
                            // The profile is parsed again with fastjson, because loginQQWay takes
                            // a fastjson JSONObject.
                            JSONObject obj = JSON.parseObject(response.toString());
                            loginQQWay(obj);
                        } else {
                            ToastUtil.showTip(getApplicationContext(), R.string.login_fail);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showTip(getApplicationContext(), R.string.login_fail);
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    LogUtil.d("==--", uiError.errorMessage);
                    ToastUtil.showTip(getApplicationContext(), R.string.login_fail);
                }

                @Override
                public void onCancel() {
                    ToastUtil.showTip(getApplicationContext(), R.string.login_cancel);
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showTip(getApplicationContext(), R.string.qq_login_fail);
        }

        @Override
        public void onCancel() {
            ToastUtil.showTip(getApplicationContext(), R.string.login_cancel);
        }
    }
}
