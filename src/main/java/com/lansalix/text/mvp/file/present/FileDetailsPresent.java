/*
 * Links a FileDetailsView to its model. Each public request method shows the progress indicator
 * and then starts a model call with this object as the callback. When the model answers, the
 * matching callback hides the progress and passes the data or error to the view, so each reply,
 * success or failure, ends with hideProgress.
 */
package com.lansalix.text.mvp.file.present;

import com.lansalix.text.bean.FileBean;
import com.lansalix.text.bean.UploadFileBean;
import com.lansalix.text.mvp.file.model.FileDetailsModel;
import com.lansalix.text.mvp.file.view.FileDetailsView;
import com.lansalix.text.mvp.me.present.IFileDetailsPresentImpl;

public class FileDetailsPresent implements IFileDetailsPresentImpl {


    /**
     * Created in the constructor, so the presenter can make requests as soon as it is built.
     */
    FileDetailsModel fileDetailsModel;
    FileDetailsView fileDetailsView;

    public FileDetailsPresent(FileDetailsView fileDetailsView) {
        this.fileDetailsView = fileDetailsView;
        this.fileDetailsModel = new FileDetailsModel();
    }

    @Override
    public void onSuccess(FileBean.FileListBean data) {
        fileDetailsView.hideProgress();
        fileDetailsView.newDatas(data);
    }

    @Override
    public void onFailure(Throwable data) {
        fileDetailsView.showLoadFailMsg(data);
        fileDetailsView.hideProgress();
    }

    public void getFileDetails(String record_id) {
        fileDetailsView.showProgress();
        // Passing this routes the reply back to onSuccess, onSuccess1 or onSuccess2 below, or to
        // onFailure.
        fileDetailsModel.getFileDetails(record_id, this);
    }

    public void getFileOrText(String id) {
        fileDetailsView.showProgress();
        fileDetailsModel.getFileOrText(id, this);
    }

    public void getFileOrWhile(String id) {
        fileDetailsView.showProgress();
        fileDetailsModel.getFileOrWhile(id, this);
    }


    @Override
    public void onSuccess1(UploadFileBean data) {
        fileDetailsView.hideProgress();
        fileDetailsView.onSuccess1(data);
    }

    @Override
    public void onSuccess2(UploadFileBean data) {
        fileDetailsView.hideProgress();
        fileDetailsView.onSuccess2(data);
    }
}
