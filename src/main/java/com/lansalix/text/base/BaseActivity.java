/*
 * Binding needs the content view to be set already, and initData runs last so that bound fields
 * and findViewById both work there; initTitle expects the layout to include the layout_title
 * views.
 */
package com.lansalix.text.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lansalix.text.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen: sets the layout of getLayoutId(), binds its views and then runs initData().
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Activity mActivity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops ButterKnife's references to this screen's views.
        unbinder.unbind();
    }

    /**
     * Fills the layout_title bar: its title, and back closing the screen.
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.title_tv_title)).setText(title);
        // A screen that calls initTitle must contain both title views, or findViewById returns
        // null here.
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
