/*
 * Each test starts as a guest with a chosen asrSwitch, opens login from the home voice tile, and
 * checks what each login path leaves in SharedPreferenceHelper and on screen. StubServer's down
 * flag makes requests fail, and smsCode returns the code it issued for a phone number.
 */
package com.lansalix.text.ui.login;

import static com.lansalix.text.AppTestSupport.click;
import static com.lansalix.text.AppTestSupport.follow;
import static com.lansalix.text.AppTestSupport.server;
import static com.lansalix.text.AppTestSupport.start;
import static com.lansalix.text.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansalix.stub.StubServer;
import com.lansalix.text.R;
import com.lansalix.text.help.SharedPreferenceHelper;
import com.lansalix.text.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The three ways to log in: WeChat (not installed here), QQ through its SDK to api/login, and the
 * phone number with its SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Login as a guest reaches it: from a home tile. */
    private LoginActivity login(int asrSwitch) throws Exception {
        // Set before the launch so the login screen sees this value.
        server().asrSwitch = asrSwitch;
        MainActivity main = start(0);
        // The voice tile sends a guest to the login screen.
        click(main.findViewById(R.id.home_asr_iv));
        return follow(main, LoginActivity.class);
    }

    @Test
    public void qqLoginSavesTheUserAndClosesTheScreen() throws Exception {
        LoginActivity login = login(0);
        click(login.findViewById(R.id.login_qq_iv));
        waitFor(login::isFinishing);
        String userId = SharedPreferenceHelper.getUerID(login);
        // The saved id must name a server user whose nickname starts with QQ.
        assertTrue(server().user(Integer.parseInt(userId)).getString("nickName").startsWith("QQ"));
    }

    @Test
    public void aFailedQQLoginRequestTipsAndStays() throws Exception {
        StubServer server = server();
        LoginActivity login = login(0);
        // The server goes down only after the login screen is open, so only the QQ request fails.
        server.down = true;
        click(login.findViewById(R.id.login_qq_iv));
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginTipsThatWeChatIsNotInstalled() throws Exception {
        LoginActivity login = login(0);
        click(login.findViewById(R.id.login_wx_iv));
        // With no WeChat app present the tap only toasts and the screen stays open.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theSwitchHidesThePhoneLoginEntry() throws Exception {
        // asrSwitch 1 hides the phone entry and 0 shows it; each login call starts the app afresh.
        assertEquals(View.GONE, login(1).findViewById(R.id.login_iv).getVisibility());
        assertEquals(View.VISIBLE, login(0).findViewById(R.id.login_iv).getVisibility());
    }

    @Test
    public void phoneLoginAsksForNumberAndCodeThenLogsInAndClosesBothScreens() throws Exception {
        StubServer server = server();
        LoginActivity login = login(0);
        click(login.findViewById(R.id.login_iv));
        Login2Activity phone = follow(login, Login2Activity.class);
        TextView send = phone.findViewById(R.id.send_verify_tv);
        // Sending with an empty number toasts for the number; logging in with a number but no code
        // toasts for the code.
        click(send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.login_name)).setText("13800001234");
        click(phone.findViewById(R.id.login_wx_tv));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(send);
        // After a real send the button counts down, its text ending in 秒, and no longer takes
        // taps.
        waitFor(() -> send.getText().toString().endsWith("秒"));
        assertFalse(send.isClickable());
        ((EditText) phone.findViewById(R.id.login_pass)).setText(server.smsCode("13800001234"));
        click(phone.findViewById(R.id.login_wx_tv));
        waitFor(phone::isFinishing);
        // Success finishes the phone screen and the login screen behind it and stores a non-guest
        // id.
        assertTrue(login.isFinishing());
        assertFalse(SharedPreferenceHelper.getUerID(phone).equals("0"));
    }

    @Test
    public void aWrongCodeLeavesTheUserAGuest() throws Exception {
        StubServer server = server();
        LoginActivity login = login(0);
        click(login.findViewById(R.id.login_iv));
        Login2Activity phone = follow(login, Login2Activity.class);
        ((EditText) phone.findViewById(R.id.login_name)).setText("13800005678");
        click(phone.findViewById(R.id.send_verify_tv));
        // Waits until the server has issued a code for this number.
        waitFor(() -> server.smsCode("13800005678") != null);
        ((EditText) phone.findViewById(R.id.login_pass)).setText(server.smsCode("13800005678") + "9");
        click(phone.findViewById(R.id.login_wx_tv));
        // A failure has no state to wait for, so a fixed sleep plus a looper run gives the reply
        // time to arrive before checking the screen is open and the id still "0".
        Thread.sleep(500);
        waitFor(() -> true);
        assertFalse(phone.isFinishing());
        assertEquals("0", SharedPreferenceHelper.getUerID(phone));
    }
}
