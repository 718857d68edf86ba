/*
 * Presenter for the feedback message list: index shows progress and starts FeedBackMsgMode with
 * this object as listener; onSuccess or onFailure then updates the BaseView and hides progress.
 */
package com.lansalix.text.mvp.me.present;

import android.content.Context;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.FeedBackMsgBean;
import com.lansalix.text.mvp.me.model.FeedBackMsgMode;

public class FeedBackMsgPresentImpl implements OnLoadDataListListener<FeedBackMsgBean> {

    BaseView<FeedBackMsgBean> feedBackMsgView;
    FeedBackMsgMode feedBackMsgMode;
    Context context;

    public FeedBackMsgPresentImpl(BaseView<FeedBackMsgBean> feedBackMsgView, Context context){
        this.feedBackMsgView = feedBackMsgView;
        feedBackMsgMode = new FeedBackMsgMode();
        this.context = context;
    }

    /**
     * The data is handed to the view before progress is hidden, and the failure path keeps the
     * same order.
     */
    @Override
    public void onSuccess(FeedBackMsgBean feedBackMsgBean) {
        feedBackMsgView.newDatas(feedBackMsgBean);
        feedBackMsgView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        feedBackMsgView.showLoadFailMsg(e);
        feedBackMsgView.hideProgress();
    }

    /**
     * showProgress runs before the request starts, so every response has a progress indicator to
     * hide.
     */
    public void index(String userId){
        feedBackMsgView.showProgress();
        feedBackMsgMode.getFeedBackMsg(userId,this);
    }
}
