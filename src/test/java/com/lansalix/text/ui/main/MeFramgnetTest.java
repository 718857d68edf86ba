/*
 * Tests open the me tab after a launch as a guest or a user, with asrSwitch chosen first, and
 * check the profile text and where each row leads by reading the next activity the main screen
 * started. For users meTab waits until vip_tv shows the id, the sign the profile has loaded. The
 * invite tests also check share.png in the external cache and tap share targets by adapter
 * position.
 */
package com.lansalix.text.ui.main;

import static com.lansalix.text.AppTestSupport.click;
import static com.lansalix.text.AppTestSupport.follow;
import static com.lansalix.text.AppTestSupport.server;
import static com.lansalix.text.AppTestSupport.start;
import static com.lansalix.text.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.stub.StubServer;
import com.lansalix.text.R;
import com.lansalix.text.ui.HelpCenterActivity;
import com.lansalix.text.ui.MainActivity;
import com.lansalix.text.ui.ShareActivity;
import com.lansalix.text.ui.login.LoginActivity;
import com.lansalix.text.ui.me.FeedBackActivity;
import com.lansalix.text.ui.me.OpenMembersActivity;
import com.lansalix.text.ui.me.RelationActivity;
import com.lansalix.text.ui.me.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The me tab: the profile from api/personal/index, where each row leads, and invite and share.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFramgnetTest {
    private MainActivity main;

    /**
     * asrSwitch is set before the launch; a guest has no profile to wait for.
     */
    private void meTab(int userId, int asrSwitch) throws Exception {
        server().asrSwitch = asrSwitch;
        main = start(userId);
        click(main.findViewById(R.id.main_tab_me));
        if (userId != 0) {
            waitFor(() -> text(R.id.vip_tv).equals("ID：" + userId));
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the tap started no activity.
     */
    private Intent opens(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theProfileShows() throws Exception {
        StubServer server = server();
        int userId = server.addUser("小明");
        server.setVip(userId);
        meTab(userId, 0);
        assertEquals("小明", text(R.id.my_id));
        // A VIP user sees the VIP text, no red count and, with asrSwitch 0, no invite row.
        assertEquals("已开通VIP特权", text(R.id.vip_state));
        assertEquals(View.GONE, main.findViewById(R.id.red_count_tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_invite_friends_layout).getVisibility());
    }

    @Test
    public void guestsGoToLoginFromEveryRowButRating() throws Exception {
        server();
        // With asrSwitch 1 the invite row is shown and, like the others, sends a guest to login.
        meTab(0, 1);
        for (int id : new int[]{R.id.my_feedback_layout, R.id.title_iv_right, R.id.my_service_layout, R.id.my_setting_layout,
                R.id.my_help_layout, R.id.my_invite_friends_layout, R.id.open_vip}) {
            assertEquals(LoginActivity.class.getName(), opens(id).getComponent().getClassName());
        }
        // Rating opens the store page for the app's package even for a guest.
        Intent rating = opens(R.id.my_good_layout);
        assertEquals("market://details?id=com.lansalix.text", rating.getDataString());
    }

    @Test
    public void usersOpenEachRowsScreen() throws Exception {
        StubServer server = server();
        meTab(server.addUser("小红"), 0);
        assertEquals(FeedBackActivity.class.getName(), opens(R.id.my_feedback_layout).getComponent().getClassName());
        click(main.findViewById(R.id.my_setting_layout));
        assertEquals("设置", ((TextView) follow(main, SettingActivity.class).findViewById(R.id.title_tv_title)).getText().toString());
        assertEquals(OpenMembersActivity.class.getName(), opens(R.id.open_vip).getComponent().getClassName());
        click(main.findViewById(R.id.my_service_layout));
        RelationActivity relation = follow(main, RelationActivity.class);
        assertEquals("客服QQ：" + server.serviceQQ, ((TextView) relation.findViewById(R.id.relation_qq_tv)).getText().toString());
        assertEquals("商务合作：" + server.businessContacts, ((TextView) relation.findViewById(R.id.relation_business_tv)).getText().toString());
        click(main.findViewById(R.id.my_help_layout));
        HelpCenterActivity help = follow(main, HelpCenterActivity.class);
        // The help screen loads help.html from the server's base url in its WebView.
        assertEquals(server.url() + "help.html", shadowOf((android.webkit.WebView) help.findViewById(R.id.help_web)).getLastLoadedUrl());
    }

    /** Rows that read the profile, tapped after its load failed, load it again instead of crashing. */
    @Test
    public void rowsTappedWithoutAProfileLoadItAgain() throws Exception {
        StubServer server = server();
        int userId = server.addUser("小华");
        server.asrSwitch = 1;
        main = start(userId);
        // The server goes down after launch but before the tab opens, so the profile load fails.
        server.down = true;
        click(main.findViewById(R.id.main_tab_me));
        for (int id : new int[]{R.id.my_service_layout, R.id.my_help_layout, R.id.my_invite_friends_layout}) {
            // Each of these rows needs the profile, so with none loaded the tap starts nothing.
            assertNull(opens(id));
        }
        server.down = false;
        // Each poll taps the service row again; once the server is back a tap reloads the profile
        // and opens the screen, and by then the id shows.
        waitFor(() -> opens(R.id.my_service_layout) != null);
        assertEquals("ID：" + userId, text(R.id.vip_tv));
    }

    /**
     * Taps a share option and follows ShareActivity; share.png must exist in the external cache
     * and decode as an image.
     */
    private ShareActivity share(InviteActivity invite, int option) {
        click(invite.findViewById(option));
        ShareActivity share = follow(invite, ShareActivity.class);
        File image = new File(share.getExternalCacheDir(), "share.png");
        assertTrue(image.length() > 0);
        assertTrue(BitmapFactory.decodeFile(image.getPath()) != null);
        return share;
    }

    /** WeChat (not installed) takes the share through its SDK silently; the QQ stand-in completes it. */
    private void shareToWeChatAndQQ(ShareActivity share) {
        RecyclerView targets = share.findViewById(R.id.content_rv);
        // Clearing earlier toasts lets the null check see only the taps on targets 0 and 2; target
        // 3 must then toast 分享成功.
        ShadowToast.reset();
        click(targets.findViewHolderForAdapterPosition(0).itemView);
        click(targets.findViewHolderForAdapterPosition(2).itemView);
        assertNull(ShadowToast.getTextOfLatestToast());
        click(targets.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteSharesTheLinkOrThePosterAndCancelCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        meTab(server().addUser("小刚"), 1);
        click(main.findViewById(R.id.my_invite_friends_layout));
        InviteActivity invite = follow(main, InviteActivity.class);
        // The invite url carries an invite= parameter, and the link option passes that url on
        // unchanged.
        assertTrue(invite.getIntent().getStringExtra("url").contains("invite="));
        ShareActivity link = share(invite, R.id.share_link_iv);
        assertEquals(invite.getIntent().getStringExtra("url"), link.getIntent().getStringExtra("url"));
        shareToWeChatAndQQ(link);
        // Cancel finishes the share screen; the poster option then shares with no url extra.
        click(link.findViewById(R.id.cancel_tv));
        assertTrue(link.isFinishing());
        ShareActivity poster = share(invite, R.id.share_poster_iv);
        assertNull(poster.getIntent().getStringExtra("url"));
        shareToWeChatAndQQ(poster);
    }
}
