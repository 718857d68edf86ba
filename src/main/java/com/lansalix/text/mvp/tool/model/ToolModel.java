/*
 * Loads the tool list. getTool forwards the request string to HttpData.getTool and turns the
 * Observer's onNext and onError into the listener's onSuccess and onFailure, ignoring onCompleted.
 */
package com.lansalix.text.mvp.tool.model;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.ToolBean;
import com.lansalix.text.netdata.httpdata.HttpData;

import rx.Observer;

public class ToolModel {

    public void getTool(String path, final OnLoadDataListListener<ToolBean> listListener){
        HttpData.getInstance().getTool(path,new Observer<ToolBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listListener.onFailure(e);
            }

            @Override
            public void onNext(ToolBean toolBean) {
                listListener.onSuccess(toolBean);
            }
        });
    }
}
