/*
 * Each test logs a fresh user in on the shared StubServer, saves text from the voice screen, then
 * works on the library list. The helpers share the main and list fields: library must run before
 * row, menu or waitForRows, since those read list. Rows are the adapter's string items; menu opens
 * the long-press dialog and taps an entry of the RecyclerView inside it, and waitForRows then
 * polls for the expected rows in order.
 */
package com.lansalix.text.ui.file;

import static com.lansalix.text.AppTestSupport.click;
import static com.lansalix.text.AppTestSupport.follow;
import static com.lansalix.text.AppTestSupport.server;
import static com.lansalix.text.AppTestSupport.start;
import static com.lansalix.text.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.text.R;
import com.lansalix.text.ui.MainActivity;
import com.lansalix.text.ui.home.VoiceChangeTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Files: adding one from the voice screen, the library tab's list and menu, details with export,
 * and editing.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * Set by each test from start before any helper runs.
     */
    private MainActivity main;
    /**
     * Set by library; null until it has run.
     */
    private ListView list;

    /** From the home tab's voice tile, the text saved as a file. */
    private void addFile(String text) {
        // Switches to the home tab first, so the voice tile is reachable even after another tab
        // was left shown.
        click(main.findViewById(R.id.main_tab_home));
        click(main.findViewById(R.id.home_asr_iv));
        VoiceChangeTextActivity voice = follow(main, VoiceChangeTextActivity.class);
        ((EditText) voice.findViewById(R.id.voice_text_et)).setText(text);
        // Saving finishes the voice screen and toasts that the text went to the library.
        voice.findViewById(R.id.voice_save_tv).performClick();
        waitFor(voice::isFinishing);
        assertEquals("已保存到文件库", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the library tab and waits until the adapter holds exactly count rows, so the list is
     * loaded before rows are read.
     */
    private void library(int count) {
        click(main.findViewById(R.id.main_tab_file));
        list = main.findViewById(R.id.list_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /**
     * Each row is the adapter's string item, the text shown for that file.
     */
    private String row(int position) {
        return (String) list.getAdapter().getItem(position);
    }

    /**
     * Calls the long-click listener directly with a null view, then taps the item-th entry of the
     * dialog; in these tests 0 renames, 1 pins and 2 deletes.
     */
    private void menu(int position, int item) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        // The menu dialog appears only after the main looper has run.
        waitFor(() -> true);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((RecyclerView) content.getChildAt(0)).findViewHolderForAdapterPosition(item).itemView.performClick();
    }

    /**
     * Polls until count and order both match, so a refresh still in flight is not taken for the
     * result.
     */
    private void waitForRows(String... rows) {
        waitFor(() -> {
            if (list.getAdapter().getCount() != rows.length) {
                return false;
            }
            for (int i = 0; i < rows.length; i++) {
                if (!rows[i].equals(row(i))) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void filesAreAddedListedRenamedPinnedAndDeleted() throws Exception {
        main = start(server().addUser("文件"));
        addFile("第一份");
        addFile("第二份");
        library(2);
        String older = row(1);
        String newer = row(0);
        // Pinning the bottom row moves it to the top with a "[置顶] " prefix, ahead of the other
        // file.
        menu(1, 1);
        waitForRows("[置顶] " + older, newer);
        menu(0, 0);
        // The rename dialog's view is its EditText; after renaming, the row keeps the pin prefix
        // before the new name.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("会议记录");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> row(0).equals("[置顶] 会议记录"));
        // Deleting the pinned row leaves one file.
        menu(0, 2);
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void detailsExportTheFileAndEditingSavesAndRenames() throws Exception {
        main = start(server().addUser("导出"));
        addFile("要导出的文字");
        library(1);
        // Tapping the row opens the details screen, which fills its content view once the server
        // answers.
        list.performItemClick(null, 0, 0);
        FileDetailsActivity details = follow(main, FileDetailsActivity.class);
        TextView url = details.findViewById(R.id.file_url_tv);
        waitFor(() -> ((TextView) details.findViewById(R.id.file_content_tv)).getText().toString().equals("要导出的文字"));
        // Export fills the url view with a link; reading that url returns the file's text as
        // UTF-8.
        details.findViewById(R.id.file_export_tv).performClick();
        waitFor(() -> url.getText().length() > 0);
        try (InputStream in = new URL(url.getText().toString()).openStream()) {
            assertEquals("要导出的文字", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        details.findViewById(R.id.file_edit_tv).performClick();
        RedactTextActivity edit = follow(details, RedactTextActivity.class);
        ((EditText) edit.findViewById(R.id.redact_name_et)).setText("新名字");
        // Renaming reports success with a toast before the content is edited and saved.
        edit.findViewById(R.id.redact_rename_tv).performClick();
        waitFor(() -> "重命名成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.redact_content_et)).setText("改过的文字");
        edit.findViewById(R.id.redact_save_tv).performClick();
        waitFor(edit::isFinishing);
        // A new details screen built from the same intent loads again, so the changed content and
        // name show that both edits were stored.
        FileDetailsActivity again = Robolectric.buildActivity(FileDetailsActivity.class, details.getIntent()).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.file_content_tv)).getText().toString().equals("改过的文字"));
        assertEquals("新名字", ((TextView) again.findViewById(R.id.file_name_tv)).getText().toString());
    }

    @Test
    public void anotherUsersFileIsRefused() throws Exception {
        // The file belongs to this first user; starting again as a second user replaces the stored
        // id before the saved intent is opened.
        main = start(server().addUser("别人"));
        addFile("别人的文字");
        library(1);
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        start(server().addUser("我"));
        FileDetailsActivity details = Robolectric.buildActivity(FileDetailsActivity.class, intent).setup().get();
        // The record is refused with a toast and the content stays empty, while the intent does
        // carry a positive file id.
        waitFor(() -> "无权访问该记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) details.findViewById(R.id.file_content_tv)).getText().toString());
        assertTrue(intent.getIntExtra("id", 0) > 0);
    }
}
