/*
 * Startup screen that registers the device with the server and then decides whether the user must
 * accept an agreement before reaching MainActivity. One second after initData, login collects
 * brand, device id, model, OS version and the saved user id and passes them through ParamUtil to
 * SplashPresentImpl, which was given this activity as its BaseView. Success and failure are
 * handled in the BaseView callbacks newDatas and showLoadFailMsg; newDatas saves the user id and
 * checks the stored dialog flag, while showLoadFailMsg reveals the retry button. The agreement
 * dialog, when shown, either closes the splash or saves the flag and opens MainActivity.
 */
package com.lansalix.text.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalix.text.MyApplication;
import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.ActivateBean;
import com.lansalix.text.constant.ChatApi;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.help.SharedPreferenceHelper;
import com.lansalix.text.mvp.home.present.SplashPresentImpl;
import com.lansalix.text.util.RomUtils;
import com.lansalix.text.util.SystemUtil;
import com.lansalix.text.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity implements BaseView<ActivateBean> {


    @BindView(R.id.img_splash)
    ImageView mImgSplash;

    @BindView(R.id.tautology)
    Button tautology;

    SplashPresentImpl splashPresent;

    /**
     * Device identifier from SystemUtil.getOnlyOneId, read once in initData and sent on every
     * login attempt.
     */
    String deviceNumber;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        splashPresent = new SplashPresentImpl(this, this);
        deviceNumber = SystemUtil.getOnlyOneId(getApplicationContext());

        // The first login runs one second after startup, posted on the decor view so it runs on
        // the main thread.
        getWindow().getDecorView().postDelayed(new Runnable() {
            public void run() {
                login();
            }
        }, 1000);
    }


    /**
     * finish removes the splash from the back stack, so Back from MainActivity does not return
     * here.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * inviteCode is always sent empty and phoneType is fixed; userId comes from
     * SharedPreferenceHelper, so a returning user reports the id saved earlier by newDatas.
     */
    private void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("brand", RomUtils.getRomInfo().getName());
        map.put("deviceNumber", deviceNumber);
        map.put("phoneModel", SystemUtil.getSystemModel());
        map.put("inviteCode", "");
        map.put("phoneType", "Android");
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("userId", SharedPreferenceHelper.getUerID(SplashActivity.this));
        splashPresent.login(ParamUtil.getParam(map));
    }


    /**
     * Only the retry button is bound here; a tap repeats the whole login request.
     */
    @OnClick(R.id.tautology)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tautology:
                login();
                break;

        }
    }

    @Override
    public void newDatas(ActivateBean userBean) {
        // The bean is stored in the static MyApplication.userBean, and the user id is persisted so
        // the next login sends it.
        MyApplication.userBean = userBean;
        if (TextUtils.isEmpty("" + userBean.getUserId()))
            SharedPreferenceHelper.saveUserID(this, "0");
        else
            SharedPreferenceHelper.saveUserID(this, "" + userBean.getUserId());

        // A stored dialog flag of 0 means the agreement has not been accepted. For the five listed
        // channel ids the server's asrSwitch decides: 0 shows the agreement dialog, while any
        // other value goes to MainActivity after one second without saving the flag, so the check
        // repeats on the next launch. Other channels save the flag at once and continue.
        if (SharedPreferenceHelper.getDialog() == 0) {
            if (ChatApi.channelid.equals("3005") || ChatApi.channelid.equals("3006") || ChatApi.channelid.equals("3007") || ChatApi.channelid.equals("3013") || ChatApi.channelid.equals("3010")) {
                if (userBean.getAsrSwitch() == 0)
                    showAgreementDialog();
                else
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        public void run() {
                            goToMainActivity();
                        }
                    }, 1000);
            } else {
                SharedPreferenceHelper.saveDialog(this, 1);
                getWindow().getDecorView().postDelayed(new Runnable() {
                    public void run() {
                        goToMainActivity();
                    }
                }, 1000);
            }
        } else {
            getWindow().getDecorView().postDelayed(new Runnable() {
                public void run() {
                    goToMainActivity();
                }
            }, 1000);
        }

    }


    /**
     * Progress callbacks are left empty, so the splash shows no loading indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Shown on any load failure; the retry button becomes visible so the user can call login
     * again.
     */
    @Override
    public void showLoadFailMsg(Throwable code) {
        ToastUtil.showTip("网络连接失败，请重试");
        tautology.setVisibility(View.VISIBLE);

    }


    /**
     * Builds a full-screen dialog whose text carries two clickable links; it can only be closed
     * through its two buttons.
     */
    private void showAgreementDialog() {
        final Dialog agreementDialog = new Dialog(mActivity,
                R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

//使用inflate函数导入布局
        RelativeLayout dialog = (RelativeLayout) inflater.inflate(R.layout.set_gold_alert_item2, null);
        agreementDialog.setContentView(dialog);
        TextView tvContent = agreementDialog.findViewById(R.id.content_tv);

        // The first 《…》 pair becomes the user-agreement link and the last pair the privacy link.
        // Each span runs from the 《 index to one past the 》 index, so both brackets are included:
        // with 《 at 5 and 》 at 10 the span is [5, 11). The content text must contain both
        // brackets, since indexOf returns -1 otherwise.
        SpannableString spannableString = new SpannableString(tvContent.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), tvContent.getText().toString().indexOf("《"), tvContent.getText().toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this.getApplicationContext(), HelpCenterActivity.class);
                // Channel 3002 gets its own agreement page and every other channel uses the second
                // one; both open in HelpCenterActivity.
                if (ChatApi.channelid.equals("3002")) {
                    intent.putExtra("url", "file:///android_asset/user_agreement.html");
                    intent.putExtra("title", "用户协议");
                } else {
                    intent.putExtra("url", "file:///android_asset/user_agreement2.html");
                    intent.putExtra("title", "用户协议");
                }
                SplashActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the link underline, so only the red colour marks the clickable text.
                ds.setUnderlineText(false);
            }
        }, tvContent.getText().toString().indexOf("《"), tvContent.getText().toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), tvContent.getText().toString().lastIndexOf("《"), tvContent.getText().toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this.getApplicationContext(), HelpCenterActivity.class);
                // Privacy page chosen by channel: 3010 and 4002 each have their own file and the
                // rest use the default.
                if (ChatApi.channelid.equals("3010")) {
                    intent.putExtra("url", "file:///android_asset/xiaoBinPrivacy3.html");
                    intent.putExtra("title", "隐私政策");
                } else if (ChatApi.channelid.equals("4002")) {
                    intent.putExtra("url", "file:///android_asset/xiaoBinPrivacy2.html");
                    intent.putExtra("title", "隐私政策");
                } else {
                    intent.putExtra("url", "file:///android_asset/xiaoBinPrivacy.html");
                    intent.putExtra("title", "隐私政策");
                }
                SplashActivity.this.startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, tvContent.getText().toString().lastIndexOf("《"), tvContent.getText().toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the colour flash on tap.
        tvContent.setHighlightColor(getResources().getColor(R.color.transparency));
        tvContent.setText(spannableString);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The extra text line is shown only for channel 3010.
        TextView tvContent2 = agreementDialog.findViewById(R.id.content_tv1);
        if (ChatApi.channelid.equals("3010"))
            tvContent2.setVisibility(View.VISIBLE);

        // Declining finishes the splash activity, so the app does not go on to MainActivity.
        agreementDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.this.finish();
                agreementDialog.dismiss();
            }
        });
        agreementDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting stores flag 1 so later launches skip the dialog, then opens
                // MainActivity after three seconds.
                SharedPreferenceHelper.saveDialog(SplashActivity.this, 1);
                getWindow().getDecorView().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent(SplashActivity.this.getApplicationContext(), MainActivity.class));
                        SplashActivity.this.finish();
                    }
                }, 3000);
                agreementDialog.dismiss();
            }
        });

        // The window is stretched to fill the screen with a transparent background, so only the
        // inflated layout is visible.
        Window window = agreementDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();  //获得这个窗口的属性
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//自己调宽
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;//自己调高
        window.setAttributes(wl);//设置属性
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both cancel paths turned off, Back and outside taps cannot dismiss the dialog.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();


    }


}
