/*
 * Listener contract for file details: FileListBean success and failure, plus two upload callbacks
 * matching FileDetailsView's onSuccess1 and onSuccess2.
 */
package com.lansalix.text.mvp.me.present;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.FileBean;
import com.lansalix.text.bean.UploadFileBean;

public interface IFileDetailsPresentImpl extends OnLoadDataListListener<FileBean.FileListBean> {

    void  onSuccess1(UploadFileBean uploadFileBean);

    void  onSuccess2(UploadFileBean uploadFileBean);
}
