/*
 * Drives the feedback screens under Robolectric against the stub server. One test sends a long
 * text from the me tab, pulls to refresh until the feedback row's badge reads 1, then opens the
 * list and finds the same text there. The other taps submit on an empty field and expects only a
 * tip. In the first test the steps must run in order: the badge is checked only after a refresh
 * that follows the send, and the list is opened only after the badge shows.
 */
package com.lansalix.text.ui.me;

import static com.lansalix.text.AppTestSupport.click;
import static com.lansalix.text.AppTestSupport.follow;
import static com.lansalix.text.AppTestSupport.server;
import static com.lansalix.text.AppTestSupport.start;
import static com.lansalix.text.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.text.R;
import com.lansalix.text.ui.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: sending it, and the list of what was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    /** Longer than one RSA block (117 bytes), so it also shows a long request reaching the server intact. */
    private static final String LONG = "语音转写的结果里标点符号太少了，希望能自动加上逗号和句号，另外导出的文件名最好能用第一句话。谢谢！";

    /** Sent from the me tab's feedback row; a pull then shows the unread badge, and the row opens the list. */
    @Test
    public void feedbackIsSentThenBadgedThenListed() throws Exception {
        int userId = server().addUser("反馈者");
        MainActivity main = start(userId);
        click(main.findViewById(R.id.main_tab_me));
        TextView badge = main.findViewById(R.id.red_count_tv);
        // Waits until the me tab shows this user's id, so that its profile has loaded before the
        // feedback row is tapped.
        waitFor(() -> ((TextView) main.findViewById(R.id.vip_tv)).getText().toString().equals("ID：" + userId));
        click(main.findViewById(R.id.my_feedback_layout));
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText(LONG);
        feedback.findViewById(R.id.feedback_submit_tv).performClick();
        // The form finishing is the sign that the submit went through, and only then is the
        // success toast read.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ((SmartRefreshLayout) main.findViewById(R.id.my_smart)).autoRefresh();
        waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"));
        click(main.findViewById(R.id.my_feedback_layout));
        FeedBackMsgActivity messages = follow(main, FeedBackMsgActivity.class);
        RecyclerView list = messages.findViewById(R.id.feedback_msg_rv);
        // Both conditions are needed: the count can reach 1 before the row is laid out, and until
        // then findViewHolderForAdapterPosition returns null.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_msg_content);
        // The stub server decrypts in 128-byte cipher blocks, so getting the whole text back means
        // every block was split and joined in the right order.
        assertEquals(LONG, content.getText().toString());
    }

    @Test
    public void anEmptyTextOnlyGetsATip() throws Exception {
        // Built on its own, with no server user and no main screen, because the empty check has to
        // refuse before any request is made.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.feedback_submit_tv).performClick();
        // Asserted right after the click with no wait, so the tip must appear synchronously.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
