/*
 * Starts three network requests keyed by a record id through the HttpData singleton and sends each
 * outcome to the same presenter callback interface. Each request gets its own Observer. Its onNext
 * passes the parsed bean to a result-specific callback (onSuccess, onSuccess1 or onSuccess2), its
 * onError passes the throwable to the shared onFailure, and its onCompleted does nothing.
 */
package com.lansalix.text.mvp.file.model;

import com.lansalix.text.bean.FileBean;
import com.lansalix.text.bean.UploadFileBean;
import com.lansalix.text.mvp.me.present.IFileDetailsPresentImpl;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class FileDetailsModel {


    public void getFileDetails(String record_id, final IFileDetailsPresentImpl onLoadDataListListener) {
        // Completion is ignored, so the presenter learns that a request has ended only through
        // onNext or onError.
        HttpData.getInstance().getFileDetails(record_id, new Observer<FileBean.FileListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onLoadDataListListener.onFailure(e);
            }

            @Override
            public void onNext(FileBean.FileListBean fileListBean) {
                onLoadDataListListener.onSuccess(fileListBean);
            }
        });
    }

    public void getFileOrText(String record_id, final IFileDetailsPresentImpl iFileDetailsPresent) {
        HttpData.getInstance().getFileOrText(record_id, new Observer<UploadFileBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iFileDetailsPresent.onFailure(e);
            }

            @Override
            public void onNext(UploadFileBean uploadFileBean) {

                // Routed to onSuccess1 so the presenter can tell this response apart from the
                // getFileOrWhile one, which carries the same bean type but goes to onSuccess2.
                iFileDetailsPresent.onSuccess1(uploadFileBean);

            }
        });

    }

    public void getFileOrWhile(String record_id, final IFileDetailsPresentImpl iFileDetailsPresent) {
        HttpData.getInstance().getFileOrWhile(record_id, new Observer<UploadFileBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iFileDetailsPresent.onFailure(e);
            }

            @Override
            public void onNext(UploadFileBean uploadFileBean) {

                iFileDetailsPresent.onSuccess2(uploadFileBean);

            }
        });

    }
}
