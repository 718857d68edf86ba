package com.lansalix.text.mvp.file.present;

import com.lansalix.text.bean.FileBean;
import com.lansalix.text.bean.UploadFileBean;
import com.lansalix.text.mvp.file.model.FileDetailsModel;
import com.lansalix.text.mvp.file.view.FileDetailsView;
import com.lansalix.text.mvp.me.present.IFileDetailsPresentImpl;

/**
 * Presenter for file details. Every request first shows progress and every callback hides it, so
 * the indicator is cleared on success or failure of any of the three requests.
 */
public class FileDetailsPresent implements IFileDetailsPresentImpl {


    FileDetailsModel fileDetailsModel;
    FileDetailsView beamBaseView;

    public FileDetailsPresent(FileDetailsView beamBaseView) {
        this.beamBaseView = beamBaseView;
        this.fileDetailsModel = new FileDetailsModel();
    }

    /**
     * Progress is hidden before the view receives the data. onFailure is the reverse: it shows the
     * message first and then hides progress.
     */
    @Override
    public void onSuccess(FileBean.FileListBean data) {
        beamBaseView.hideProgress();
        beamBaseView.newDatas(data);
    }

    @Override
    public void onFailure(Throwable data) {
        beamBaseView.showLoadFailMsg(data);
        beamBaseView.hideProgress();
    }

    /**
     * Passes itself as the listener, so responses return through onSuccess, onSuccess1, onSuccess2
     * or onFailure.
     */
    public void getFileDetails(String record_id) {
        beamBaseView.showProgress();
        fileDetailsModel.getFileDetails(record_id, this);
    }

    public void getFileOrText(String id) {
        beamBaseView.showProgress();
        fileDetailsModel.getFileOrText(id, this);
    }

    public void getFileOrWhile(String id) {
        beamBaseView.showProgress();
        fileDetailsModel.getFileOrWhile(id, this);
    }


    @Override
    public void onSuccess1(UploadFileBean data) {
        beamBaseView.hideProgress();
        beamBaseView.onSuccess1(data);
    }

    @Override
    public void onSuccess2(UploadFileBean data) {
        beamBaseView.hideProgress();
        beamBaseView.onSuccess2(data);
    }
}
