/*
 * Callbacks that FileLibraryModel calls: one per request result, plus a single failure callback
 * shared by all requests.
 */
package com.lansalix.text.mvp.file.present;

import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.FileBean;

public interface IFileLibraryPresentImpl {

    void onSuccess(FileBean data);

    void DeleteNext(BaseBean data);

    void RenameNext(BaseBean data);

    void TopNext(BaseBean data);

    void onFailure(Throwable data);

}
