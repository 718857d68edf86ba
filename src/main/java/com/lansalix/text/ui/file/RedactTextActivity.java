/*
 * Edit screen fed by the extras FileDetailsActivity sends: the fields start with the file's name
 * and text, and each button sends its own request through RedactTextPresent. newDatas shows a
 * success toast and closes the screen, while RenameNext only shows a toast and leaves it open.
 */
package com.lansalix.text.ui.file;

import android.view.View;
import android.widget.EditText;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.mvp.file.present.RedactTextPresent;
import com.lansalix.text.mvp.file.view.RedactTextView;
import com.lansalix.text.util.ToastUtil;

import java.util.Map;

/**
 * Edits one file ("id", "fileName" and "content" extras): save its text, or rename it.
 */
public class RedactTextActivity extends BaseActivity implements RedactTextView {
    RedactTextPresent redactTextPresent;
    EditText mName, mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redact_text;
    }

    @Override
    protected void initData() {
        initTitle("编辑文本");
        redactTextPresent = new RedactTextPresent(this);
        mName = findViewById(R.id.redact_name_et);
        mContent = findViewById(R.id.redact_content_et);
        mName.setText(getIntent().getStringExtra("fileName"));
        mContent.setText(getIntent().getStringExtra("content"));
        findViewById(R.id.redact_save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save sends only the id and the new content, not the name.
                Map<String, Object> map = fileMap();
                map.put("content", mContent.getText().toString());
                redactTextPresent.getRedactText(ParamUtil.getParam(map));
            }
        });
        findViewById(R.id.redact_rename_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rename sends only the id and the edited name; each button takes a fresh map, so
                // the two never mix.
                Map<String, Object> map = fileMap();
                map.put("fileName", mName.getText().toString());
                redactTextPresent.getReName(ParamUtil.getParam(map));
            }
        });
    }

    private Map<String, Object> fileMap() {
        Map<String, Object> map = ParamUtil.userMap(this);
        // 0 when the extra is missing.
        map.put("id", getIntent().getIntExtra("id", 0));
        return map;
    }

    /**
     * Left empty, so no progress is shown.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(BaseBean data) {
        ToastUtil.showTip("保存成功");
        // When this screen was opened from FileDetailsActivity, closing returns there, and its
        // onResume reloads the file.
        finish();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Toasts the error's message; nothing is retried.
        ToastUtil.showTip(e.getMessage());
    }

    @Override
    public void RenameNext(BaseBean baseBean) {
        ToastUtil.showTip("重命名成功");
    }
}
