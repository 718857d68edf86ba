package com.lansalix.text.mvp.file.present;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.mvp.file.model.FileMode;

/**
 * Presenter for FileMode.getFile. It shows progress, forwards the BaseBean or the Throwable to the
 * view, and hides progress in either case.
 */
public class FilePresent implements OnLoadDataListListener<BaseBean> {


    FileMode splashModel;
    BaseView<BaseBean> splashView;

    public FilePresent(BaseView<BaseBean> view) {
        this.splashView = view;
        this.splashModel = new FileMode();
    }

    @Override
    public void onSuccess(BaseBean data) {
        splashView.newDatas(data);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable data) {
        splashView.showLoadFailMsg(data);
        splashView.hideProgress();
    }

    public void getFile(String data) {
        splashView.showProgress();
        splashModel.getFile(data, this);
    }


}
