/*
 * Starts two HttpData requests, getRedactText and getReName, and reports their results to an
 * IRedactTextImpl. A plain result goes to onSuccess, a rename result goes to RenameNext, and any
 * error goes to onFailure.
 */
package com.lansalix.text.mvp.file.model;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.mvp.file.present.IRedactTextImpl;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class RedactTextModel {


    public void getRedactText(String record_id, final IRedactTextImpl iRedactText) {
        HttpData.getInstance().getRedactText(record_id, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iRedactText.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {

                iRedactText.onSuccess(baseBean);

            }
        });
    }

    /**
     * Calls the same HttpData.getReName as FileLibraryModel but reports to this listener's
     * RenameNext, so both presenters reach one endpoint through separate callbacks.
     */
    public void getReName(String user_id, final IRedactTextImpl listener) {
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


}
