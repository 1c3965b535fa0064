/*
 * Tests the form that saves a date: the add form opened from the list's Add menu,
 * AddEditNoteActivity started on its own, the error shown when the title is blank, the edit form
 * filled from an existing date, and Cancel. Each test checks the result through stored, which
 * reads the database directly, and through next, which reads the screen that opened afterwards.
 */
package com.prisania.ghinhngy;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EditFormTest extends ScreenTest {

    private static editNgay openAddForm() throws Exception {
        MyPoetView list = launch();
        clickMenu(list, R.id.action_add_my_poet);
        return next(list);
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addFillsTodayAndSaveStoresTheDate() throws Exception {
        Calendar today = Calendar.getInstance();
        editNgay form = openAddForm();
        // Calendar.MONTH counts from 0, hence the +1. On 5 March the form shows "05" and "03".
        assertEquals(String.format("%02d", today.get(Calendar.DAY_OF_MONTH)), text(form, R.id.editTextNgay));
        assertEquals(String.format("%02d", today.get(Calendar.MONTH) + 1), text(form, R.id.editTextThang));
        assertFalse(((CheckBox) form.findViewById(R.id.checkBoxAmLich)).isChecked());

        type(form, R.id.text_note_title, "Sinh nhật");
        type(form, R.id.text_note_content, "Mua bánh");
        form.findViewById(R.id.buttonSave).performClick();

        // The stored row drops the zero padding, so 5 March reads "Sinh nhật: 5/3 Dương lịch".
        String saved = "Sinh nhật: " + today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1)
                + " Dương lịch";
        assertEquals(asList(saved + " Mua bánh"), stored());
        // List rows show no note, while stored adds it after a space.
        assertEquals(asList(saved), rows(next(form)));
        assertTrue(form.isFinishing());
    }

    @Test
    public void noteFormSaveStoresANewDate() {
        // Started without an intent, as a new entry.
        AddEditNoteActivity form = Robolectric.buildActivity(AddEditNoteActivity.class).setup().get();
        type(form, R.id.text_note_title, "Sinh nhật");
        type(form, R.id.editTextNgay, "05");
        type(form, R.id.editTextThang, "3");

        form.findViewById(R.id.buttonSave).performClick();

        // "05" is stored as 5, and the trailing space is the empty note that stored appends.
        assertEquals(asList("Sinh nhật: 5/3 Dương lịch "), stored());
        assertTrue(form.isFinishing());
    }

    @Test
    public void saveWithoutTitleStoresNothing() throws Exception {
        editNgay form = openAddForm();

        // Day and month were already filled with today's date, so the missing title alone produces
        // the error.
        form.findViewById(R.id.buttonSave).performClick();

        assertEquals("Phải nhập Tiêu đề và Ngày, Tháng.", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void editChangesThatDateOnly() throws Exception {
        MyPoetViewDetail detail = openDetail(0);
        clickMenu(detail, R.id.action_edit_my_poet);
        editNgay form = next(detail);
        assertEquals("Tết", text(form, R.id.text_note_title));
        assertEquals("Mùng một", text(form, R.id.text_note_content));
        // The edit form shows the stored numbers without padding, unlike the add form.
        assertEquals("1", text(form, R.id.editTextNgay));
        assertEquals("1", text(form, R.id.editTextThang));
        CheckBox lunar = form.findViewById(R.id.checkBoxAmLich);
        assertTrue(lunar.isChecked());

        type(form, R.id.text_note_title, "Tết Nguyên Đán");
        type(form, R.id.editTextNgay, "2");
        lunar.setChecked(false);
        form.findViewById(R.id.buttonSave).performClick();

        // Only the edited row changes and its note is kept; 2/1 still sorts before 2/9.
        assertEquals(asList("Tết Nguyên Đán: 2/1 Dương lịch Mùng một", "Quốc khánh: 2/9 Dương lịch Nghỉ lễ"),
                stored());
    }

    @Test
    public void cancelGoesBackWithoutStoring() throws Exception {
        editNgay form = openAddForm();
        type(form, R.id.text_note_title, "Sinh nhật");

        form.findViewById(R.id.buttonCancel).performClick();

        assertTrue(form.isFinishing());
        assertTrue(stored().isEmpty());
    }
}
