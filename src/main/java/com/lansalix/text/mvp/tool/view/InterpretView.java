/*
 * Receives InterpretPresent's calls: showProgress for each request, then hideProgress followed by
 * the matching result method or by showLoadFailMsg.
 */
package com.lansalix.text.mvp.tool.view;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.TranslaterListBean;

public interface InterpretView{
    void showProgress();

    void hideProgress();

    void newDatas(TranslaterListBean objects);

    void onClearSuccess(BaseBean objects);

    void onFileStarSuccess(BaseBean objects);

    void showLoadFailMsg(Throwable t);
}
