/*
 * View contract for file details: BaseView delivers a FileBean.FileListBean, and two extra
 * callbacks each receive an UploadFileBean.
 */
package com.lansalix.text.mvp.file.view;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.FileBean;
import com.lansalix.text.bean.UploadFileBean;

public interface FileDetailsView extends BaseView<FileBean.FileListBean> {
    void onSuccess1(UploadFileBean uploadFileBean);
    void onSuccess2(UploadFileBean uploadFileBean);
}
