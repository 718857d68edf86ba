package com.lansalix.text.ui;

import android.webkit.WebView;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;

/**
 * Shows the "title" extra and loads the "url" extra (an asset page or the help center) in a WebView.
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initData() {
        initTitle(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.help_web)).loadUrl(getIntent().getStringExtra("url"));
    }
}
