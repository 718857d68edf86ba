package com.lansalix.text.ui.me;

import android.widget.TextView;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;

/**
 * Contact screen: the service QQ ("qq" extra) and the business contact ("business" extra).
 */
public class RelationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    protected void initData() {
        initTitle("联系我们");
        ((TextView) findViewById(R.id.relation_qq_tv)).setText("客服QQ：" + getIntent().getStringExtra("qq"));
        ((TextView) findViewById(R.id.relation_business_tv)).setText("商务合作：" + getIntent().getStringExtra("business"));
    }
}
