/*
 * Tests the list screen. An empty database shows no rows, saved dates are sorted by month and then
 * by day, the search box filters the rows, and the Home menu opens a new list that reads dates
 * saved after the first one opened.
 */
package com.prisania.ghinhngy;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

public class ListScreenTest extends ScreenTest {

    @Test
    public void emptyDatabaseShowsEmptyList() throws Exception {
        assertTrue(rows(launch()).isEmpty());
    }

    @Test
    public void listsEveryDateByMonthThenDay() throws Exception {
        // Saved out of order so that the list's own sorting is what the assertion checks.
        save("Phụ nữ Việt Nam", "", 20, 10, false);
        save("Quốc khánh", "", 2, 9, false);
        save("Rằm tháng Giêng", "", 15, 1, true);
        save("Tết", "", 1, 1, true);

        assertEquals(asList("Tết: 1/1 Âm lịch", "Rằm tháng Giêng: 15/1 Âm lịch",
                "Quốc khánh: 2/9 Dương lịch", "Phụ nữ Việt Nam: 20/10 Dương lịch"), rows(launch()));
    }

    @Test
    public void searchNarrowsTheListAndClearingShowsAll() throws Exception {
        save("Tết", "", 1, 1, true);
        save("Quốc khánh", "", 2, 9, false);
        MyPoetView list = launch();
        EditText search = list.findViewById(R.id.inputSearch);

        // The match ignores case, and "âm" finds Tết through its Âm lịch text, not through its
        // title.
        search.setText("quốc");
        assertEquals(asList("Quốc khánh: 2/9 Dương lịch"), rows(list));
        search.setText("âm");
        assertEquals(asList("Tết: 1/1 Âm lịch"), rows(list));
        search.setText("");
        assertEquals(2, rows(list).size());
    }

    @Test
    public void homeOpensTheListAgain() throws Exception {
        MyPoetView list = launch();
        // Saved after launch, so only the list that Home opens can show it.
        save("Tết", "", 1, 1, true);

        clickMenu(list, R.id.action_home);

        assertEquals(asList("Tết: 1/1 Âm lịch"), rows(next(list)));
    }
}
