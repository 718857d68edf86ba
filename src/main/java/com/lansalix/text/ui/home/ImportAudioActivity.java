package com.lansalix.text.ui.home;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;

/**
 * Opens with its title; the code gives this screen nothing more to do yet.
 */
public class ImportAudioActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initData() {
        initTitle("导入音频");
    }
}
