/*
 * Sets up the recycler view and its adapter, then asks once for the user's feedback messages and
 * hands the returned list to the adapter. The list loads only once, when initData runs.
 */
package com.lansalix.text.ui.me;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.text.R;
import com.lansalix.text.adapter.FeedBackMsgAdapter;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.FeedBackMsgBean;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.mvp.me.present.FeedBackMsgPresentImpl;
import com.lansalix.text.util.ToastUtil;


/**
 * Lists the user's feedback entries with their times.
 */
public class FeedBackMsgActivity extends BaseActivity implements BaseView<FeedBackMsgBean> {
    FeedBackMsgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_msg;
    }

    @Override
    protected void initData() {
        initTitle("反馈消息");
        RecyclerView recyclerView = findViewById(R.id.feedback_msg_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request, so newDatas always has somewhere to put the
        // data.
        adapter = new FeedBackMsgAdapter(this);
        recyclerView.setAdapter(adapter);
        // The presenter is not kept in a field; it is used for this single request.
        new FeedBackMsgPresentImpl(this, this).index(ParamUtil.getParam(ParamUtil.userMap(this)));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(FeedBackMsgBean data) {
        adapter.loadData(data.getFeedbackList());
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        ToastUtil.showTip("网络连接失败，请重试");
    }
}
