/*
 * Requests the tool list once when the screen opens and shows each tool's name in list_lv. No row
 * click handling is set here.
 */
package com.lansalix.text.ui.tool;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.base.BaseView;
import com.lansalix.text.bean.ToolBean;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.mvp.tool.present.ToolPresent;
import com.lansalix.text.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tools by name.
 */
public class ToolActivity extends BaseActivity implements BaseView<ToolBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    protected void initData() {
        initTitle("实用工具");
        // The presenter is not kept in a field; only this one request is made.
        new ToolPresent(this).getTool(ParamUtil.getParam(ParamUtil.userMap(this)));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(ToolBean data) {
        List<String> names = new ArrayList<>();
        // Rows follow the order of the server's list.
        for (ToolBean.ToolListBean tool : data.getToolList()) {
            names.add(tool.getName());
        }
        ((ListView) findViewById(R.id.list_lv)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Every failure shows the same network tip.
        ToastUtil.showTip("网络连接失败，请重试");
    }
}
