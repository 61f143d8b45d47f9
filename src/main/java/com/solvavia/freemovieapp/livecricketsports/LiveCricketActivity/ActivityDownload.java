/*
 * Screen that shows one of two fragments in the flHomeq container, titled Favorite or My Studio,
 * chosen by the boolean "Fav" extra. onCreate loads the banner, sets the title, commits the chosen
 * fragment, and wires the back button and two header images to AppnextAds portal calls. The winner
 * image is animated with Glide.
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
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrgLikeShortVideo;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrrDownloadShortVideo;
import com.solvavia.freemovieapp.livecricketsports.R;

public class ActivityDownload extends AppCompatActivity {

    /**
     * Self-reference set in onCreate; nothing else in this class reads it.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_fav);
        activity = this;

        // Needs only rl_adview, which exists once setContentView has run.
        loadAd();

        // A missing extra defaults to false, which selects the My Studio fragment.
        boolean isFavShow = getIntent().getBooleanExtra("Fav", false);

        TextView tvTitle = findViewById(R.id.tvTitle);

        if (isFavShow) {
            tvTitle.setText("Favorite");
            FrgLikeShortVideo frgLikeShortVideo = new FrgLikeShortVideo();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace fills flHomeq; savedInstanceState is not checked, so when the activity is
            // recreated this runs again and puts in a new fragment instance.
            fragmentTransaction.replace(R.id.flHomeq, frgLikeShortVideo);
            fragmentTransaction.commit();
        } else {
            tvTitle.setText("My Studio");
            FrrDownloadShortVideo frrDownloadShortVideo = new FrrDownloadShortVideo();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flHomeq, frrDownloadShortVideo);
            fragmentTransaction.commit();
        }


        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no onBackPressed override here, so the default back action finishes the
                // screen.
                onBackPressed();
            }
        });

        ImageView ivWin = findViewById(R.id.ivWin);
        // asGif makes Glide decode the mipmap resource as an animated GIF, and Glide.with ties the
        // load to this activity's lifecycle.
        Glide.with(ActivityDownload.this).asGif().load(R.mipmap.winer).into(ivWin);
        findViewById(R.id.ivWin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppnextAds.getInstance().openPortal(ActivityDownload.this);
            }
        });
        findViewById(R.id.ivPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppnextAds.getInstance().openPortalGameZoop(ActivityDownload.this);
            }
        });
    }


    /**
     * Passes the activity and the rl_adview container to AppnextAds.Banner; what goes into the
     * container is up to that helper.
     */
    private void loadAd() {
        LinearLayout rl_adview = findViewById(R.id.rl_adview);

        AppnextAds.getInstance().Banner(ActivityDownload.this, rl_adview);

    }


}
