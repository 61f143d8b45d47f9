/*
 * Exit confirmation screen that shows other apps in a three-column grid and reports the user's
 * answer through the activity result. Yes sets RESULT_OK and No sets RESULT_CANCELED, and both
 * finish the screen. Leaving with the back key returns the default canceled result.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter.MoreAppAdapter;
import com.solvavia.freemovieapp.livecricketsports.R;

public class ActivityExit extends AppCompatActivity {

    RecyclerView rvMoreapp;
    MoreAppAdapter moreAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);

        rvMoreapp = findViewById(R.id.rvMoreapp);
        rvMoreapp.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid shows whatever the static ActivityMainDasBoard.arrayMore holds when this screen
        // is created; an empty list gives an empty grid.
        moreAppAdapter = new MoreAppAdapter(ActivityExit.this, ActivityMainDasBoard.arrayMore);
        rvMoreapp.setAdapter(moreAppAdapter);

        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller learns the choice only through this result code, so it must start
                // this screen for a result to see it.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

    }
}
