/*
 * Guide screen that lists six fixed question titles in a single-column grid, under a banner ad and
 * header buttons. onCreate fills guideArray in a fixed order and passes it to GuideAdpterAdapter.
 * It also wires the back image and two header images to AppnextAds portal calls.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.AppnextAds;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter.GuideAdpterAdapter;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.util.ArrayList;

public class ActivityGuideList extends AppCompatActivity {

    RecyclerView rvGuide;
    GuideAdpterAdapter guideAdpterAdapter;
    /**
     * Starts empty for each activity instance and is filled once in onCreate, so the list always
     * holds the same six entries.
     */
    ArrayList<String> guideArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_home);

        loadAd();

        rvGuide = findViewById(R.id.rvGuide);

        // A span count of 1 makes the grid show one item per row, like a vertical list.
        rvGuide.setLayoutManager(new GridLayoutManager(this, 1));

        // The order of these calls is the display order; the adapter sees positions 0 to 5 in this
        // sequence.
        guideArray.add("What is Live Cricket PC Version?");
        guideArray.add("Oreo TV History");
        guideArray.add("Is Live Cricket Legal in India?");
        guideArray.add("What Makes Live Cricket");
        guideArray.add("How Live Cricket Works?");
        guideArray.add("Live Cricket Refer Earn Offer");

        guideAdpterAdapter = new GuideAdpterAdapter(ActivityGuideList.this, guideArray);
        rvGuide.setAdapter(guideAdpterAdapter);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No onBackPressed override exists here, so the back image finishes the screen
                // like the system back key.
                onBackPressed();
            }
        });

        ImageView ivWin = findViewById(R.id.ivWin);
        // Glide decodes the mipmap as an animated GIF and ties the load to this activity's
        // lifecycle.
        Glide.with(ActivityGuideList.this).asGif().load(R.mipmap.winer).into(ivWin);
        findViewById(R.id.ivWin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The portal calls receive this activity; what they open is decided inside
                // AppnextAds.
                AppnextAds.getInstance().openPortal(ActivityGuideList.this);
            }
        });
        findViewById(R.id.ivPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppnextAds.getInstance().openPortalGameZoop(ActivityGuideList.this);
            }
        });
    }

    /**
     * Needs only rl_adview, which exists once setContentView has run.
     */
    private void loadAd() {
        LinearLayout rl_adview = findViewById(R.id.rl_adview);
        AppnextAds.getInstance().Banner(ActivityGuideList.this, rl_adview);
    }
}
