/*
 * Phone-number login screen, which LoginActivity opens, that also offers WeChat and QQ sign-in. A
 * typed number requests a verification code through HttpData, and a successful request starts a
 * 60-second countdown on the send button. The number and code are then posted to the phone-login
 * call. QQ sign-in goes through the Tencent SDK: the result arrives in onActivityResult,
 * BaseUiListener stores the openid and token, fetches the profile, and loginQQWay posts it to the
 * server. Each successful login writes the user id, ASR switch and VIP flag into MyApplication,
 * saves the user id in shared preferences, and closes the screen.
 */
package com.lansalix.text.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lansalix.text.MyApplication;
import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.bean.BaseBean;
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

public class Login2Activity extends BaseActivity {
    /**
     * Holds the phone number. It is sent as "telphone" both when requesting a code and when
     * logging in.
     */
    @BindView(R.id.login_name)
    EditText login_name;
    /**
     * Holds the verification code the user typed, which getLogin sends as "code".
     */
    @BindView(R.id.login_pass)
    EditText login_pass;
    /**
     * Send-code button. While a countdown runs it is unclickable and its text shows the seconds
     * left.
     */
    @BindView(R.id.send_verify_tv)
    TextView mSendVerifyTv;
    /**
     * Created and registered with the WeChat app id in initData. loginToWeiXin sends the auth
     * request through it, and nothing in this class reads the reply.
     */
    private IWXAPI mWxApi;
    /**
     * QQ SDK handle. BaseUiListener writes the openid and access token into it, and loginQQWay
     * reads the openid back.
     */
    private Tencent mTencent;
    /**
     * Set in initData and cleared in onDestroy. It is static so other screens can reach the
     * running instance.
     */
    public static Activity instance;
    /**
     * Holds the running countdown after a code was sent. onFinish sets it back to null, and
     * onDestroy cancels it if it is still set.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initData() {

        // The app id is registered here, before loginToWeiXin can call sendReq.
        mWxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        mWxApi.registerApp(Constant.WX_APP_ID);
        mTencent = Tencent.createInstance(Constant.QQ_APP_ID, getApplicationContext());
        instance = this;
    }

    @OnClick({R.id.login_close, R.id.login_iv, R.id.login_qq_iv, R.id.login_wx_tv, R.id.send_verify_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_close:
                finish();
                break;
            case R.id.login_iv:
                loginToWeiXin();
                break;
            case R.id.login_qq_iv:
                loginQQ();
                break;
            case R.id.send_verify_tv:
                // Only checks that the number is not empty. Its format is left to the server.
                if (TextUtils.isEmpty(login_name.getText().toString())) {
                    ToastUtil.showTip("请输入手机号");
                    return;
                }
                getCode();
                break;
            case R.id.login_wx_tv:
                if (TextUtils.isEmpty(login_name.getText().toString())) {
                    ToastUtil.showTip("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(login_pass.getText().toString())) {
                    ToastUtil.showTip("请输入验证码");
                    return;
                }
                getLogin(login_name.getText().toString(), login_pass.getText().toString());
                break;
        }
    }

    /**
     * Posts the number and code, wrapped by ParamUtil.getParam, to the phone-login call. On
     * success it records the session and then closes both login screens. Any error shows only the
     * login-failed toast, and onCompleted does nothing.
     */
    private void getLogin(String telphone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", telphone);
        map.put("code", code);
        HttpData.getInstance().getPhoneLogin(ParamUtil.getParam(map), new Observer<LoginBean>() {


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
                SharedPreferenceHelper.saveUserID(Login2Activity.this, loginBean.getUserId() + "");
                // IsVip is true only when the server reports 1. Any other value counts as not VIP.
                MyApplication.IsVip = loginBean.getIsVip() == 1;
                // Also closes the first login screen, so the user does not land back on it after
                // this one closes.
                LoginActivity.instance.finish();
                finish();
            }
        });
    }

    /**
     * Requests a verification code for the typed number. The countdown starts only in onNext, so a
     * failed request leaves the button clickable for an immediate retry.
     */
    private void getCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", login_name.getText().toString());
        HttpData.getInstance().getCode(ParamUtil.getParam(map), new Observer<BaseBean>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip("验证码发送失败，请重试");
            }

            @Override
            public void onNext(BaseBean baseBean) {

                startCountDown();
                ToastUtil.showTip("验证码发送成功");
            }
        });
    }

    /**
     * Disables the send button for 60 seconds, ticking once a second.
     */
    private void startCountDown() {
        mSendVerifyTv.setClickable(false);
        mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division shows whole seconds. For example, 45300 ms left shows as 45.
                mSendVerifyTv.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                mSendVerifyTv.setClickable(true);
                mSendVerifyTv.setText(R.string.get_code_one);
                // The timer has already ended at this point. Setting the field to null lets
                // onDestroy skip cancelling it.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }

            }
        }.start();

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
     * A still-valid session is logged out first, so every tap runs a fresh login. BaseUiListener
     * then receives a new openid and token.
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
     * Builds the login request from the QQ profile obj plus the openid that BaseUiListener stored
     * on mTencent. If the openid is empty, it stops with the qq_fail toast before any request is
     * sent.
     */
    private void loginQQWay(final JSONObject obj) {
        final String openId = mTencent.getOpenId();
        if (TextUtils.isEmpty(openId)) {
            ToastUtil.showTip(getApplicationContext(), R.string.qq_fail);
            return;
        }
        LogUtil.d("==--", "" + obj.toString());
        String deviceNumber = SystemUtil.getOnlyOneId(getApplicationContext());
        String nickName = obj.getString("nickname");
        // Uses figureurl_qq_2 as the avatar and falls back to figureurl_2 when that one is empty.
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
        // Clipboard text is sent as the invite code only when it starts with "U". Anything else
        // sends an empty invite code.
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
                SharedPreferenceHelper.saveUserID(Login2Activity.this, loginBean.getUserId() + "");
                MyApplication.IsVip = loginBean.getIsVip() == 1;
                // Unlike getLogin, this closes only this screen.
                finish();
            }
        });
    }

    /**
     * A countdown still running stops with the screen, whose views are unbound after this.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        instance = null;
        super.onDestroy();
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
     * Handles the QQ login result in two steps. First it stores the openid and token from the
     * login response on mTencent. Then it requests the user profile with that token and hands the
     * parsed profile to loginQQWay. A failure or cancel at either step ends in a toast.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // If a field is missing, the exception is only printed, and the profile request below
            // still runs.
            try {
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
                            // The profile is turned into a string and parsed again with fastjson,
                            // because loginQQWay takes a fastjson JSONObject.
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
