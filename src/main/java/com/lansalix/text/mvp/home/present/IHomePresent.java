/*
 * Listener the home model reports to: HomeBean success and failure, plus a separate delete result.
 */
package com.lansalix.text.mvp.home.present;

import com.lansalix.text.base.OnLoadDataListListener;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.HomeBean;

public interface IHomePresent extends OnLoadDataListListener<HomeBean> {

    void DeleteNext(BaseBean bean);
}
