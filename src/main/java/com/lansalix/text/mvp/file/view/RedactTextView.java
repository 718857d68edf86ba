package com.lansalix.text.mvp.file.view;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.BaseBean;

/**
 * View contract that extends BaseView of BaseBean with one extra rename-result callback.
 */
public interface RedactTextView extends BaseView<BaseBean> {

    void RenameNext(BaseBean baseBean);

}
