/*
 * Callback contract that InterpretModel reports into; InterpretPresent implements it and forwards
 * each result to InterpretView.
 */
package com.lansalix.text.mvp.tool.present;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.TranslaterListBean;

public interface IInterpretPresentImpl {
    void onSuccess(TranslaterListBean objects);

    void onFileStarSuccess(BaseBean objects);

    void onClearSuccess(BaseBean objects);

    void onFailure(Throwable t);
}
