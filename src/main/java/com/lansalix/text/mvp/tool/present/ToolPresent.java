/*
 * Presenter for the tool list. getTool shows progress and asks ToolModel to load; ToolModel calls
 * back onSuccess or onFailure, and each of these hides progress before passing the ToolBean or the
 * error to the BaseView.
 */
package com.lansalix.text.mvp.tool.present;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.ToolBean;
import com.lansalix.text.mvp.tool.model.ToolModel;

public class ToolPresent implements OnLoadDataListListener<ToolBean> {

    BaseView<ToolBean> beanBaseView;
    ToolModel toolModel;

    public ToolPresent(BaseView<ToolBean> beanBaseView) {
        this.beanBaseView = beanBaseView;
        toolModel = new ToolModel();
    }

    @Override
    public void onSuccess(ToolBean objects) {
        beanBaseView.hideProgress();
        beanBaseView.newDatas(objects);
    }

    /**
     * Errors include ApiException for a non-200 server code.
     */
    @Override
    public void onFailure(Throwable t) {
        beanBaseView.hideProgress();
        beanBaseView.showLoadFailMsg(t);
    }
    public void getTool(String path) {
        beanBaseView.showProgress();
        toolModel.getTool(path,this);
    }
}
