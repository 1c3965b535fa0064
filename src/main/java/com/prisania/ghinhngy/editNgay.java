/*
 * Serves as both the add form and the edit form, choosing its mode from the adnew extra in
 * onCreate. Create mode starts with an empty title and note and takes the day, month and flag from
 * the extras. Edit mode also fills the title and note and keeps ngay_id for the update. Saving
 * validates the form, writes through DatabaseAccess, opens a new MyPoetView and finishes, and
 * finish returns needRefresh as the result.
 */
package com.prisania.ghinhngy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class editNgay extends AppCompatActivity {

    private static final int MODE_CREATE= 1;
    private static final int MODE_EDIT=2;

    /**
     * Set only in onCreate from the adnew extra, and buttonSaveClicked branches on it.
     */
    private int mode;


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
        this.setContentView(R.layout.activity_edit_ngay);

        this.textTitle = this.findViewById(R.id.text_note_title);
        this.textContent = this.findViewById(R.id.text_note_content);
        this.textNgay = this.findViewById(R.id.editTextNgay);
        this.textThang = this.findViewById(R.id.editTextThang);
        this.chkAmLich = this.findViewById(R.id.checkBoxAmLich);

        //Lay du lieu tu MyPoetView.java
        ngay_id= Integer.parseInt(getIntent().getStringExtra("ngay_id"));
        ngay = getIntent().getStringExtra("ngay");
        thang = getIntent().getStringExtra("thang");
        am_lich = getIntent().getStringExtra("am_lich");


        //Neu la Them moi hay Chinh sua
        String add = getIntent().getStringExtra("adnew");
        // Only the exact string "1" means create; MyPoetViewDetail sends "0", which leads to edit
        // mode.
        if(add.equals("1")) //MyPoetView
        {
            this.mode = MODE_CREATE;
            this.textNgay.setText(ngay);
            this.textThang.setText(thang);

            // The flag arrives as "false" from the add menu or as String.valueOf of a Boolean from
            // the detail screen, so "true" is the usual checked value.
            if(am_lich.equals("true") || am_lich.equals("1"))
                chkAmLich.setChecked(true);
            else
                chkAmLich.setChecked(false);


        }
        else{
            this.textTitle.setText(getIntent().getStringExtra("ngay_ten"));
            this.textContent.setText(getIntent().getStringExtra("ngay_ghi_chu"));
            this.textNgay.setText(ngay);
            this.textThang.setText(thang);
            if(am_lich.equals("true") || am_lich.equals("1"))
                chkAmLich.setChecked(true);
            else
                chkAmLich.setChecked(false);

            this.mode= MODE_EDIT;
        }
    }


    /**
     * In create mode ngay_id is not used; in edit mode the row with the id from the extras is
     * overwritten. The day and month text is parsed as integers, so "05" is stored as 5.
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

        this.needRefresh= true;

        // A new list screen is started so that its onCreate reads the table again and shows the
        // change.
        Intent intent = new Intent(this, MyPoetView.class);
        startActivity(intent);
        this.finish();

    }

    public void buttonCancelClicked(View view)  {
        this.onBackPressed();
    }

    /**
     * Runs on save, cancel and back alike, and returns RESULT_OK with needRefresh true only after
     * a save.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("needRefresh",this.needRefresh);

        this.setResult(RESULT_OK, data);
        super.finish();
    }

}
