/*
 * Generic presenter pairing any BaseView of BaseBean with FileMode. getFile shows progress and
 * starts the request, and the listener callbacks pass the result or error to the view before
 * hiding progress.
 */
package com.lansalix.text.mvp.file.present;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.mvp.file.model.FileMode;

public class FilePresent implements OnLoadDataListListener<BaseBean> {


    FileMode fileMode;
    BaseView<BaseBean> fileView;

    /**
     * The model is built here, so the caller supplies only the view.
     */
    public FilePresent(BaseView<BaseBean> view) {
        this.fileView = view;
        this.fileMode = new FileMode();
    }

    @Override
    public void onSuccess(BaseBean data) {
        fileView.newDatas(data);
        fileView.hideProgress();
    }

    @Override
    public void onFailure(Throwable data) {
        fileView.showLoadFailMsg(data);
        fileView.hideProgress();
    }

    public void getFile(String data) {
        fileView.showProgress();
        fileMode.getFile(data, this);
    }


}
