// Stand-in for the QQ SDK (not served by any registry): the listener its calls answer.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
