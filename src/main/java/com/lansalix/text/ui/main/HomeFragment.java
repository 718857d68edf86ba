/*
 * Shows the home screen: a banner carousel and five tap targets that open the speech,
 * audio-import, translation, tools and membership screens. On initData the fragment creates its
 * presenter and requests the home payload with the platform name and the stored user id. The
 * presenter answers through newDatas, which fills the banner and copies the QQ and WX app id and
 * secret constants, the VIP flag and a service contact into shared static fields. Every tap target
 * except tools, and every banner tap, first checks the stored user id and sends a user whose id is
 * "0" to the login screen instead.
 */
package com.lansalix.text.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalix.text.MyApplication;
import com.lansalix.text.R;
import com.lansalix.text.adapter.ImageAdapter;
import com.lansalix.text.base.BaseFragment;
import com.lansalix.text.bean.BannerListBean;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.HomeBean;
import com.lansalix.text.constant.Constant;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.help.SharedPreferenceHelper;
import com.lansalix.text.mvp.home.present.HomePresent;
import com.lansalix.text.mvp.home.view.HomView;
import com.lansalix.text.ui.home.ImportAudioActivity;
import com.lansalix.text.ui.home.InterpretActivity;
import com.lansalix.text.ui.home.VoiceChangeTextActivity;
import com.lansalix.text.ui.login.LoginActivity;
import com.lansalix.text.ui.me.OpenMembersActivity;
import com.lansalix.text.ui.tool.ToolActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements HomView {
    HomePresent homePresent;
    /**
     * Static handle to the most recently initialised instance, set in initData; nothing in this
     * class clears it.
     */
    public static HomeFragment inst;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Backing list handed to the banner adapter; newDatas clears and refills it in place, so the
     * same list object is used across reloads.
     */
    List<BannerListBean> mImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        inst = this;
        // Must be created before getIndex, which calls homePresent directly; swapping these two
        // lines would fail with a NullPointerException.
        homePresent = new HomePresent(this);
        getIndex();
    }

    @OnClick({R.id.home_asr_iv, R.id.home_file_import_iv, R.id.home_interpret_iv, R.id.home_tool_iv, R.id.open_vip})
    void OnClick(View v) {
        // One Intent is reused; each case only sets the target class before starting it.
        Intent intent = new Intent();
        switch (v.getId()) {
            //语音转写
            case R.id.home_asr_iv:
                // A stored user id of "0" counts as signed out, so the tap opens login instead of
                // the recorder; startActivity follows the if/else, so exactly one screen starts
                // either way.
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    intent.setClass(getActivity(), LoginActivity.class);
                } else {
                    intent.setClass(getActivity(), VoiceChangeTextActivity.class);
                }
                startActivity(intent);
                break;
            //导入音频文件
            case R.id.home_file_import_iv:
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent.setClass(getActivity(), ImportAudioActivity.class);
                startActivity(intent);
                break;
            //语音翻译
            case R.id.home_interpret_iv:
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent.setClass(getActivity(), InterpretActivity.class);
                startActivity(intent);
                break;
            //实用工具
            case R.id.home_tool_iv:
                // Tools is the only target here with no sign-in check.
                intent.setClass(getActivity(), ToolActivity.class);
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
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Packs the request into a map, passes it through ParamUtil.getParam and hands the result to
     * the presenter; newDatas is the callback that consumes the reply.
     */
    public void getIndex() {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneType", "Android");
        // Unlike the tap handlers, no sign-in check happens here, so an id of "0" is sent as is.
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        homePresent.getIndex(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(HomeBean bean) {
        // Clearing before addAll replaces the slides rather than appending, so repeated loads do
        // not duplicate them; addAll needs a non-null list from getBannerList.
        mImages.clear();
        mImages.addAll(bean.getBannerList());
        // Each reply registers the lifecycle observer again and installs a fresh ImageAdapter over
        // mImages, a CircleIndicator and the click listener.
        banner.addBannerLifecycleObserver(this).setAdapter(new ImageAdapter(mImages, getActivity(), 1)).setIndicator(new CircleIndicator(getActivity())).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BannerListBean bannerListBean = (BannerListBean) data;
                if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Type 1 treats link as a URL and opens it with ACTION_VIEW; type 2 treats link as
                // a class name inside this app's own package and starts it explicitly; any other
                // type does nothing after the sign-in check.
                if (bannerListBean.getType() == 1) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);    //网页链接
                    intent.setData(Uri.parse(bannerListBean.getLink()));
                    startActivity(intent);
                } else if (bannerListBean.getType() == 2) {
                    Intent intent = new Intent();
                    intent.setClassName(getContext().getPackageName(), bannerListBean.getLink());
                    startActivity(intent);
                }
            }
        });
        // Each server value replaces the constant only when it is non-empty; TextUtils.isEmpty
        // also covers null, so a missing field keeps the previous value.
        Constant.QQ_APP_ID = TextUtils.isEmpty(bean.getQqAppID()) ? Constant.QQ_APP_ID : bean.getQqAppID();
        Constant.QQ_SERECET = TextUtils.isEmpty(bean.getQqAppSecret()) ? Constant.QQ_SERECET : bean.getQqAppSecret();
        Constant.WX_APP_ID = TextUtils.isEmpty(bean.getWxAppID()) ? Constant.WX_APP_ID : bean.getWxAppID();
        Constant.WX_SERECET = TextUtils.isEmpty(bean.getWxAppSecret()) ? Constant.WX_SERECET : bean.getWxAppSecret();
        // Only the value 1 marks VIP; 0 or any other value clears the flag.
        MyApplication.IsVip = bean.getIsVip() == 1;
        // Copied with no empty-check, unlike the keys above, so an empty value overwrites the
        // previous one.
        MyApplication.QQService = bean.getQq();
    }

    @Override
    public void DeleteNext(BaseBean bean) {

    }
}
