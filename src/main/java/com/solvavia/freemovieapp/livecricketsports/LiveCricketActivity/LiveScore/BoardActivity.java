/*
 * Shows a two-tab live-score screen. onCreate keeps the screen on, puts a banner into the layout's
 * ad container, counts launches in a private preferences file that may lead to a rating prompt,
 * and then builds the tabs, toolbar and pager. The launch count only goes up while the "ratee_us"
 * flag reads "yes". The tenth counted launch opens the rating dialog, whose choices either store
 * "no" in that flag or reset the count. initUI depends on setContentView having run first, because
 * it finds the pager, tabs and toolbar in that layout.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.AppnextAds;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.CricketFragment;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.LiveScoreFragment;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.util.ArrayList;
import java.util.List;

public class BoardActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Set to true on every onCreate and never cleared in this class.
     */
    public static boolean AppJustOpened = false;
    /**
     * Opened in onCreate before the rating check, because both the launch counter and the dialog
     * listeners in AskForRating read and write it.
     */
    public SharedPreferences scoreSharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_tab);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LoadBannerAds();

        // This one file holds both the launch counter and the rating flag.
        scoreSharedPreferences = getSharedPreferences("livescore_preferences", MODE_PRIVATE);
        AppJustOpened = true;
        // The default "yes" means a fresh install starts counting. Once YES stores "no", this
        // block is skipped and the stored count stays where it was.
        if (scoreSharedPreferences.getString("ratee_us", "yes").equals("yes")) {
            int appUsed = scoreSharedPreferences.getInt("app_used", 0);

            // Example: a stored 9 becomes 10 and is written back with apply(), and the test below
            // opens the dialog. The exact-equality check fires only on that launch, not on later
            // ones.
            appUsed++;

            scoreSharedPreferences.edit().putInt("app_used", appUsed).apply();

            if (appUsed == 10) {
                AskForRating();
            }
        }

        // Runs after the rating check, so on the tenth launch the dialog is shown while the tabs
        // are still being built.
        initUI();

    }

    /**
     * Finds the rl_adview container and passes it, with this activity, to the shared ad helper's
     * Banner call. It must run after setContentView, because findViewById looks in that layout.
     */
    public void LoadBannerAds() {
        LinearLayout rl_adview = findViewById(R.id.rl_adview);
        AppnextAds.getInstance().Banner(BoardActivity.this,rl_adview);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is turned into back navigation.
        // Every item, including that one, still returns the superclass result.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setupViewPager has to attach the adapter before setupWithViewPager, because the tab labels
     * are read from the adapter's getPageTitle.
     */
    private void initUI() {
        TabLayout tabLayout = findViewById(R.id.newsTab);
        viewPager = findViewById(R.id.newsPager);
        setupViewPager();
        // This runs after setupViewPager returns, so it replaces the limit of 1 set there. With
        // only two tabs, a limit of 2 keeps both fragments alive.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Live Score");
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    /**
     * The order of the addFragment calls sets the tab order: position 0 is "Live Score " and
     * position 1 is "Predictions". Both fragments are given this activity in their constructors.
     */
    private void setupViewPager() {
        SlidepagerAdapter adapter = new SlidepagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LiveScoreFragment(BoardActivity.this),"Live Score ");
        adapter.addFragment(new CricketFragment(BoardActivity.this),"Predictions");


        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Holds fragments and their titles in two parallel lists that addFragment always fills
     * together, so index n in one list matches index n in the other. getItem and getPageTitle
     * index straight into those lists, so any position from 0 to getCount() - 1 is valid.
     */
    public static class SlidepagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SlidepagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Every button writes to preferences. YES stops the counting for good. The other two, and
     * closing the prompt with back or a tap outside it, reset the counter to 0, so the prompt
     * returns after ten more launches.
     */
    private void AskForRating() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BoardActivity.this);
        builder.setTitle("Rate Us 5 Stars!");
        builder.setMessage("We're glad you're enjoying our " + getResources().getString(R.string.app_name) + ", " + "do you want to give us 5-Star ? It really help us out! Thanks for your support:)");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The flag is stored before the store intent starts, so counting stops even if no
                // installed app can open the link.
                scoreSharedPreferences.edit().putString("ratee_us", "no").apply();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Builds the store details address from this app's own package name and opens it
                // with ACTION_VIEW.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("NO,THANKS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = scoreSharedPreferences.edit();
                editor.putInt("app_used", 0);
                editor.apply();
            }
        });

        builder.setNeutralButton("REMIND LATER", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = scoreSharedPreferences.edit();
                editor.putInt("app_used", 0);
                editor.apply();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                scoreSharedPreferences.edit().putInt("app_used", 0).apply();
            }
        });
        builder.show();
    }

}
