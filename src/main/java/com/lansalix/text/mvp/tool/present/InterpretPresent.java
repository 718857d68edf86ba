/*
 * Connects InterpretView to InterpretModel. Each request method shows progress and then hands this
 * presenter to the model as the callback. Every callback hides progress before forwarding the
 * result or error to the view. The three requests share one progress indicator and one onFailure,
 * so if calls overlap, the first to finish calls hideProgress even while another is still pending.
 */
package com.lansalix.text.mvp.tool.present;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.TranslaterListBean;
import com.lansalix.text.mvp.tool.model.InterpretModel;
import com.lansalix.text.mvp.tool.view.InterpretView;

public class InterpretPresent implements IInterpretPresentImpl {

    InterpretView interpretView;
    InterpretModel interpretModel;

    /**
     * Each presenter creates its own InterpretModel; the view reference is kept for every later
     * callback.
     */
    public InterpretPresent(InterpretView interpretView) {
        this.interpretView = interpretView;
        interpretModel = new InterpretModel();
    }

    @Override
    public void onFileStarSuccess(BaseBean objects) {
        interpretView.hideProgress();
        interpretView.onFileStarSuccess(objects);
    }

    @Override
    public void onClearSuccess(BaseBean objects) {
        interpretView.hideProgress();
        interpretView.onClearSuccess(objects);
    }

    @Override
    public void onSuccess(TranslaterListBean objects) {
        interpretView.hideProgress();
        interpretView.newDatas(objects);
    }

    /**
     * Reached for network errors and for ApiException from HttpData when the server code is not
     * 200, whichever of the three requests failed.
     */
    @Override
    public void onFailure(Throwable t) {
        interpretView.hideProgress();
        interpretView.showLoadFailMsg(t);
    }
    /**
     * showProgress runs before the request starts, so the hideProgress in the later callback
     * closes it.
     */
    public void getTranslateList(String path) {
        interpretView.showProgress();
        interpretModel.getTranslateList(path,this);
    }
    public void getFileStar(String path) {
        interpretView.showProgress();
        interpretModel.getFileStar(path,this);
    }
    public void getClear(String path) {
        interpretView.showProgress();
        interpretModel.getClear(path,this);
    }
}
