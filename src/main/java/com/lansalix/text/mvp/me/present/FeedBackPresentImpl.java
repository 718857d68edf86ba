package com.lansalix.text.mvp.me.present;

import android.content.Context;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.mvp.me.model.FeedBackMode;

public class FeedBackPresentImpl implements OnLoadDataListListener {

    BaseView<BaseBean> splashView;
    FeedBackMode meModel;
    Context context;

    public FeedBackPresentImpl(BaseView<BaseBean> splashview, Context context){
        this.splashView = splashview;
        meModel = new FeedBackMode();
        this.context = context;
    }

    /**
     * Cast to BaseBean. Any other reply type throws ClassCastException.
     */
    @Override
    public void onSuccess(Object mListBeans) {
        splashView.newDatas((BaseBean) mListBeans);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }

    /**
     * showProgress comes before the request, so even an immediate reply hides progress after it
     * was shown.
     */
    public void index(String userId){
        splashView.showProgress();
        meModel.getIndex(userId,this);
    }
}
