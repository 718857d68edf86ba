// Stand-in for the QQ SDK's profile request (a sign-in service, not rebuilt): it answers at once with
// the profile of the token's user, in the fields the real service names.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token.getAccessToken() == null) {
            listener.onError(new UiError(-1, "not signed in", null));
            return;
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put("nickname", "QQ" + token.getOpenId().substring(0, 6));
            profile.put("figureurl_qq_2", "");
            profile.put("figureurl_2", "");
            profile.put("gender", "男");
            listener.onComplete(profile);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
    }
}
