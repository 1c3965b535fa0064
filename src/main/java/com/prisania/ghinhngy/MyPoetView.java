/*
 * Shows every saved date as a searchable list and routes to the detail and add screens. onCreate
 * loads all rows once from DatabaseAccess into noteList, which backs an ArrayAdapter that displays
 * each item's toString. Typing in the search box filters that adapter. Tapping a row sends its
 * fields as string extras to MyPoetViewDetail, and the add menu item opens editNgay in create mode
 * with today's day and month. Other screens show fresh data by starting a new MyPoetView.
 */
package com.prisania.ghinhngy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyPoetView extends AppCompatActivity {

    private AdView av;

    /**
     * Final and filled only in onCreate, so it holds the rows as they were at launch.
     */
    private final List<_ngay> noteList = new ArrayList<>();
    private ArrayAdapter<_ngay> listViewAdapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poet_view);




        av=findViewById(R.id.adView);
        AdRequest ar = new AdRequest.Builder().build();
        av.loadAd(ar);


        EditText inputSearch= findViewById(R.id.inputSearch);
        this.listView= findViewById(R.id.listView);





        // Open, read and close around one query; the rows are copied into noteList, so the
        // connection can close straight away.
        DatabaseAccess db = DatabaseAccess.getInstance(this);
        db.open();
        this.noteList.addAll(db.getAllNgay());
        db.close();



        this.listViewAdapter = new ArrayAdapter<_ngay>
                (this,android.R.layout.simple_list_item_1,android.R.id.text1,this.noteList);
        this.listView.setAdapter(listViewAdapter);
        this.listView.requestFocus();


        // Every value, including the id and the Boolean flag, is sent as a String.
        // MyPoetViewDetail parses the id back and treats "true" or "1" as am_lich.
        this.listView.setOnItemClickListener((parent, view, position, id) -> {
            _ngay selectedNgay= (_ngay) listView.getItemAtPosition(position);


            String ngay_id= String.valueOf(selectedNgay.getngay_Id());
            String ngay_ten=selectedNgay.getngay_ten();
            String ngay_ghi_chu=selectedNgay.getngay_ghi_chu();
            String ngay=String.valueOf(selectedNgay.getngay_ngay());
            String thang=String.valueOf(selectedNgay.getngay_thang());
            String am_lich=String.valueOf( selectedNgay.getngay_am_lich());

            Intent nextScreen = new Intent(MyPoetView.this, MyPoetViewDetail.class);

            //Dua data vao Intent
            nextScreen.putExtra("ngay_id",ngay_id);
            nextScreen.putExtra("ngay_ten",ngay_ten);
            nextScreen.putExtra("ngay_ghi_chu",ngay_ghi_chu);
            nextScreen.putExtra("ngay",ngay);
            nextScreen.putExtra("thang",thang);
            nextScreen.putExtra("am_lich",am_lich);

            //Khoi dong Activity moi
            startActivityForResult(nextScreen,1 );

        });


        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // The ArrayAdapter filter matches the typed text as a prefix of each item's
                // toString or of one of its space-separated words. For example, typing 20 finds an
                // entry shown as "...: 20/11 ...".
                MyPoetView.this.listViewAdapter.getFilter().filter(cs);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();

        // Starts a new list screen on top of this one, and that screen reloads its rows from the
        // database.
        if (id == R.id.action_home) {
            intent = new Intent(this,MyPoetView.class);
            startActivity(intent);

        }
        else if (id == R.id.action_add_my_poet) {
            // adnew "1" puts editNgay in create mode, and the id "0" gives editNgay's
            // Integer.parseInt a number to read. Today's date is formatted as two digits, e.g. 5
            // March gives "05" and "03", which editNgay shows and later parses to 5 and 3.
            intent = new Intent(this,editNgay.class);

            Date currentTime = Calendar.getInstance().getTime();

            intent.putExtra("adnew","1");
            intent.putExtra("ngay_id","0");
            intent.putExtra("ngay_ten","");
            intent.putExtra("ngay_ghi_chu","");
            intent.putExtra("ngay", DateFormat.format("dd", currentTime).toString());
            intent.putExtra("thang",DateFormat.format("MM", currentTime).toString());
            intent.putExtra("am_lich","false");

            //Khoi dong Activity moi
            startActivity(intent);
        }


        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
