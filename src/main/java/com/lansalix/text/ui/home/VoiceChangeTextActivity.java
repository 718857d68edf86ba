/*
 * Saves the text in the edit box as a new file in the user's library through FilePresent. The
 * result comes back through the BaseView callbacks: on success a tip shows and the screen closes;
 * on failure only a tip shows, so the text stays for a retry.
 */
package com.lansalix.text.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.mvp.file.present.FilePresent;
import com.lansalix.text.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The transcribed text, saved as a new file of the user's library.
 */
public class VoiceChangeTextActivity extends BaseActivity implements BaseView<BaseBean> {
    FilePresent filePresent;
    EditText mText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_change_text;
    }

    @Override
    protected void initData() {
        initTitle("语音转写");
        filePresent = new FilePresent(this);
        mText = findViewById(R.id.voice_text_et);
        findViewById(R.id.voice_save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box gets a tip and no request.
                if (TextUtils.isEmpty(mText.getText().toString())) {
                    ToastUtil.showTip("没有可保存的文字");
                    return;
                }
                Map<String, Object> map = ParamUtil.userMap(VoiceChangeTextActivity.this);
                // The name is a fixed prefix plus a 14-digit local time down to the second, so
                // saves made in different seconds get different names.
                map.put("fileName", "语音转写" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
                map.put("content", mText.getText().toString());
                filePresent.getFile(ParamUtil.getParam(map));
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(BaseBean data) {
        ToastUtil.showTip("已保存到文件库");
        // The screen closes only after the server confirms the save.
        finish();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        ToastUtil.showTip("保存失败，请重试");
    }
}
