/*
 * Collects a title, note, day, month and an am_lich checkbox from a form. It inserts a row through
 * DatabaseAccess when mode is MODE_CREATE, and otherwise updates the row identified by ngay_id.
 * The form views are bound in onCreate, so the button handlers rely on that having run first.
 * After a save it opens a new MyPoetView and finishes, and finish returns needRefresh as the
 * activity result.
 */
package com.prisania.ghinhngy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class AddEditNoteActivity extends AppCompatActivity {

    private static final int MODE_CREATE= 1;
    private static final int MODE_EDIT=2;

    /**
     * Starts as MODE_CREATE, and buttonSaveClicked chooses between insert and update from this
     * value.
     */
    private int mode = MODE_CREATE;

    private EditText textTitle;
    private EditText textNgay;
    private EditText textContent;
    private EditText textThang;
    private CheckBox chkAmLich;
    public Integer ngay_id;
    public String ngay = "";
    public String thang = "";
    public String am_lich = "";

    // When user click Save or Delete button,
    // Need refresh MyPoetView.
    private boolean needRefresh;

    @Override
    protected void onCreate(Bundle b)  {

        super.onCreate(b);
        this.setContentView(R.layout.activity_add_edit_note);

        this.textTitle = this.findViewById(R.id.text_note_title);
        this.textContent = this.findViewById(R.id.text_note_content);
        this.textNgay = this.findViewById(R.id.editTextNgay);
        this.textThang = this.findViewById(R.id.editTextThang);
        this.chkAmLich = this.findViewById(R.id.checkBoxAmLich);

    }

    /**
     * Title, day and month must be non-empty, otherwise a toast is shown and nothing is written.
     * The day and month text is read with Integer.parseInt, so those fields are expected to hold
     * digits, e.g. "07" is stored as 7.
     */
    public void buttonSaveClicked(View view)  {

        String title = this.textTitle.getText().toString();
        String content = this.textContent.getText().toString();
        String ngay = this.textNgay.getText().toString();
        String thang = this.textThang.getText().toString();
        Boolean am_lich = this.chkAmLich.isChecked();

        if(title.equals("") || ngay.equals("") || thang.equals("") )
        {
            Toast.makeText(getApplicationContext(), "Phải nhập Tiêu đề và Ngày, Tháng.", Toast.LENGTH_LONG).show();
            return;
        }
        if(mode==MODE_CREATE)  {
            DatabaseAccess db = DatabaseAccess.getInstance(this);
            db.open();
            db.SaveNgay(title, content, Integer.parseInt(ngay),Integer.parseInt(thang),am_lich);
            db.close();

        } else   {
            // Edit mode

            DatabaseAccess db = DatabaseAccess.getInstance(this);
            db.open();
            db.UpdateNgay(this.ngay_id, title, content,Integer.parseInt(ngay),Integer.parseInt(thang),am_lich);
            db.close();
        }

        // Set only after the database write, so finish reports true after a save and false after
        // cancel or back.
        this.needRefresh= true;

        Intent intent = new Intent(this, MyPoetView.class);
        startActivity(intent);
        this.finish();

    }

    public void buttonCancelClicked(View view)  {
        this.onBackPressed();
    }

    /**
     * Overridden so that back, cancel and save all finish through here and attach the needRefresh
     * extra with RESULT_OK.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("needRefresh",this.needRefresh);

        this.setResult(RESULT_OK, data);
        super.finish();
    }

}
