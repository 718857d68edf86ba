/*
 * Tests start the app as a guest or a new user and wait for the home banner to hold two pages,
 * which is how they know the home data has loaded. Tile taps are checked through the next activity
 * the main screen started; banner taps go through the pager's inner RecyclerView.
 */
package com.lansalix.text.ui.main;

import static com.lansalix.text.AppTestSupport.click;
import static com.lansalix.text.AppTestSupport.follow;
import static com.lansalix.text.AppTestSupport.server;
import static com.lansalix.text.AppTestSupport.start;
import static com.lansalix.text.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.stub.StubServer;
import com.lansalix.text.MyApplication;
import com.lansalix.text.R;
import com.lansalix.text.constant.Constant;
import com.lansalix.text.ui.MainActivity;
import com.lansalix.text.ui.home.ImportAudioActivity;
import com.lansalix.text.ui.home.InterpretActivity;
import com.lansalix.text.ui.home.VoiceChangeTextActivity;
import com.lansalix.text.ui.login.LoginActivity;
import com.lansalix.text.ui.me.OpenMembersActivity;
import com.lansalix.text.ui.tool.ToolActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab: what api/index fills in, and where each tile and banner page leads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity main;

    /**
     * Waits for the banner to report two real pages before any tile is tapped.
     */
    private Banner home(int userId) throws Exception {
        main = start(userId);
        Banner banner = main.findViewById(R.id.banner);
        waitFor(() -> banner.getRealCount() == 2);
        return banner;
    }

    /**
     * Returns the class name of the activity the tap started.
     */
    private String opens(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the banner page now shown, after moving to the given page. */
    private Intent tapBanner(Banner banner, int page) {
        // The pager keeps one extra page in front, so page n sits at position n + 1; false moves
        // there without a smooth scroll.
        banner.setCurrentItem(page + 1, false);
        waitFor(() -> true);
        // ViewPager2 keeps its pages in a RecyclerView as its first child; the page view at that
        // position takes the click.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View shown = pages.getLayoutManager().findViewByPosition(page + 1);
        shown.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void indexFillsTheBannerKeysVipFlagAndServiceNumber() throws Exception {
        StubServer server = server();
        int userId = server.addUser("会员");
        server.setVip(userId);
        // IsVip is static and outlives tests, so it is cleared before the launch to show that the
        // home load set it.
        MyApplication.IsVip = false;
        home(userId);
        // The QQ and WeChat app ids and the service QQ number come from the server into static
        // fields.
        assertEquals(server.qqAppID, Constant.QQ_APP_ID);
        assertEquals(server.wxAppID, Constant.WX_APP_ID);
        assertTrue(MyApplication.IsVip);
        assertEquals(server.serviceQQ, MyApplication.QQService);
    }

    @Test
    public void guestsGoToLoginExceptForTools() throws Exception {
        server();
        Banner banner = home(0);
        // For a guest every tile except tools, and the first banner page, lead to login.
        for (int id : new int[]{R.id.home_asr_iv, R.id.home_file_import_iv, R.id.home_interpret_iv, R.id.open_vip}) {
            assertEquals(LoginActivity.class.getName(), opens(id));
        }
        assertEquals(ToolActivity.class.getName(), opens(R.id.home_tool_iv));
        assertEquals(LoginActivity.class.getName(), tapBanner(banner, 0).getComponent().getClassName());
    }

    @Test
    public void usersOpenEachTileAndBannerTarget() throws Exception {
        Banner banner = home(server().addUser("用户"));
        assertEquals(VoiceChangeTextActivity.class.getName(), opens(R.id.home_asr_iv));
        // Import audio is followed rather than just named, so its title can be checked.
        click(main.findViewById(R.id.home_file_import_iv));
        ImportAudioActivity importAudio = follow(main, ImportAudioActivity.class);
        assertEquals("导入音频", ((TextView) importAudio.findViewById(R.id.title_tv_title)).getText().toString());
        assertEquals(InterpretActivity.class.getName(), opens(R.id.home_interpret_iv));
        assertEquals(OpenMembersActivity.class.getName(), opens(R.id.open_vip));
        assertEquals(ToolActivity.class.getName(), opens(R.id.home_tool_iv));
        // For a user the first banner page opens the server's help.html in a VIEW intent and the
        // second opens tools.
        Intent link = tapBanner(banner, 0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server().url() + "help.html", link.getDataString());
        assertEquals(ToolActivity.class.getName(), tapBanner(banner, 1).getComponent().getClassName());
    }
}
