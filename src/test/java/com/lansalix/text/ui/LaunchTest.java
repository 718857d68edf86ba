/*
 * Each test builds SplashActivity from a launcher intent under Robolectric and runs it against the
 * shared StubServer, whose down flag and asrSwitch decide the path; server() resets both first.
 * Results are read from the user id and dialog flag in SharedPreferenceHelper and from the
 * activity the splash screen starts. ChatApi.channelid is static and some tests change it, so it
 * is restored after every test.
 */
package com.lansalix.text.ui;

import static com.lansalix.text.AppTestSupport.click;
import static com.lansalix.text.AppTestSupport.follow;
import static com.lansalix.text.AppTestSupport.server;
import static com.lansalix.text.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lansalix.stub.StubServer;
import com.lansalix.text.BuildConfig;
import com.lansalix.text.R;
import com.lansalix.text.constant.ChatApi;
import com.lansalix.text.help.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Launch as Android starts it: activation, the terms dialog of the listed channels, the network
 * failure tip with retry, and the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void resetChannel() {
        // Takes the build flavour without its first character, so a channel set by one test does
        // not carry into the next.
        ChatApi.channelid = BuildConfig.FLAVOR.substring(1);
    }

    /**
     * Unlike AppTestSupport.start, this stores no user id, so each test decides what the launch
     * finds saved.
     */
    private SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void activationSavesTheUserAndOpensTheMainScreenWithItsTabs() throws Exception {
        // The user exists on the server and its id is stored as if by an earlier login, so
        // activation should keep it.
        int userId = server().addUser("老用户");
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), "" + userId);
        SplashActivity splash = launch();
        waitFor(() -> splash.isFinishing());
        // Activation left the stored id as it was.
        assertEquals("" + userId, SharedPreferenceHelper.getUerID(splash));
        MainActivity main = follow(splash, MainActivity.class);
        // Each tab, once tapped, must be selected and drawn in the main colour.
        for (int tab : new int[]{R.id.main_tab_home, R.id.main_tab_file, R.id.main_tab_me}) {
            main.findViewById(tab).performClick();
            assertTrue(main.findViewById(tab).isSelected());
            assertEquals(main.getColor(R.color.main), ((TextView) main.findViewById(tab)).getCurrentTextColor());
        }
        assertTrue(main.findViewById(R.id.my_smart).isShown());
        // After this launch the dialog flag reads 1 even though no terms dialog was tapped here.
        assertEquals(1, SharedPreferenceHelper.getDialog());
    }

    @Test
    public void anUnknownUserIsActivatedAsAGuest() throws Exception {
        server();
        // An id the server never issued; activation replaces it with "0", the guest id.
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), "987654");
        SplashActivity splash = launch();
        waitFor(() -> splash.isFinishing());
        assertEquals("0", SharedPreferenceHelper.getUerID(splash));
    }

    @Test
    public void aFailedRequestShowsTheTipAndRetryReachesMain() throws Exception {
        StubServer server = server();
        // With the server down the launch request fails, the retry view turns visible and the
        // failure toast is the latest one.
        server.down = true;
        SplashActivity splash = launch();
        View retry = splash.findViewById(R.id.tautology);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("网络连接失败，请重试", ShadowToast.getTextOfLatestToast());
        // The server comes back before the retry tap, so the retried request succeeds and the
        // splash screen moves on to main.
        server.down = false;
        click(retry);
        waitFor(() -> splash.isFinishing());
        follow(splash, MainActivity.class);
    }

    /**
     * Set by termsDialog so the tests can follow activities started from the splash screen behind
     * the dialog.
     */
    private SplashActivity splash;

    /**
     * server() leaves asrSwitch at 0, and with it the channels passed here show the terms dialog;
     * the wait ends once a dialog is showing.
     */
    private Dialog termsDialog(String channel) throws Exception {
        server();
        ChatApi.channelid = channel;
        splash = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void termsDialogLinksOpenTheirPagesAndAgreeOpensMain() throws Exception {
        Dialog dialog = termsDialog("3010");
        TextView content = dialog.findViewById(R.id.content_tv);
        // Channel 3010 shows the second content line.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.content_tv1).getVisibility());
        // The first clickable span opens the user agreement and the second the privacy policy,
        // each in HelpCenterActivity with its asset page as the url extra.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertEquals("file:///android_asset/user_agreement2.html", follow(splash, HelpCenterActivity.class).getIntent().getStringExtra("url"));
        links[1].onClick(content);
        HelpCenterActivity privacy = follow(splash, HelpCenterActivity.class);
        assertEquals("file:///android_asset/xiaoBinPrivacy3.html", privacy.getIntent().getStringExtra("url"));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title_tv_title)).getText().toString());
        // Agreeing stores 1 as the dialog flag and then lets the splash screen go on to main.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(1, SharedPreferenceHelper.getDialog());
        waitFor(() -> splash.isFinishing());
        follow(splash, MainActivity.class);
    }

    @Test
    public void decliningTheTermsClosesTheApp() throws Exception {
        Dialog dialog = termsDialog("3005");
        // Channel 3005 hides the second content line.
        assertEquals(View.GONE, dialog.findViewById(R.id.content_tv1).getVisibility());
        // Declining finishes the splash screen at once, starts no activity and leaves the flag at
        // 0.
        dialog.findViewById(R.id.no).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, SharedPreferenceHelper.getDialog());
    }

    @Test
    public void aListedChannelWithTheSwitchOnGoesStraightToMain() throws Exception {
        // A listed channel with asrSwitch 1 skips the terms dialog entirely and goes straight to
        // main.
        server().asrSwitch = 1;
        ChatApi.channelid = "3013";
        SplashActivity splash = launch();
        waitFor(() -> splash.isFinishing());
        follow(splash, MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
