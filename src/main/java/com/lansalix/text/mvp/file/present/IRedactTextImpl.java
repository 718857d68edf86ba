/*
 * Adds a rename result callback to the generic BaseBean load listener's success and failure
 * methods.
 */
package com.lansalix.text.mvp.file.present;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.BaseBean;

public interface IRedactTextImpl extends OnLoadDataListListener<BaseBean> {

    void RenameNext(BaseBean data);
}
