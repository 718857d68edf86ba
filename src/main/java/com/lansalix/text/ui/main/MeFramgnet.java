/*
 * Drives the profile tab: a pull-to-refresh layout loads the signed-in user's profile through
 * MePresent, and newDatas fills the avatar, nickname, id, VIP state and unread-feedback badge
 * while keeping the reply for later taps. onResume triggers that refresh whenever the stored user
 * id is not "0", and both the reply and the failure callback stop the refresh spinner. Taps on the
 * rows check sign-in first; rows that need profile data start a reload instead when no reply has
 * arrived yet.
 */
package com.lansalix.text.ui.main;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lansalix.text.MyApplication;
import com.lansalix.text.R;
import com.lansalix.text.base.BaseFragment;
import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.MeBean;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.help.SharedPreferenceHelper;
import com.lansalix.text.mvp.me.present.MePresent;
import com.lansalix.text.ui.HelpCenterActivity;
import com.lansalix.text.ui.login.LoginActivity;
import com.lansalix.text.ui.me.FeedBackActivity;
import com.lansalix.text.ui.me.FeedBackMsgActivity;
import com.lansalix.text.ui.me.OpenMembersActivity;
import com.lansalix.text.ui.me.RelationActivity;
import com.lansalix.text.ui.me.SettingActivity;
import com.lansalix.text.util.AppUtils;
import com.lansalix.text.util.GoToScoreUtils;

import java.util.HashMap;
import java.util.Map;

public class MeFramgnet extends BaseFragment implements BaseView<MeBean> {
    @BindView(R.id.my_good_layout)
    RelativeLayout my_good_layout;
    @BindView(R.id.my_invite_friends_layout)
    RelativeLayout my_invite_friends_layout;
    @BindView(R.id.red_count_tv)
    TextView mRedCountTv;
    MePresent mePresent;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.my_id)
    TextView mID;
    /**
     * Latest profile reply; null until the first successful newDatas, and the row handlers test it
     * before reading share or help data.
     */
    MeBean bean;
    private String helpCenter;
    private String mQQNumber;
    @BindView(R.id.me_picture)
    ImageView mPicture;
    @BindView(R.id.vip_tv)
    TextView vip_tv;
    @BindView(R.id.open_vip)
    ImageView open_vip;
    @BindView(R.id.vip_state)
    TextView vip_state;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    private boolean isAdvertTime;
    /**
     * isRead keeps the unread count of the last reply and stays 0 until one arrives.
     */
    private int isRead, advertTime;
    CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {
        // The invite and rate rows show only when getAsrSwitch() returns 1; MyApplication.userBean
        // must already be set when the fragment initialises.
        if (MyApplication.userBean.getAsrSwitch() == 1) {
            my_invite_friends_layout.setVisibility(View.VISIBLE);
            my_good_layout.setVisibility(View.VISIBLE);
        } else {
            my_invite_friends_layout.setVisibility(View.GONE);
            my_good_layout.setVisibility(View.GONE);
        }
        mePresent = new MePresent(this);
        smartRefreshLayout.setEnableHeaderTranslationContent(false);//是否启用下拉领动效果(内容动,背景不动)
        // Pull-down and autoRefresh both end up here, so every reload goes through getIndex.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getIndex();
            }
        });
    }


    private void getIndex() {
        // For a signed-out user no request is made, so the spinner is stopped here because no
        // callback would stop it.
        if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        mePresent.getIndex(ParamUtil.getParam(map));
    }

    @OnClick({R.id.my_feedback_layout, R.id.title_iv_right, R.id.my_service_layout, R.id.my_setting_layout, R.id.my_help_layout, R.id.my_good_layout, R.id.my_invite_friends_layout, R.id.open_vip})
    void OnClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_feedback_layout:
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // A positive count from the last reply opens the message list, otherwise the form:
                // isRead 3 opens FeedBackMsgActivity, isRead 0 opens FeedBackActivity.
                if (isRead > 0) {
                    intent.setClass(getActivity(), FeedBackMsgActivity.class);
                } else {
                    intent.setClass(getActivity(), FeedBackActivity.class);
                }
                startActivity(intent);
                break;
            // The title-bar icon and the service row share one handler, which sends the QQ number
            // and business contacts from the reply to the contact screen.
            case R.id.title_iv_right:
            case R.id.my_service_layout:
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Before the profile has loaded, the tap loads it again instead.
                if (bean == null) {
                    smartRefreshLayout.autoRefresh();
                    return;
                }
                intent.setClass(getActivity(), RelationActivity.class);
                intent.putExtra("qq", mQQNumber);
                intent.putExtra("business", bean.getBusinessContacts());
                startActivity(intent);
                break;
            case R.id.my_setting_layout:
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_help_layout:
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The help-center url comes only from the reply, so with no reply the tap can only
                // start a reload.
                if (bean == null) {
                    smartRefreshLayout.autoRefresh();
                    return;
                }
                intent.setClass(getActivity(), HelpCenterActivity.class);
                intent.putExtra("url", bean.getHelpCenter());
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
                break;
            // Rating needs no sign-in; it passes this app's package name and an empty string to
            // GoToScoreUtils.
            case R.id.my_good_layout:
                GoToScoreUtils.launchAppDetail(getActivity(), AppUtils.getPackageName(getActivity()), "");
                break;
            case R.id.my_invite_friends_layout:
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (bean == null) {
                    smartRefreshLayout.autoRefresh();
                    return;
                }
                // The reply's share url, description and title become the url, doc and title
                // extras that InviteActivity reads in its initData.
                intent.setClass(getActivity(), InviteActivity.class);
                intent.putExtra("url", bean.getShareUrl());
                intent.putExtra("doc", bean.getShareDesc());
                intent.putExtra("title", bean.getShareTitle());
                startActivity(intent);
                break;
            //开通vip
            case R.id.open_vip:
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent.setClass(getActivity(), OpenMembersActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(MeBean bean) {
        // Stored first, so taps that arrive after this point find a non-null bean.
        this.bean = bean;
        mQQNumber = bean.getQq();
        // Also published to a static field on MyApplication, where code outside this fragment can
        // read it.
        MyApplication.shareUrl = bean.getShareUrl();
        // The spinner is stopped before the views are filled, so it stops even if a later line
        // throws.
        smartRefreshLayout.finishRefresh();
        // Glide loads the avatar cropped to a circle; head_image shows while loading and when the
        // load fails.
        Glide.with(getActivity()).load(bean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.head_image).error(R.mipmap.head_image).into(mPicture);
        // String concatenation renders a null nickname as the text "null".
        mID.setText(bean.getNickName() + "");
        vip_tv.setText("ID：" + bean.getUserId());
        // Only 0 shows the not-opened text; any other value shows VIP as opened.
        if (bean.getIsVip() == 0) {
            vip_state.setText("还未开通VIP特权");
        } else {
            vip_state.setText("已开通VIP特权");
        }
        advertTime = this.bean.getAdvertTime();
        isRead = this.bean.getIsRead();
        // The badge shows the count as text, e.g. isRead 5 shows "5"; zero or a negative count
        // hides it.
        if (isRead > 0) {
            mRedCountTv.setVisibility(View.VISIBLE);
            mRedCountTv.setText(isRead + "");
        } else {
            mRedCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // A failure only stops the spinner; the previous bean and screen contents stay as they
        // were.
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // For a signed-in user each resume starts a refresh and hides the badge until newDatas
        // sets it again; for a signed-out user nothing is requested and the screen stays as it is.
        if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
        } else {
            smartRefreshLayout.autoRefresh();
            mRedCountTv.setVisibility(View.GONE);
        }

    }


}
