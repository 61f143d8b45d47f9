/*
 * Video list screen whose first fragment and title come from the string "where" extra, with two
 * tabs that swap the content afterwards. onCreate loads the banner and matches tiktik, funny,
 * trending and sp case-insensitively to their fragments. Any other value gets the popular fragment
 * titled Hot Video. It also wires the back button and header images. The activity is the click
 * listener for the two tabs. Its onClick moves the selected-tab background and replaces the
 * fragment in the same flHomeq container.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.AppnextAds;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrgFunnyShortVideo;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrgPopularShortVideo;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrgRecentShortVideo;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrgSpecialVideo;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrgTiktikShortVideo;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrgTrendingVideo;
import com.solvavia.freemovieapp.livecricketsports.R;

public class ActivityFunnyShort extends AppCompatActivity implements View.OnClickListener {

    Activity activity;
    /**
     * tvPopLine and tvTrending are the highlight views for the llHome and llTrending tabs; they
     * are LinearLayouts, and their backgrounds are switched in onClick.
     */
    LinearLayout llHome, tvPopLine, llTrending, tvTrending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funny_tiktik_hot);
        activity = this;

        loadAd();


        TextView tvTitle = findViewById(R.id.tvTitle);

        // Callers must pass this extra, because equalsIgnoreCase is called on it directly below.
        String type = getIntent().getStringExtra("where");

        llHome = findViewById(R.id.llHome);
        tvPopLine = findViewById(R.id.tvPopLine);
        llTrending = findViewById(R.id.llTrending);
        tvTrending = findViewById(R.id.tvTrending);

        llHome.setOnClickListener(this);
        llTrending.setOnClickListener(this);

        // Matching ignores case, so "TikTik" and "TIKTIK" both select the tiktik fragment; a value
        // such as "hot" matches no branch and reaches the final else.
        if (type.equalsIgnoreCase("tiktik")) {
            tvTitle.setText("Tik Tik Video");

            FrgTiktikShortVideo frgTiktikShortVideo = new FrgTiktikShortVideo();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flHomeq, frgTiktikShortVideo);
            fragmentTransaction.commit();
        } else if (type.equalsIgnoreCase("funny")) {
            tvTitle.setText("Funny Video");

            FrgFunnyShortVideo frgFunnyShortVideo = new FrgFunnyShortVideo();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flHomeq, frgFunnyShortVideo);
            fragmentTransaction.commit();
        } else if (type.equalsIgnoreCase("trending")) {
            tvTitle.setText("Trending Video");

            FrgTrendingVideo frgTrendingVideo = new FrgTrendingVideo();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flHomeq, frgTrendingVideo);
            fragmentTransaction.commit();
        } else if (type.equalsIgnoreCase("sp")) {
            tvTitle.setText("Tv Special Video");

            FrgSpecialVideo frgSpecialVideo = new FrgSpecialVideo();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flHomeq, frgSpecialVideo);
            fragmentTransaction.commit();
        } else {
            // Default branch for every value not matched above.
            tvTitle.setText("Hot Video");

            FrgPopularShortVideo frgPopularShortVideo = new FrgPopularShortVideo();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flHomeq, frgPopularShortVideo);
            fragmentTransaction.commit();
        }


        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView ivWin = findViewById(R.id.ivWin);
        // Glide decodes the mipmap as an animated GIF, and the load is tied to this activity's
        // lifecycle.
        Glide.with(ActivityFunnyShort.this).asGif().load(R.mipmap.winer).into(ivWin);
        findViewById(R.id.ivWin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppnextAds.getInstance().openPortal(ActivityFunnyShort.this);
            }
        });
        findViewById(R.id.ivPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppnextAds.getInstance().openPortalGameZoop(ActivityFunnyShort.this);
            }
        });

    }

    /**
     * Passes the activity and the rl_adview container to AppnextAds.Banner, which decides what is
     * placed inside.
     */
    private void loadAd() {
        LinearLayout rl_adview = findViewById(R.id.rl_adview);
        AppnextAds.getInstance().Banner(ActivityFunnyShort.this, rl_adview);
    }


    /**
     * Handles only the two tabs; the other views use their own anonymous listeners. Each tab puts
     * the round_select_tab background on its own highlight view, clears the other with resource 0,
     * and replaces the container, so the fragment chosen from the extra is discarded once a tab is
     * tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llHome:

                tvPopLine.setBackgroundResource(R.drawable.round_select_tab);
                tvTrending.setBackgroundResource(0);


                FrgPopularShortVideo frgPopularShortVideo = new FrgPopularShortVideo();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.flHomeq, frgPopularShortVideo);
                fragmentTransaction.commit();

                break;
            // The second tab shows FrgRecentShortVideo, not the FrgTrendingVideo that the
            // "trending" extra selects.
            case R.id.llTrending:

                tvPopLine.setBackgroundResource(0);
                tvTrending.setBackgroundResource(R.drawable.round_select_tab);


                FrgRecentShortVideo frgRecentShortVideo = new FrgRecentShortVideo();
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.flHomeq, frgRecentShortVideo);
                fragmentTransaction1.commit();

                break;
        }
    }
}
