/*
 * Sends the typed text and the chosen target language as a translate request, then stores the
 * returned list in translations and draws each entry as a plain text row. The list field, the rows
 * and the tap positions all share one order, because showList builds row i from translations[i]. A
 * tap sends a star request for that row's id and records the row in starPosition. When the request
 * succeeds, the local star flag is flipped and the rows are redrawn, without loading again. A
 * clear request that succeeds empties the local list.
 */
package com.lansalix.text.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.TranslaterListBean;
import com.lansalix.text.constant.ParamUtil;
import com.lansalix.text.mvp.tool.present.InterpretPresent;
import com.lansalix.text.mvp.tool.view.InterpretView;
import com.lansalix.text.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Translation: the text goes out with the target language and the user's translations come back;
 * a tap on one stars or unstars it, and clear empties the list shown.
 */
public class InterpretActivity extends BaseActivity implements InterpretView {
    /**
     * The index into this array is the language field; the label text itself is what is sent and
     * shown.
     */
    private static final String[] LANGUAGES = {"英文", "中文"};
    InterpretPresent interpretPresent;
    EditText mContent;
    TextView mLanguage;
    ListView mList;
    /**
     * Starts at 0, so the first label is chosen until the user taps it.
     */
    int language;
    /**
     * Carries the tapped row from the tap to onFileStarSuccess, which reads it back to know which
     * entry to flip.
     */
    int starPosition;
    List<TranslaterListBean.TranslateListBean> translations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interpret;
    }

    @Override
    protected void initData() {
        initTitle("语音翻译");
        interpretPresent = new InterpretPresent(this);
        mContent = findViewById(R.id.interpret_et);
        mLanguage = findViewById(R.id.interpret_lang_tv);
        mList = findViewById(R.id.list_lv);
        mLanguage.setText(LANGUAGES[language]);
        mLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles through the labels: with two of them, 0 becomes 1 and 1 becomes 0.
                language = (language + 1) % LANGUAGES.length;
                mLanguage.setText(LANGUAGES[language]);
            }
        });
        findViewById(R.id.interpret_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text gets only a tip and sends no request.
                if (TextUtils.isEmpty(mContent.getText().toString())) {
                    ToastUtil.showTip("请输入要翻译的内容");
                    return;
                }
                Map<String, Object> map = ParamUtil.userMap(mActivity);
                map.put("content", mContent.getText().toString());
                map.put("language", LANGUAGES[language]);
                interpretPresent.getTranslateList(ParamUtil.getParam(map));
            }
        });
        findViewById(R.id.interpret_clear_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interpretPresent.getClear(ParamUtil.getParam(ParamUtil.userMap(mActivity)));
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                starPosition = position;
                Map<String, Object> map = ParamUtil.userMap(mActivity);
                // Safe to index by position because the rows were built from translations in the
                // same order.
                map.put("id", translations.get(position).getId());
                interpretPresent.getFileStar(ParamUtil.getParam(map));
            }
        });
    }


    private void showList() {
        List<String> rows = new ArrayList<>();
        for (TranslaterListBean.TranslateListBean bean : translations) {
            // For source "a", result "b" and isStar 1, the row reads "a → b ★"; any other isStar
            // value shows no star.
            rows.add(bean.getSource() + " → " + bean.getResult() + (bean.getIsStar() == 1 ? " ★" : ""));
        }
        // A new adapter replaces the old rows on each call.
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(TranslaterListBean objects) {
        translations = objects.getTranslateList();
        showList();
    }

    @Override
    public void onClearSuccess(BaseBean objects) {
        translations = new ArrayList<>();
        showList();
    }

    @Override
    public void onFileStarSuccess(BaseBean objects) {
        TranslaterListBean.TranslateListBean bean = translations.get(starPosition);
        // Toggles the flag: 1 becomes 0, and any other value becomes 1.
        bean.setIsStar(bean.getIsStar() == 1 ? 0 : 1);
        showList();
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        ToastUtil.showTip("网络连接失败，请重试");
    }
}
