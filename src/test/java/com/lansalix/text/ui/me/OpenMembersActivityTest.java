/*
 * Checks the VIP purchase screen against the stub server. A helper opens it from the main screen
 * and waits until the plan list has one row per server plan. One test makes the user VIP first,
 * then reads a plan row and the state text. The other tries to pay with no plan chosen, then with
 * the second plan, and checks that exactly one order was added and that the user's VIP flag stayed
 * 0.
 */
package com.lansalix.text.ui.me;

import static com.lansalix.text.AppTestSupport.click;
import static com.lansalix.text.AppTestSupport.follow;
import static com.lansalix.text.AppTestSupport.server;
import static com.lansalix.text.AppTestSupport.start;
import static com.lansalix.text.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.lansalix.stub.StubServer;
import com.lansalix.text.R;
import com.lansalix.text.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Open VIP: the plans from api/recharge, then paying for one through WeChat pay.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenMembersActivityTest {

    private OpenMembersActivity open(StubServer server, int userId) {
        MainActivity main = start(userId);
        click(main.findViewById(R.id.open_vip));
        OpenMembersActivity vip = follow(main, OpenMembersActivity.class);
        ListView plans = vip.findViewById(R.id.list_lv);
        // The adapter starts out null, so it is checked before the count; waiting for all plans
        // (two by default) means the tests can index any row.
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getCount() == server.plans.length);
        return vip;
    }

    @Test
    public void thePlansAndTheVipStateShow() throws Exception {
        StubServer server = server();
        int userId = server.addUser("会员");
        // This is set before the screen opens, so that api/recharge already reports isVip 1 when
        // the list loads.
        server.setVip(userId);
        OpenMembersActivity vip = open(server, userId);
        // Row 1 is the server's second plan, shown as its name, two spaces, then ¥ and the price
        // string as given.
        assertEquals("年度会员  ¥98.00", ((ListView) vip.findViewById(R.id.list_lv)).getAdapter().getItem(1));
        assertEquals("已开通VIP特权", ((TextView) vip.findViewById(R.id.vip_state_tv)).getText().toString());
    }

    @Test
    public void payingMakesAnOrderForWeChatAndTheUserStaysUnpaid() throws Exception {
        StubServer server = server();
        int userId = server.addUser("买家");
        OpenMembersActivity vip = open(server, userId);
        vip.findViewById(R.id.vip_pay_tv).performClick();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        ((ListView) vip.findViewById(R.id.list_lv)).setItemChecked(1, true);
        // The order count is taken here, and only later orders are compared, because the server
        // object and its order list may already hold orders from other tests.
        int orders = server.orders().size();
        vip.findViewById(R.id.vip_pay_tv).performClick();
        // The toast is awaited because the order request runs asynchronously, and no WeChat app is
        // present under Robolectric.
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders + 1, server.orders().size());
        assertEquals(2, server.orders().get(orders).getIntValue("vipId"));
        // api/pay only records the order, so the user stays non-VIP.
        assertEquals(0, server.user(userId).getIntValue("isVip"));
    }
}
