/*
 * Displays one saved date from the string extras sent by the list screen, with home, edit and
 * delete in its menu. onCreate parses the id and fills the title, the day/month text, the calendar
 * label and a scrollable note, and keeps these values in fields for the menu handlers. Edit
 * forwards those fields to editNgay in edit mode. Delete asks for confirmation, removes the row by
 * id, then opens a fresh MyPoetView and finishes this screen.
 */
package com.prisania.ghinhngy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MyPoetViewDetail extends AppCompatActivity {
    private AdView av;

    /** Id of the row this screen shows; edit and delete use it. */
    public Integer ngay_id=0;
    public String ngay_ten = "";
    public String ngay_ghi_chu = "";
    public String ngay = "";
    public String thang = "";
    public String am_lich = "";

    /**
     * Set to true after a confirmed delete and to false when the dialog is declined.
     */
    public boolean xoa = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poet_view_detail);

        av=findViewById(R.id.adView);
        AdRequest ar = new AdRequest.Builder().build();
        av.loadAd(ar);

        TextView txtPoetName = findViewById(R.id.txtPoetName);
        TextView txtNgay = findViewById(R.id.txtNgay);
        TextView txtThang = findViewById(R.id.txtThang);
        TextView txtDetail = findViewById(R.id.txtDetail);

        //Lay du lieu tu MyPoetView.java
        ngay_id= Integer.parseInt(getIntent().getStringExtra("ngay_id"));
        ngay_ten = getIntent().getStringExtra("ngay_ten");
        ngay_ghi_chu = getIntent().getStringExtra("ngay_ghi_chu");
        ngay = getIntent().getStringExtra("ngay");
        thang = getIntent().getStringExtra("thang");
        am_lich = getIntent().getStringExtra("am_lich");


        txtPoetName.setText(ngay_ten);

        // Shows the extras' text unchanged as day/month, e.g. "20/11" for a row with day 20 and
        // month 11.
        txtNgay.setText(ngay + "/"+ thang);
        String cal = "";

        // Accepts both "true", as produced by String.valueOf of a Boolean, and "1"; anything else
        // shows the Dương lịch label.
        if(am_lich.equals("true") || am_lich.equals("1"))
        {
            cal = "Âm lịch";
            txtThang.setText(cal);
        }
        else
        {
            cal = "Dương lịch";
            txtThang.setText(cal);
        }

        txtDetail.setText(ngay_ghi_chu);
        //Use scroll cho textView
        txtDetail.setMovementMethod(new ScrollingMovementMethod());

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main4, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        int id = item.getItemId();

        if (id == R.id.action_home) {
            intent = new Intent(this,MyPoetView.class);
            startActivity(intent);

        }
        else if (id == R.id.action_edit_my_poet) {
            // adnew "0" selects edit mode in editNgay. The stored id, title, note, day, month and
            // flag are passed across as strings, so the form opens prefilled.
            intent = new Intent(this,editNgay.class);

            //Dua data vao Intent
            intent.putExtra("adnew","0");
            intent.putExtra("ngay_id",String.valueOf(ngay_id));
            intent.putExtra("ngay_ten",String.valueOf(ngay_ten));
            intent.putExtra("ngay_ghi_chu",String.valueOf(ngay_ghi_chu));
            intent.putExtra("ngay",String.valueOf(ngay));
            intent.putExtra("thang",String.valueOf(thang));
            intent.putExtra("am_lich",String.valueOf(am_lich));

            //Khoi dong Activity moi
            startActivity(intent);
        }
        else if(id == R.id.action_delete_my_poet)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Có chắc chắn muốn Xóa không?")
                    .setTitle("Hỏi ý kiến")
                    .setPositiveButton("Có", new DialogInterface.OnClickListener() {
                        // Deletes by the id parsed in onCreate, then starts a new MyPoetView so
                        // the list is read again without the removed row. It then finishes this
                        // screen, so back does not return to the deleted entry.
                        public void onClick(DialogInterface dialog, int id) {
                            // User hit OK button
                            DatabaseAccess db = DatabaseAccess.getInstance(MyPoetViewDetail.this);
                            db.open();
                            db.DeleteNgay(ngay_id);
                            db.close();
                            Toast.makeText(MyPoetViewDetail.this, "Đã xóa thành công.", Toast.LENGTH_LONG).show();
                            xoa = true;
                            openList();
                            finish();

                        }
                    })
                    .setNegativeButton("Không", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //Cancel
                            xoa = false;
                        }
                    });


            builder.show();
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Starts a new list activity rather than returning to an existing one, so its onCreate reloads
     * all rows.
     */
    public void openList() {
        Intent intent = new Intent(this, MyPoetView.class);
        startActivity(intent);
        return;
    }

}
