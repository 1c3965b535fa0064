/*
 * Tests the detail screen that a tap on a list row opens: the fields it shows, the Delete menu
 * with its yes/no question, and the Home menu. Each test reaches the screen through openDetail,
 * which saves two dates and then taps a row. Tết is at position 0 and Quốc khánh at position 1.
 * After an action, next picks up the screen that was started so its list can be read.
 */
package com.prisania.ghinhngy;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailScreenTest extends ScreenTest {

    @Test
    public void tappingARowShowsItsDetail() throws Exception {
        // Position 1 is Quốc khánh, a solar date, so txtThang reads Dương lịch.
        MyPoetViewDetail detail = openDetail(1);
        assertEquals("Quốc khánh", text(detail, R.id.txtPoetName));
        assertEquals("2/9", text(detail, R.id.txtNgay));
        assertEquals("Dương lịch", text(detail, R.id.txtThang));
        assertEquals("Nghỉ lễ", text(detail, R.id.txtDetail));

        // The two dates that openDetail saved are still stored, so a new list's row 0 is the lunar
        // Tết.
        MyPoetView list = launch();
        clickRow(list, 0);
        assertEquals("Âm lịch", text(next(list), R.id.txtThang));
    }

    /** Picks Delete on the given detail screen and answers the question with the given button. */
    private static MyPoetViewDetail delete(MyPoetViewDetail detail, int answer) {
        clickMenu(detail, R.id.action_delete_my_poet);
        // The message is checked before answering, so a changed question text fails here rather
        // than later.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Có chắc chắn muốn Xóa không?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(answer).performClick();
        // Work that the button's handler posts to the main looper runs only when the looper is
        // idled, so assertions made before this would see nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void deleteConfirmedRemovesTheRow() throws Exception {
        // Deleting row 0 removes Tết, and the screen started afterwards is the list showing only
        // Quốc khánh.
        MyPoetViewDetail detail = delete(openDetail(0), BUTTON_POSITIVE);

        assertEquals("Đã xóa thành công.", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("Quốc khánh: 2/9 Dương lịch"), rows(next(detail)));
    }

    @Test
    public void deleteTakesThisScreensDateAfterAnotherDetailWasOpened() throws Exception {
        MyPoetViewDetail first = openDetail(0);
        clickMenu(first, R.id.action_home);
        MyPoetView list = next(first);
        // A second detail, for row 1, is opened after the first, so the delete below must use the
        // first screen's own date and not the one opened last.
        clickRow(list, 1);
        next(list);

        delete(first, BUTTON_POSITIVE);

        assertEquals(asList("Quốc khánh: 2/9 Dương lịch Nghỉ lễ"), stored());
    }

    @Test
    public void deleteRefusedKeepsTheRow() throws Exception {
        MyPoetViewDetail detail = delete(openDetail(0), BUTTON_NEGATIVE);

        assertEquals(2, stored().size());
        // A refused delete starts no screen, so nothing is queued.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void homeOpensTheList() throws Exception {
        MyPoetViewDetail detail = openDetail(0);

        clickMenu(detail, R.id.action_home);

        assertEquals(asList("Tết: 1/1 Âm lịch", "Quốc khánh: 2/9 Dương lịch"), rows(next(detail)));
    }
}
