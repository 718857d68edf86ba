package com.lansalix.text.mvp.home.present;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.HomeBean;
import com.lansalix.text.mvp.home.model.HomeModel;
import com.lansalix.text.mvp.home.view.HomView;

/**
 * Passes itself as the model listener, so every result comes back through its own callbacks to the
 * view.
 */
public class HomePresent implements IHomePresent {

    HomView splashView;
    HomeModel splashModel;

    public HomePresent(HomView splashview){
        this.splashView = splashview;
        splashModel = new HomeModel();
    }


    @Override
    public void onSuccess(HomeBean mListBeans) {
        splashView.newDatas(mListBeans);
        splashView.hideProgress();
    }

    /**
     * Shared by getIndex and getDelete, so the view cannot tell which request failed.
     */
    @Override
    public void onFailure(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }

    public void  getIndex(String userId){
        splashView.showProgress();
        splashModel.getIndex(userId,this);
    }

    @Override
    public void DeleteNext(BaseBean bean) {
        splashView.DeleteNext(bean);
        splashView.hideProgress();
    }


    public void  getDelete(String userId){
        splashView.showProgress();
        splashModel.getDelete(userId,this);
    }
}
