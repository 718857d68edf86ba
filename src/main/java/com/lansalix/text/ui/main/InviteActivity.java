/*
 * Share-invite screen: initData sets the title bar and reads the title, doc and url extras given
 * by the caller, and the link button forwards all three to ShareActivity. The poster button opens
 * ShareActivity with no extras, and the back button finishes the activity.
 */
package com.lansalix.text.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.ui.ShareActivity;

public class InviteActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    private String doc;
    private String title;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {
        mTitle.setText("分享给好友");
        // getStringExtra yields null for any extra the caller did not put, and such nulls are
        // passed on unchanged by the link button.
        title = getIntent().getStringExtra("title");
        doc = getIntent().getStringExtra("doc");
        url = getIntent().getStringExtra("url");
    }


    @OnClick({R.id.title_layout_back, R.id.share_link_iv, R.id.share_poster_iv})
    void OnClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.share_link_iv:
                intent.setClass(this, ShareActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("doc", doc);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.share_poster_iv:
                intent.setClass(this, ShareActivity.class);
                startActivity(intent);
                break;
        }
    }
}
