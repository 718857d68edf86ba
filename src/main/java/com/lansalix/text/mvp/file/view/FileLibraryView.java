/*
 * View callbacks for a file list screen: progress show and hide, load failures, a FileBean list,
 * and separate rename, top and delete results that each carry a BaseBean.
 */
package com.lansalix.text.mvp.file.view;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.FileBean;

public interface FileLibraryView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(Throwable e);

    void newDatas(FileBean fileBean);

    void RenameNext(BaseBean baseBean);

    void TopNext(BaseBean baseBean);

    void DeleteNext(BaseBean baseBean);
}
