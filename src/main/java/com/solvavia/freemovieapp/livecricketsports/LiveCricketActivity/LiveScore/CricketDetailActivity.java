/*
 * Shows one match as two tabs with a banner ad above them. onCreate sets the toolbar from the
 * extras and gives the same "dataPath" to an info fragment and a scorecard fragment. It then puts
 * both fragments in BoardActivity's SlidepagerAdapter and binds the tabs to that pager. The up
 * arrow goes through onBackPressed.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.AppnextAds;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.AllAboutFragment;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.ScorecardFragment;
import com.solvavia.freemovieapp.livecricketsports.R;

/**
 * One match: an info tab and a scorecard tab, both for the "dataPath" extra, under a toolbar
 * that shows the "title" and "subTitle" extras.
 */
public class CricketDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_tab);

        LinearLayout rl_adview = findViewById(R.id.rl_adview);
        // The banner is placed into the layout's rl_adview container.
        AppnextAds.getInstance().Banner(CricketDetailActivity.this, rl_adview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar ran first.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("subTitle"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // One Bundle serves both fragments, so a change to it reaches both.
        Bundle bundle = new Bundle();
        bundle.putString("dataPath", getIntent().getStringExtra("dataPath"));
        Fragment info = new AllAboutFragment(this);
        info.setArguments(bundle);
        Fragment scorecard = new ScorecardFragment(this);
        scorecard.setArguments(bundle);

        BoardActivity.SlidepagerAdapter adapter = new BoardActivity.SlidepagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the tab order: Info first, Scorecard second.
        adapter.addFragment(info, "Info");
        adapter.addFragment(scorecard, "Scorecard");
        ViewPager viewPager = findViewById(R.id.newsPager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.newsTab);
        // The tabs are built from the pager's adapter, so the adapter must be set before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled above. The call still falls through to super, so default
        // handling also runs.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
