/*
 * Presenter for a RedactTextView. Each request shows progress and starts a RedactTextModel call
 * with this object as the callback. On reply it hides progress first and then hands the data or
 * the error to the view.
 */
package com.lansalix.text.mvp.file.present;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.mvp.file.model.RedactTextModel;
import com.lansalix.text.mvp.file.view.RedactTextView;

public class RedactTextPresent implements IRedactTextImpl {


    RedactTextModel redactTextModel;
    RedactTextView redactTextView;

    public RedactTextPresent(RedactTextView redactTextView) {
        this.redactTextView = redactTextView;
        this.redactTextModel = new RedactTextModel();
    }


    @Override
    public void RenameNext(BaseBean data) {
        // Unlike FileLibraryPresent, progress is hidden before the view sees the result, so the
        // view's handler runs after the indicator is already gone.
        redactTextView.hideProgress();
        redactTextView.RenameNext(data);
    }

    @Override
    public void onSuccess(BaseBean data) {
        redactTextView.hideProgress();
        redactTextView.newDatas(data);
    }

    @Override
    public void onFailure(Throwable data) {
        redactTextView.hideProgress();
        redactTextView.showLoadFailMsg(data);
    }

    public void getRedactText(String data) {
        redactTextView.showProgress();
        redactTextModel.getRedactText(data, this);
    }

    public void getReName(String user_id) {
        redactTextView.showProgress();
        redactTextModel.getReName(user_id, this);
    }
}
