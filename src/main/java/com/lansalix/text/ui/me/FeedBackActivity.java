/*
 * Submits the typed feedback through FeedBackPresentImpl with the user parameters, and results
 * come back through the BaseView callbacks. Empty text gets only a tip. Success shows a tip and
 * closes the screen; failure shows a tip and keeps the text for a retry.
 */
package com.lansalix.text.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.mvp.me.present.FeedBackPresentImpl;
import com.lansalix.text.util.ToastUtil;

import java.util.Map;

/**
 * Sends the user's feedback text; an empty text only gets a tip.
 */
public class FeedBackActivity extends BaseActivity implements BaseView<BaseBean> {
    FeedBackPresentImpl feedBackPresent;
    EditText mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        initTitle("意见反馈");
        feedBackPresent = new FeedBackPresentImpl(this, this);
        mContent = findViewById(R.id.feedback_et);
        findViewById(R.id.feedback_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check stops a blank submission before any request is made.
                if (TextUtils.isEmpty(mContent.getText().toString())) {
                    ToastUtil.showTip("请输入反馈内容");
                    return;
                }
                Map<String, Object> map = ParamUtil.userMap(FeedBackActivity.this);
                map.put("content", mContent.getText().toString());
                feedBackPresent.index(ParamUtil.getParam(map));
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
    public void newDatas(BaseBean data) {
        ToastUtil.showTip("提交成功");
        // The screen closes only after the server accepts the feedback.
        finish();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        ToastUtil.showTip("提交失败，请重试");
    }
}
