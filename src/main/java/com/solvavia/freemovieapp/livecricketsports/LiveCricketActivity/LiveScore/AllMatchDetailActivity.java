/*
 * Copies the text fields of the Datum extra into text views and loads both team flags with Glide.
 * The back arrow calls onBackPressed.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.solvavia.freemovieapp.livecricketsports.POJO.Datum;
import com.solvavia.freemovieapp.livecricketsports.R;

/**
 * One prediction entry, the "data" extra, under the "title" extra.
 */
public class AllMatchDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);

        // If the extra is missing, datum is null and the first getter below throws.
        Datum datum = (Datum) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.match_status)).setText(datum.getSeriesName());
        ((TextView) findViewById(R.id.match_series_name)).setText(datum.getMatchTitle());
        ((TextView) findViewById(R.id.team1_name)).setText(datum.getTeam1Name());
        ((TextView) findViewById(R.id.team2_name)).setText(datum.getTeam2Name());
        ((TextView) findViewById(R.id.match_date)).setText(datum.getMatchDate());
        ((TextView) findViewById(R.id.match_location)).setText(datum.getLocation());
        // Glide ties each load to this activity's lifecycle, so pending loads stop when the
        // activity is destroyed.
        Glide.with(this).load(datum.getTeam1Flag()).into((ImageView) findViewById(R.id.team1_img));
        Glide.with(this).load(datum.getTeam2Flag()).into((ImageView) findViewById(R.id.team2_img));

        // Routes the on-screen arrow through onBackPressed, the same path as the system back key.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
