/*
 * Home screen view: BaseView of HomeBean plus a callback for the delete result.
 */
package com.lansalix.text.mvp.home.view;

import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.HomeBean;

public interface HomView extends BaseView<HomeBean> {

    void DeleteNext(BaseBean bean);
}
