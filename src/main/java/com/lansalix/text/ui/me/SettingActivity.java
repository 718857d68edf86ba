package com.lansalix.text.ui.me;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;

/**
 * Opens with its title; the code gives this screen nothing more to do yet.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initData() {
        initTitle("设置");
    }
}
