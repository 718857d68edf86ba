/*
 * Presenter for submitting feedback: index shows progress and calls FeedBackMode with itself as
 * listener, and the reply BaseBean or the error is passed to the view before progress is hidden.
 */
package com.lansalix.text.mvp.me.present;

import android.content.Context;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.mvp.me.model.FeedBackMode;

public class FeedBackPresentImpl implements OnLoadDataListListener<BaseBean> {

    BaseView<BaseBean> feedBackView;
    FeedBackMode feedBackMode;
    Context context;

    public FeedBackPresentImpl(BaseView<BaseBean> feedBackView, Context context){
        this.feedBackView = feedBackView;
        feedBackMode = new FeedBackMode();
        this.context = context;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        feedBackView.newDatas(baseBean);
        feedBackView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        feedBackView.showLoadFailMsg(e);
        feedBackView.hideProgress();
    }

    /**
     * The userId is the only input forwarded; the view learns the outcome only through newDatas or
     * showLoadFailMsg.
     */
    public void index(String userId){
        feedBackView.showProgress();
        feedBackMode.getIndex(userId,this);
    }
}
