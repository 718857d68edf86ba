/*
 * Presenter linking HomView and HomeModel: each request method shows progress, then passes itself
 * to the model as listener, and the model's callbacks deliver results to the view and hide
 * progress.
 */
package com.lansalix.text.mvp.home.present;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.HomeBean;
import com.lansalix.text.mvp.home.model.HomeModel;
import com.lansalix.text.mvp.home.view.HomView;

public class HomePresent implements IHomePresent {

    HomView homeView;
    HomeModel homeModel;

    public HomePresent(HomView homeView){
        this.homeView = homeView;
        homeModel = new HomeModel();
    }


    @Override
    public void onSuccess(HomeBean homeBean) {
        homeView.newDatas(homeBean);
        homeView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        homeView.showLoadFailMsg(e);
        homeView.hideProgress();
    }

    /**
     * Progress is shown before the call so that the hideProgress in onSuccess or onFailure closes
     * it.
     */
    public void  getIndex(String userId){
        homeView.showProgress();
        homeModel.getIndex(userId,this);
    }

    @Override
    public void DeleteNext(BaseBean bean) {
        homeView.DeleteNext(bean);
        homeView.hideProgress();
    }


    /**
     * Delete shares onFailure with getIndex, so a failed delete also reaches showLoadFailMsg.
     */
    public void  getDelete(String userId){
        homeView.showProgress();
        homeModel.getDelete(userId,this);
    }
}
