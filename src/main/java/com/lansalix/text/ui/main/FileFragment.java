/*
 * Loads the user's file list each time the fragment resumes or becomes visible again, keeps it in
 * files, and shows each name with a marker for pinned files. A guest (stored user id "0") gets an
 * empty list and no request. A long press opens a dialog menu that sends a rename, pin-toggle or
 * delete request for that file. Each success callback loads the whole list again instead of
 * changing it locally. Row positions index straight into files, because showList builds the rows
 * in list order.
 */
package com.lansalix.text.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.text.R;
import com.lansalix.text.adapter.DialogAdapter;
import com.lansalix.text.base.BaseFragment;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.FileBean;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.help.SharedPreferenceHelper;
import com.lansalix.text.mvp.file.present.FileLibraryPresent;
import com.lansalix.text.mvp.file.view.FileLibraryView;
import com.lansalix.text.ui.file.FileDetailsActivity;
import com.lansalix.text.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Files tab: the user's files as the server orders them (pinned first). A tap opens a file; a long
 * press offers rename, pin and delete, after each of which the list is loaded again.
 */
public class FileFragment extends BaseFragment implements FileLibraryView {
    FileLibraryPresent fileLibraryPresent;
    ListView mList;
    /**
     * Row i of the list view is files[i]; both click handlers index into it by position.
     */
    List<FileBean.FileListBean> files = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    protected void initData() {
        fileLibraryPresent = new FileLibraryPresent(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title_tv_title)).setText("文件库");
        // The tab hides the back button of its shared title layout.
        view.findViewById(R.id.title_layout_back).setVisibility(View.GONE);
        mList = view.findViewById(R.id.list_lv);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), FileDetailsActivity.class);
                // Passes the file's id under the key "id".
                intent.putExtra("id", files.get(position).getId());
                startActivity(intent);
            }
        });
        mList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                showMenu(files.get(position));
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload runs on each resume so changes made on other screens show up.
        getFileLibrary();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs with show and hide does not resume the fragment, so becoming visible also
        // reloads.
        if (!hidden) {
            getFileLibrary();
        }
    }


    /**
     * Shared by pin, delete and rename: the user parameters plus this file's id.
     */
    private Map<String, Object> fileMap(FileBean.FileListBean file) {
        Map<String, Object> map = ParamUtil.userMap(getActivity());
        map.put("id", file.getId());
        return map;
    }

    /**
     * Guests have no files, so they get no request.
     */
    private void getFileLibrary() {
        if (SharedPreferenceHelper.getUerID(getActivity()).equals("0")) {
            // Clears the list so files shown earlier do not stay on screen for a guest.
            files = new ArrayList<>();
            showList();
            return;
        }
        fileLibraryPresent.getFileLibrary(ParamUtil.getParam(ParamUtil.userMap(getActivity())));
    }

    private void showMenu(final FileBean.FileListBean file) {
        final Dialog dialog = new Dialog(getActivity());
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DialogAdapter adapter = new DialogAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The order of the items fixes the switch cases below: 0 rename, 1 pin toggle, 2 delete.
        // The middle label reads unpin when isTop is 1.
        adapter.loadData(Arrays.asList("重命名", file.getIsTop() == 1 ? "取消置顶" : "置顶", "删除"));
        adapter.setOnItemClickListener(new DialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int postion) {
                // The menu closes before the chosen action starts, so the rename dialog does not
                // open over it.
                dialog.dismiss();
                switch (postion) {
                    case 0:
                        showRename(file);
                        break;
                    case 1:
                        // Pin and unpin send the same request with only the id; the code sends no
                        // current pin state.
                        fileLibraryPresent.getFileTop(ParamUtil.getParam(fileMap(file)));
                        break;
                    case 2:
                        fileLibraryPresent.getDelete(ParamUtil.getParam(fileMap(file)));
                        break;
                }
            }
        });
        dialog.setContentView(recyclerView);
        dialog.show();
    }

    private void showRename(final FileBean.FileListBean file) {
        final EditText name = new EditText(getActivity());
        // Starts with the current name, so the user edits it rather than retyping it.
        name.setText(file.getFileName());
        new AlertDialog.Builder(getActivity()).setTitle("重命名").setView(name)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> map = fileMap(file);
                        // The name is sent exactly as typed.
                        map.put("fileName", name.getText().toString());
                        fileLibraryPresent.getReName(ParamUtil.getParam(map));
                    }
                }).show();
    }

    private void showList() {
        List<String> names = new ArrayList<>();
        for (FileBean.FileListBean file : files) {
            // A pinned file "a" shows as "[置顶] a"; the prefix appears only when isTop is 1.
            names.add((file.getIsTop() == 1 ? "[置顶] " : "") + file.getFileName());
        }
        mList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        ToastUtil.showTip("网络连接失败，请重试");
    }

    @Override
    public void newDatas(FileBean fileBean) {
        // Replaces the whole list; the old rows are dropped with the new adapter.
        files = fileBean.getFileList();
        showList();
    }

    @Override
    public void RenameNext(BaseBean baseBean) {
        // Each of the three success callbacks reloads the list instead of editing it in place.
        getFileLibrary();
    }

    @Override
    public void TopNext(BaseBean baseBean) {
        getFileLibrary();
    }

    @Override
    public void DeleteNext(BaseBean baseBean) {
        getFileLibrary();
    }
}
