/*
 * Presenter for the personal page: getIndex shows progress and asks MeModel, whose callbacks here
 * hide progress and then pass the MeBean or error to the view.
 */
package com.lansalix.text.mvp.me.present;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.MeBean;
import com.lansalix.text.mvp.me.model.MeModel;

public class MePresent implements OnLoadDataListListener<MeBean>{
    BaseView<MeBean> beanBaseView;
    MeModel meModel;

    public MePresent(BaseView<MeBean> beanBaseView){
        this.beanBaseView = beanBaseView;
        meModel = new MeModel();
    }

    /**
     * Progress is hidden before the view gets the data, the reverse of the order in the home and
     * splash presenters.
     */
    @Override
    public void onSuccess(MeBean meBean) {
        beanBaseView.hideProgress();
        beanBaseView.newDatas(meBean);
    }

    @Override
    public void onFailure(Throwable e) {
        beanBaseView.hideProgress();
        beanBaseView.showLoadFailMsg(e);
    }

    public void getIndex(String userId){
        beanBaseView.showProgress();
        meModel.MyIndex(userId,this);
    }
}
