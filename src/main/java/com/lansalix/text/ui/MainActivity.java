/*
 * Switches tabs only with show and hide, so each tab fragment keeps its view, and its initData
 * runs when that view is first made rather than on each switch.
 */
package com.lansalix.text.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lansalix.text.R;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.ui.main.FileFragment;
import com.lansalix.text.ui.main.HomeFragment;
import com.lansalix.text.ui.main.MeFramgnet;

/**
 * Main screen: the home, files and me tabs. All three are added at start and shown one at a time.
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] fragments = {new HomeFragment(), new FileFragment(), new MeFramgnet()};
    /**
     * Must match fragments in length and order: tab view i belongs to fragment i.
     */
    private final int[] tabs = {R.id.main_tab_home, R.id.main_tab_file, R.id.main_tab_me};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so the click listener keeps this loop's index.
            final int index = i;
            // commitNow applies the add and hide at once, so all three fragments are in place and
            // hidden before showTab(0) runs.
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, fragments[i]).hide(fragments[i]).commitNow();
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Only the chosen tab view ends up selected; the others are cleared.
            findViewById(tabs[i]).setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // One transaction shows the chosen fragment and hides the rest together.
        transaction.commitNow();
    }
}
