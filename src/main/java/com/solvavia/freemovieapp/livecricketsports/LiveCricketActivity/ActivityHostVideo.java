/*
 * Hosts a two-tab short-video screen. Tapping the home tab or the trending tab swaps a fresh
 * popular or recent fragment into the same container, and only that tab's underline is shown.
 * onCreate loads a banner through the AppnextAds singleton, puts the popular fragment in first,
 * and wires the back area, the animated winner image and the play icon. The activity itself is the
 * click listener for both tabs and dispatches by view id.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.AppnextAds;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrgPopularShortVideo;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrgRecentShortVideo;
import com.solvavia.freemovieapp.livecricketsports.R;

public class ActivityHostVideo extends AppCompatActivity implements View.OnClickListener {
    LinearLayout llHome, llTrending;
    LinearLayout tvPopLine, tvTrending;
    TextView tvpopularline, tvtrendline;
    Activity activity;
    LinearLayout llFav, llMyVideo;
    ImageView ivFav, ivCreation, ivProfile, ivMyVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_video);
        activity = ActivityHostVideo.this;
        // Called after setContentView because it looks up the banner container in the inflated
        // layout.
        loadAd();

        llHome = findViewById(R.id.llHome);
        tvPopLine = findViewById(R.id.tvPopLine);

        llTrending = findViewById(R.id.llTrending);
        tvTrending = findViewById(R.id.tvTrending);


        tvpopularline = findViewById(R.id.tvpopularline);
        tvtrendline = findViewById(R.id.tvtrendline);

        llHome.setOnClickListener(this);

        llTrending.setOnClickListener(this);


        // Popular is the starting tab. Which underline shows at launch comes from the layout,
        // since neither view's visibility is set here.
        Fragment fragment = new FrgPopularShortVideo();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flHomeq, fragment);
        fragmentTransaction.commit();
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView ivWin = findViewById(R.id.ivWin);

        // Glide decodes the mipmap resource as an animated GIF and ties the load to this
        // activity's lifecycle.
        Glide.with(this).asGif().load(R.mipmap.winer).into(ivWin);

        findViewById(R.id.ivWin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the play icon below, this only passes the activity to the AppnextAds
                // singleton.
                AppnextAds.getInstance().openPortal(ActivityHostVideo.this);

            }
        });

        findViewById(R.id.ivPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppnextAds.getInstance().openPortalGameZoop(ActivityHostVideo.this);

            }
        });
    }

    private void loadAd() {
        LinearLayout linearLayout = findViewById(R.id.rl_adview);
        AppnextAds.getInstance().Banner(this, linearLayout);
    }


    @Override
    public void onClick(View v) {

        // Each case builds a new fragment and replaces whatever occupies flHomeq. No back-stack
        // entry is added, so back leaves the screen instead of returning to the previous tab, and
        // tapping the tab already shown still recreates its fragment.
        switch (v.getId()) {
            case R.id.llHome:
                // Only one underline is visible at a time: the tapped tab's underline is shown and
                // the other is removed from the layout.
                tvtrendline.setVisibility(View.GONE);
                tvpopularline.setVisibility(View.VISIBLE);

                Fragment fragment = new FrgPopularShortVideo();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.flHomeq, fragment);
                fragmentTransaction.commit();

                break;

            case R.id.llTrending:
                tvtrendline.setVisibility(View.VISIBLE);
                tvpopularline.setVisibility(View.GONE);

                Fragment fragment1 = new FrgRecentShortVideo();
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.flHomeq, fragment1);
                fragmentTransaction1.commit();

                break;
        }
    }
}
