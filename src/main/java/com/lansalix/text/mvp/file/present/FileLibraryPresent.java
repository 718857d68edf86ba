/*
 * Presenter for a FileLibraryView. Each of the four request methods shows progress and hands
 * itself to the model as the callback. Each callback passes the result to the view method of the
 * same name before hiding progress, so the view handles data while the indicator is still showing.
 */
package com.lansalix.text.mvp.file.present;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.FileBean;
import com.lansalix.text.mvp.file.model.FileLibraryModel;
import com.lansalix.text.mvp.file.view.FileLibraryView;

public class FileLibraryPresent implements IFileLibraryPresentImpl {


    FileLibraryModel fileLibraryModel;
    FileLibraryView fileLibraryView;

    public FileLibraryPresent(FileLibraryView fileLibraryView) {
        this.fileLibraryView = fileLibraryView;
        this.fileLibraryModel = new FileLibraryModel();
    }

    @Override
    public void onSuccess(FileBean data) {
        fileLibraryView.newDatas(data);
        fileLibraryView.hideProgress();
    }

    @Override
    public void onFailure(Throwable data) {
        fileLibraryView.showLoadFailMsg(data);
        fileLibraryView.hideProgress();
    }

    /**
     * Delete, rename and top results all arrive as BaseBean and are kept apart only by having
     * separate callbacks.
     */
    @Override
    public void DeleteNext(BaseBean data) {
        fileLibraryView.DeleteNext(data);
        fileLibraryView.hideProgress();
    }

    @Override
    public void RenameNext(BaseBean data) {
        fileLibraryView.RenameNext(data);
        fileLibraryView.hideProgress();
    }

    @Override
    public void TopNext(BaseBean data) {
        fileLibraryView.TopNext(data);
        fileLibraryView.hideProgress();
    }

    /**
     * Each request calls showProgress and each reply calls hideProgress once, with no count of how
     * many requests are in flight.
     */
    public void getDelete(String user_id) {
        fileLibraryView.showProgress();
        fileLibraryModel.getDelete(user_id, this);
    }

    public void getReName(String user_id) {
        fileLibraryView.showProgress();
        fileLibraryModel.getReName(user_id, this);
    }

    public void getFileTop(String user_id) {
        fileLibraryView.showProgress();
        fileLibraryModel.getFileTop(user_id, this);
    }

    public void getFileLibrary(String user_id) {
        fileLibraryView.showProgress();
        fileLibraryModel.getFileLibrary(user_id, this);
    }
}
