/*
 * Parses the "matchDetails" extra with Gson and builds one SquadFragment per team. Each fragment
 * gets the series id and its own team id. The fragments go into BoardActivity's SlidepagerAdapter
 * under the team names. The pager opens at the "position" extra before the tabs bind to it. The up
 * arrow goes through onBackPressed.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.AppnextAds;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.SquadFragment;
import com.solvavia.freemovieapp.livecricketsports.POJO.matchDetail.MatchDetail;
import com.solvavia.freemovieapp.livecricketsports.R;

/**
 * The squads of both teams of the "matchDetails" extra (the match as JSON), one tab per team,
 * opened at the "position" extra: 0 for team 1, 1 for team 2.
 */
public class SquadsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_tab);

        LinearLayout rl_adview = findViewById(R.id.rl_adview);
        AppnextAds.getInstance().Banner(SquadsActivity.this, rl_adview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Squads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If the extra is missing or lacks a team, a later getter on a null value throws.
        MatchDetail matchDetail = new Gson().fromJson(getIntent().getStringExtra("matchDetails"), MatchDetail.class);
        BoardActivity.SlidepagerAdapter adapter = new BoardActivity.SlidepagerAdapter(getSupportFragmentManager());
        // The array fixes the order to team 1, then team 2, which is what lets "position" 0 and 1
        // select them.
        for (MatchDetail.Team team : new MatchDetail.Team[]{matchDetail.getTeam1(), matchDetail.getTeam2()}) {
            // A fresh Bundle per team: both get the same seriesId but a different teamId.
            Bundle bundle = new Bundle();
            bundle.putString("seriesId", matchDetail.getSrsid());
            bundle.putString("teamId", team.getId());
            SquadFragment squadFragment = new SquadFragment(this);
            squadFragment.setArguments(bundle);
            // The team's name becomes the tab title.
            adapter.addFragment(squadFragment, team.getName());
        }
        ViewPager viewPager = findViewById(R.id.newsPager);
        viewPager.setAdapter(adapter);
        // ViewPager clamps the item to the pages it has, so values above 1 select team 2. The
        // tabs, bound on the next lines, then pick up this current item.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        TabLayout tabLayout = findViewById(R.id.newsTab);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
