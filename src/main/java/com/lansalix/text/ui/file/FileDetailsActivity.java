/*
 * File detail screen driven by FileDetailsPresent. onResume asks for the file each time the screen
 * comes forward, newDatas stores and shows it, and export results arrive through onSuccess1 or
 * onSuccess2. Every request sends the parameters built by fileParam. The edit button waits until a
 * file has arrived, and coming back from RedactTextActivity reloads the text through onResume.
 */
package com.lansalix.text.ui.file;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.bean.FileBean;
import com.lansalix.text.bean.UploadFileBean;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.mvp.file.present.FileDetailsPresent;
import com.lansalix.text.mvp.file.view.FileDetailsView;
import com.lansalix.text.util.ToastUtil;

import java.util.Map;

/**
 * One file ("id" extra): its name and text. Export asks for the file and then for its result until
 * it is ready, and shows its link; edit opens RedactTextActivity.
 */
public class FileDetailsActivity extends BaseActivity implements FileDetailsView {
    FileDetailsPresent fileDetailsPresent;
    /**
     * Null until newDatas runs; the edit button does nothing until then.
     */
    FileBean.FileListBean file;
    TextView mName, mContent, mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_details;
    }

    @Override
    protected void initData() {
        initTitle("文件详情");
        fileDetailsPresent = new FileDetailsPresent(this);
        mName = findViewById(R.id.file_name_tv);
        mContent = findViewById(R.id.file_content_tv);
        mUrl = findViewById(R.id.file_url_tv);
        findViewById(R.id.file_export_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileDetailsPresent.getFileOrText(fileParam());
            }
        });
        findViewById(R.id.file_edit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file == null) {
                    return;
                }
                Intent intent = new Intent(FileDetailsActivity.this, RedactTextActivity.class);
                intent.putExtra("id", file.getId());
                intent.putExtra("fileName", file.getFileName());
                intent.putExtra("content", file.getContent());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        fileDetailsPresent.getFileDetails(fileParam());
    }

    private String fileParam() {
        Map<String, Object> map = ParamUtil.userMap(this);
        // Falls back to 0 when the extra is missing.
        map.put("id", getIntent().getIntExtra("id", 0));
        // Built anew for each request, so the polling below sends the same parameters every
        // second.
        return ParamUtil.getParam(map);
    }

    /**
     * Left empty, so this screen shows no progress indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(FileBean.FileListBean data) {
        file = data;
        mName.setText(data.getFileName());
        mContent.setText(data.getContent());
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Shows the error's message, for example an ApiException's server msg.
        ToastUtil.showTip(e.getMessage());
    }

    @Override
    public void onSuccess1(UploadFileBean uploadFileBean) {
        // Both export callbacks share the ready check in onSuccess2.
        onSuccess2(uploadFileBean);
    }

    /**
     * Asks again a second later until the exported file is ready.
     */
    @Override
    public void onSuccess2(UploadFileBean uploadFileBean) {
        if (uploadFileBean.getStatus() == 1) {
            mUrl.setText(uploadFileBean.getUrl());
            return;
        }
        // Not ready yet: for example, status 0 at the tap sends another request about 1000 ms
        // later; posting on mUrl runs it on the main thread, and an answer with status 1 then
        // fills mUrl.
        mUrl.postDelayed(new Runnable() {
            @Override
            public void run() {
                fileDetailsPresent.getFileOrWhile(fileParam());
            }
        }, 1000);
    }
}
