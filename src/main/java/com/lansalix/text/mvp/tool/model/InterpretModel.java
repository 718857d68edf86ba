/*
 * Adapts three HttpData requests to an IInterpretPresentImpl callback. Each method passes the
 * caller's request string to HttpData and wraps the RxJava Observer so that onNext goes to a
 * success callback specific to that call and onError goes to the shared onFailure. Because the
 * three requests share onFailure, the presenter cannot tell which one failed. onCompleted does
 * nothing, because the single result has already been handed over in onNext.
 */
package com.lansalix.text.mvp.tool.model;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.TranslaterListBean;
import com.lansalix.text.mvp.tool.present.IInterpretPresentImpl;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class InterpretModel {

    /**
     * Delivers the TranslaterListBean to the generic onSuccess.
     */
    public void getTranslateList(String path, final IInterpretPresentImpl iInterpretPresent){
        HttpData.getInstance().getTranslateList(path,new Observer<TranslaterListBean>() {
            @Override
            public void onCompleted() {

            }

            // Also receives the ApiException that HttpData raises when the server code is not 200.
            @Override
            public void onError(Throwable e) {
                iInterpretPresent.onFailure(e);
            }

            @Override
            public void onNext(TranslaterListBean translaterListBean) {
                iInterpretPresent.onSuccess(translaterListBean);
            }
        });
    }

    /**
     * Success goes to onFileStarSuccess rather than onSuccess, since a bare BaseBean alone would
     * not tell the presenter which request it answers.
     */
    public void getFileStar(String path, final IInterpretPresentImpl iInterpretPresent){
        HttpData.getInstance().getFileStar(path,new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iInterpretPresent.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                iInterpretPresent.onFileStarSuccess(baseBean);
            }
        });
    }
    /**
     * Routed to onClearSuccess for the same reason, so the view can react to a clear separately
     * from a star.
     */
    public void getClear(String path, final IInterpretPresentImpl iInterpretPresent){
        HttpData.getInstance().getClear(path,new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iInterpretPresent.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                iInterpretPresent.onClearSuccess(baseBean);
            }
        });
    }
}
