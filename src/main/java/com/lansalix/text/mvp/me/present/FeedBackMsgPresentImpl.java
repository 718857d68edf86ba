package com.lansalix.text.mvp.me.present;

import android.content.Context;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.FeedBackMsgBean;
import com.lansalix.text.mvp.me.model.FeedBackMsgMode;

/**
 * A raw listener, so onSuccess has to cast its argument to FeedBackMsgBean.
 */
public class FeedBackMsgPresentImpl implements OnLoadDataListListener {

    BaseView<FeedBackMsgBean> splashView;
    FeedBackMsgMode meModel;
    Context context;

    public FeedBackMsgPresentImpl(BaseView<FeedBackMsgBean> splashview, Context context){
        this.splashView = splashview;
        meModel = new FeedBackMsgMode();
        this.context = context;
    }

    @Override
    public void onSuccess(Object mListBeans) {
        splashView.newDatas((FeedBackMsgBean) mListBeans);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }

    /**
     * Progress is shown before the request, and only onSuccess or onFailure hides it again.
     */
    public void index(String userId){
        splashView.showProgress();
        meModel.getFeedBackMsg(userId,this);
    }
}
