/*
 * Builds the start screen and sends each tap to its screen through an interstitial step. onCreate
 * loads the bundled more-apps list into the shared arrayMore, starts loadads, and wires every
 * entry to onClick. onClick picks an Intent and opens it only from loadads.displayInterstitial's
 * callback. Back opens ActivityExit for a result under EXIT, and onActivityResult decides whether
 * to finish.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.loadads;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.BoardActivity;
import com.solvavia.freemovieapp.livecricketsports.POJO.MoreAppModel;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The app's start: one entry per screen, each opened after the interstitial step. Back asks in
 * ActivityExit, which also shows arrayMore.
 */
public class ActivityMainDasBoard extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static and replaced as a whole on each onCreate, so it stays empty until the first onCreate;
     * a caller holding an older list keeps the older contents.
     */
    public static ArrayList<MoreAppModel> arrayMore = new ArrayList<>();
    /**
     * Request code that onActivityResult compares, so results of other requests can never finish
     * the dashboard.
     */
    static final int EXIT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);

        // The anonymous TypeToken keeps the element type, so Gson builds MoreAppModel objects
        // rather than maps.
        arrayMore = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.more_apps)),
                new TypeToken<ArrayList<MoreAppModel>>() {
                }.getType());

        // Started before any entry is wired, so it runs ahead of the first displayInterstitial
        // call.
        loadads.getInstance().loadintertialads(this);

        // tvMyStudio has no case of its own and reaches the default branch, which opens
        // ActivityDownload with "Fav" false.
        int[] entries = {R.id.tvLiveScore, R.id.tvGuide, R.id.tvHotVideo, R.id.tvTiktik, R.id.tvFunny,
                R.id.tvTrendingVideo, R.id.tvSpecial, R.id.tvFavorite, R.id.tvMyStudio};
        for (int entry : entries) {
            findViewById(entry).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // ActivityFunnyShort gets the video kind under "where"; ActivityDownload gets "Fav" true
        // only for tvFavorite.
        switch (v.getId()) {
            case R.id.tvLiveScore:
                intent = new Intent(this, BoardActivity.class);
                break;
            case R.id.tvGuide:
                intent = new Intent(this, ActivityGuideList.class);
                break;
            case R.id.tvHotVideo:
                intent = new Intent(this, ActivityHostVideo.class);
                break;
            case R.id.tvTiktik:
                intent = new Intent(this, ActivityFunnyShort.class).putExtra("where", "tiktik");
                break;
            case R.id.tvFunny:
                intent = new Intent(this, ActivityFunnyShort.class).putExtra("where", "funny");
                break;
            case R.id.tvTrendingVideo:
                intent = new Intent(this, ActivityFunnyShort.class).putExtra("where", "trending");
                break;
            case R.id.tvSpecial:
                intent = new Intent(this, ActivityFunnyShort.class).putExtra("where", "sp");
                break;
            case R.id.tvFavorite:
                intent = new Intent(this, ActivityDownload.class).putExtra("Fav", true);
                break;
            default:
                intent = new Intent(this, ActivityDownload.class).putExtra("Fav", false);
                break;
        }
        final Intent next = intent;
        // startActivity runs only inside callbackCall, so the chosen screen opens only if loadads
        // calls it back.
        loadads.getInstance().displayInterstitial(this, new loadads.MyCallback() {
            @Override
            public void callbackCall() {
                startActivity(next);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so back alone never closes the dashboard.
        startActivityForResult(new Intent(this, ActivityExit.class), EXIT);
    }

    /**
     * ActivityExit answers RESULT_OK when the user leaves, and RESULT_CANCELED to stay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: any other result, or the right result under another request
        // code, leaves the dashboard open.
        if (requestCode == EXIT && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
