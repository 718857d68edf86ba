/*
 * Tests the tools list and the translation screen against the shared StubServer, reaching both
 * from the home tab after a launch through AppTestSupport.start, and waiting on the list adapters
 * for each server reply.
 */
package com.lansalix.text.ui.home;

import static com.lansalix.text.AppTestSupport.click;
import static com.lansalix.text.AppTestSupport.follow;
import static com.lansalix.text.AppTestSupport.server;
import static com.lansalix.text.AppTestSupport.start;
import static com.lansalix.text.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.lansalix.stub.StubServer;
import com.lansalix.text.R;
import com.lansalix.text.ui.MainActivity;
import com.lansalix.text.ui.tool.ToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tools list and translation: translate, star, clear.
 */
@RunWith(RobolectricTestRunner.class)
public class InterpretAndToolTest {

    @Test
    public void toolsAreListedByName() throws Exception {
        StubServer server = server();
        // A guest (id 0) may open tools; the list must match the server's tools array in size and
        // order.
        MainActivity main = start(0);
        click(main.findViewById(R.id.home_tool_iv));
        ListView tools = follow(main, ToolActivity.class).findViewById(R.id.list_lv);
        waitFor(() -> tools.getAdapter() != null && tools.getAdapter().getCount() == server.tools.length);
        assertEquals(server.tools[1], tools.getAdapter().getItem(1));
    }

    @Test
    public void translateThenStarThenClear() throws Exception {
        MainActivity main = start(server().addUser("译者"));
        click(main.findViewById(R.id.home_interpret_iv));
        InterpretActivity interpret = follow(main, InterpretActivity.class);
        ListView list = interpret.findViewById(R.id.list_lv);
        ((EditText) interpret.findViewById(R.id.interpret_et)).setText("你好");
        interpret.findViewById(R.id.interpret_tv).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Tapping the language view flips the direction, so the first entry goes to English and
        // the second to Chinese; each row reads source, arrow, target language in brackets and the
        // returned text.
        interpret.findViewById(R.id.interpret_lang_tv).performClick();
        ((EditText) interpret.findViewById(R.id.interpret_et)).setText("hello");
        interpret.findViewById(R.id.interpret_tv).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("你好 → [英文] 你好", list.getAdapter().getItem(0));
        assertEquals("hello → [中文] hello", list.getAdapter().getItem(1));
        // Tapping a row stars it, shown as a trailing " ★" on that item.
        list.performItemClick(null, 0, 0);
        waitFor(() -> list.getAdapter().getItem(0).toString().endsWith(" ★"));
        // Clearing empties the list, and a translation made afterwards still adds a row.
        interpret.findViewById(R.id.interpret_clear_tv).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        ((EditText) interpret.findViewById(R.id.interpret_et)).setText("再见");
        interpret.findViewById(R.id.interpret_tv).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
    }
}
