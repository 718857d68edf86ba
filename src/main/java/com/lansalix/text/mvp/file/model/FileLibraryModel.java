/*
 * Wraps four HttpData requests (getFileLibrary, getDeleteFile, getReName and getFileTop) for one
 * presenter, each keyed by a single string argument. Each Observer passes onNext to its own
 * presenter callback and any error to the shared onFailure, and ignores onCompleted.
 */
package com.lansalix.text.mvp.file.model;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.FileBean;
import com.lansalix.text.mvp.file.present.IFileLibraryPresentImpl;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class FileLibraryModel {


    public void getFileLibrary(String user_id, final IFileLibraryPresentImpl iFileLibraryPresent) {
        HttpData.getInstance().getFileLibrary(user_id, new Observer<FileBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iFileLibraryPresent.onFailure(e);
            }

            @Override
            public void onNext(FileBean fileBean) {

                iFileLibraryPresent.onSuccess(fileBean);

            }
        });
    }

    /**
     * The three BaseBean requests share a result type, so they are told apart only by the callback
     * their onNext calls: DeleteNext, RenameNext or TopNext.
     */
    public void getDelete(String user_id, final IFileLibraryPresentImpl listener) {
        HttpData.getInstance().getDeleteFile(user_id, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            // Errors from all four requests land in the same onFailure, which is not told which
            // request failed.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {

                listener.DeleteNext(baseBean);

            }
        });
    }

    /**
     * The argument goes unchanged to HttpData.getReName, whatever its name says it holds;
     * RedactTextModel makes the same call but reports to a different listener.
     */
    public void getReName(String user_id, final IFileLibraryPresentImpl listener) {
        HttpData.getInstance().getReName(user_id, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {

                listener.RenameNext(baseBean);

            }
        });
    }

    public void getFileTop(String user_id, final IFileLibraryPresentImpl listener) {
        HttpData.getInstance().getFileTop(user_id, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {

                listener.TopNext(baseBean);

            }
        });
    }
}
