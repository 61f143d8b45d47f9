/*
 * Fetches the current cricket match list as a JSON array from a URL returned by a native method,
 * reorders it into live, upcoming and other matches, and shows it in a RecyclerView through the
 * inner adapter. Loading starts when the fragment becomes visible to the user, and each successful
 * response posts m_Runnable on mHandler so the list reloads every timeInterval milliseconds
 * without a dialog. Losing visibility, pausing and destroying remove the pending runnable and null
 * mHandler; resuming with no handler creates one and schedules a reload. The raw response is also
 * saved to shared preferences, and tapping a row opens CricketDetailActivity with that match's
 * identifiers.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.loadads;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.BoardActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.CricketDetailActivity;
import com.solvavia.freemovieapp.livecricketsports.POJO.CurrentMatch;
import com.solvavia.freemovieapp.livecricketsports.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreFragment extends Fragment {
    /**
     * MatchList is the latest ordered list handed to the adapter; PrevMatchList is a copy of it
     * taken after each successful load.
     */
    public List<CurrentMatch> MatchList, PrevMatchList;
    public RecyclerView recyclerView;
    public AllCricketMatchAdapter matchAdapter;
    public ProgressBar progressBar;
    public TextView noContentFound;
    /**
     * Drives the periodic refresh; null means refreshing is stopped, and the success callback only
     * schedules the next load when it is non-null.
     */
    public Handler mHandler;
    public SharedPreferences scoreSharedPreferences;
    /**
     * Delay between refreshes in milliseconds: 10000 means a reload 10 seconds after each
     * successful one.
     */
    public int timeInterval = 10000;
    int AdsShow = 1;
    boolean IsActivity=true;
    /**
     * Used as the context for the progress dialog; set by the constructor and set again from
     * getActivity() in onCreate.
     */
    BoardActivity boardActivity;
    /**
     * Last dialog built by loadLiveMatchData, kept so onDestroy can dismiss it.
     */
    ProgressDialog progressDialog;
    private LinearLayoutManager layoutManager;

    static {
        // Loads the library that implements CuurentMatch and ImageUrl; those native methods can't
        // be called until it is loaded.
        System.loadLibrary("native-lib");
    }

    /**
     * Stores the host activity; onCreate overwrites it with getActivity(), so this value only
     * matters before onCreate runs.
     */
    public LiveScoreFragment(BoardActivity activity) {
        boardActivity = activity;
    }

    /**
     * Used when the system recreates the fragment; onCreate then takes the activity.
     */
    public LiveScoreFragment() {
    }

    /**
     * Native method returning the URL the match list is requested from.
     */
    public native String CuurentMatch();

    /**
     * Native method returning the prefix for team images; onBindViewHolder appends the team id and
     * ".jpg" to it.
     */
    public native String ImageUrl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a BoardActivity.
        boardActivity = (BoardActivity) getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_main_live_score, container, false);
        Log.e("on created view", "c");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("on view created", "c");
        initUI(view);
    }

    /**
     * Creates the list, handler, preferences and RecyclerView layout; no adapter is attached here,
     * so the list stays empty until the first successful load attaches one.
     */
    private void initUI(View view) {
        PrevMatchList = new ArrayList<>();
        mHandler = new Handler();
        noContentFound = view.findViewById(R.id.noContentFound);
        scoreSharedPreferences = getActivity().getSharedPreferences("livescore_preferences", Context.MODE_PRIVATE);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.matchesListView);
        // Tells RecyclerView that changes to its items don't change its own size, so it can skip
        // relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Passing true shows a non-cancelable dialog for the whole request; the periodic refresh
     * passes false. Each call builds a new dialog and a new HTTP client, and every callback
     * dismisses that call's dialog.
     */
    public void loadLiveMatchData(boolean dialog) {
        ProgressDialog progressDialog = new ProgressDialog(boardActivity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        this.progressDialog = progressDialog;
        if (dialog)
            progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // Response timeout in milliseconds: 100000 is 100 seconds.
        client.setResponseTimeout(100000);
        client.get(CuurentMatch(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                progressDialog.dismiss();
                try {
                    MatchList = new ArrayList<>();
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // Each array element is mapped with Gson onto CurrentMatch by its JSON
                        // field names.
                        CurrentMatch match = new Gson().fromJson(jsonObject.toString(), CurrentMatch.class);
                        MatchList.add(match);
                    }
                    List<CurrentMatch> LiveList = new ArrayList<>();
                    List<CurrentMatch> upcommingList = new ArrayList<>();
                    List<CurrentMatch> completeList = new ArrayList<>();
                    // mchState "inprogress" or "tea" goes to the live group, "preview" to
                    // upcoming, and every other state to the last group, all compared ignoring
                    // case. Example: states [complete, preview, tea] become [tea, preview,
                    // complete]; within a group the response order is kept.
                    for (int i = 0; i < MatchList.size(); i++) {
                        if (MatchList.get(i).getHeader().getMchState().equalsIgnoreCase("inprogress") || MatchList.get(i).getHeader().getMchState().equalsIgnoreCase("tea"))
                            LiveList.add(MatchList.get(i));
                        else if (MatchList.get(i).getHeader().getMchState().equalsIgnoreCase("preview"))
                            upcommingList.add(MatchList.get(i));
                        else
                            completeList.add(MatchList.get(i));
                    }
                    MatchList = new ArrayList<>();
                    MatchList.addAll(LiveList);
                    MatchList.addAll(upcommingList);
                    MatchList.addAll(completeList);
                    // Saves the raw response text in the original order, not the reordered list.
                    scoreSharedPreferences.edit().putString("score_data", response.toString()).apply();
                    PrevMatchList = new ArrayList<>(MatchList);
                    // After setUserVisibleHint nulls the adapter, the next success builds a new
                    // one; later successes swap the list in and redraw every row.
                    if (matchAdapter == null) {
                        matchAdapter = new AllCricketMatchAdapter(getContext(), MatchList);
                        recyclerView.setAdapter(matchAdapter);
                    } else {
                        matchAdapter.setResponse(MatchList);
                        matchAdapter.notifyDataSetChanged();
                    }
                    // Scheduling here chains the refresh: each success queues the next load after
                    // timeInterval, and a null handler after pause or hiding ends the chain.
                    if (mHandler != null) {
                        Log.e("posty", "cll");
                        mHandler.postDelayed(m_Runnable, timeInterval);
                    }
                    progressBar.setVisibility(View.GONE);
                    noContentFound.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    AdsShow();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                progressDialog.dismiss();
                noContentFound.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                progressDialog.dismiss();
                noContentFound.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                progressDialog.dismiss();
                noContentFound.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("visible live", isVisibleToUser + " ");
        if (isVisibleToUser) {
            matchAdapter = null;
            mHandler = new Handler();
            if (!loadads.getInstance().isvpn(getActivity()))
                loadLiveMatchData(true);
        } else {
            if (mHandler != null) {
                mHandler.removeCallbacks(m_Runnable);
                mHandler = null;
            }
        }
    }

    @Override
    public void onPause() {
        Log.e("pause", "Main live score");
        IsActivity = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(m_Runnable);
            mHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("resume", "Main live score");

        // Only a null handler is replaced, so a running refresh chain is not given a second post
        // here. Example: after onPause nulls the handler, onResume posts a reload 10 seconds
        // later.
        if (mHandler == null) {
            mHandler = new Handler();
            mHandler.postDelayed(m_Runnable, timeInterval);
        }
        IsActivity = true;
    }

    @Override
    public void onDestroy() {
        IsActivity = false;
        // No refresh may run once the fragment is destroyed, and no dialog may stay on its screen.
        if (mHandler != null) {
            mHandler.removeCallbacks(m_Runnable);
            mHandler = null;
        }
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Reloads without a dialog; when isvpn reports true nothing is loaded, and since only a
     * successful load reschedules, the refresh chain ends there.
     */
    final Runnable m_Runnable = new Runnable() {
        @Override
        public void run() {
            if (!loadads.getInstance().isvpn(getActivity()))
                loadLiveMatchData(false);
            Log.e("runnable", "call");
        }
    };

    public void AdsShow() {
    }

    /**
     * Binds CurrentMatch rows; setResponse replaces the list reference instead of copying it, so
     * callers must call notifyDataSetChanged afterwards, as loadLiveMatchData does.
     */
    public class AllCricketMatchAdapter extends RecyclerView.Adapter<AllCricketMatchAdapter.MyViewHolder> {
        Context context;
        List<CurrentMatch> matchListdata;

        public AllCricketMatchAdapter(Context context, List<CurrentMatch> matchListdata) {
            this.context = context;
            this.matchListdata = matchListdata;
            Log.e("ser = ", "create LiveCricketAdapter");
        }

        public void setResponse(List<CurrentMatch> matches) {
            this.matchListdata = matches;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cricket_match, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // findViewById returns null when the row layout has no such id, so the series name is
            // only set when the view exists.
            if (holder.seriesText != null)
                holder.seriesText.setText(matchListdata.get(position).getSrs().toUpperCase());
            holder.team1Name.setText(matchListdata.get(position).getTeam1().getSName());
            holder.team2Name.setText(matchListdata.get(position).getTeam2().getSName());
            holder.seriesNoText.setText(matchListdata.get(position).getHeader().getMnum());
            holder.resultText.setText(matchListdata.get(position).getHeader().getStatus());
            holder.cityName.setText(matchListdata.get(position).getHeader().getVcity());
            // The result line is shown in colorPrimaryDark for a "complete" match and in colorRed
            // for every other state.
            if (matchListdata.get(position).getHeader().getMchState().equalsIgnoreCase("complete"))
                holder.resultText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            else
                holder.resultText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
            // Scores appear only for matches past "preview" that carry a miniscore; otherwise all
            // four score views are hidden with INVISIBLE, which keeps their space in the row.
            if (!matchListdata.get(position).getHeader().getMchState().equalsIgnoreCase("preview") && matchListdata.get(position).getMiniscore() != null) {
                holder.team1ScrText.setVisibility(View.VISIBLE);
                holder.team1OvrText.setVisibility(View.VISIBLE);
                holder.team2ScrText.setVisibility(View.VISIBLE);
                holder.team2OvrText.setVisibility(View.VISIBLE);
                // If team1's id matches the batting team id, team1 is treated as the batting side.
                // Otherwise the bowling side's figures are shown in team1's slot. A side whose score
                // is "" or "0" has its two views hidden.
                if (matchListdata.get(position).getTeam1().getId().equalsIgnoreCase(matchListdata.get(position).getMiniscore().getBatteamid())) {
                    if (!matchListdata.get(position).getMiniscore().getBatteamscore().equalsIgnoreCase("") && !matchListdata.get(position).getMiniscore().getBatteamscore().equalsIgnoreCase("0")) {
                        holder.team1ScrText.setVisibility(View.VISIBLE);
                        holder.team1OvrText.setVisibility(View.VISIBLE);
                        holder.team1ScrText.setText(matchListdata.get(position).getMiniscore().getBatteamscore());
                        // Overs are wrapped in parentheses, so "18.2" is shown as "(18.2)".
                        holder.team1OvrText.setText("(" + matchListdata.get(position).getMiniscore().getOvers() + ")");
                    } else {
                        holder.team1ScrText.setVisibility(View.INVISIBLE);
                        holder.team1OvrText.setVisibility(View.INVISIBLE);
                    }
                    if (!matchListdata.get(position).getMiniscore().getBowlteamscore().equalsIgnoreCase("") && !matchListdata.get(position).getMiniscore().getBowlteamscore().equalsIgnoreCase("0")) {
                        holder.team2ScrText.setVisibility(View.VISIBLE);
                        holder.team2OvrText.setVisibility(View.VISIBLE);
                        holder.team2ScrText.setText(matchListdata.get(position).getMiniscore().getBowlteamscore());
                        // The bowling side's overs come from getBowlteamovers, while the batting
                        // side's come from getOvers.
                        holder.team2OvrText.setText("(" + matchListdata.get(position).getMiniscore().getBowlteamovers() + ")");
                    } else {
                        holder.team2ScrText.setVisibility(View.INVISIBLE);
                        holder.team2OvrText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (!matchListdata.get(position).getMiniscore().getBowlteamscore().equalsIgnoreCase("") && !matchListdata.get(position).getMiniscore().getBowlteamscore().equalsIgnoreCase("0")) {
                        holder.team1ScrText.setVisibility(View.VISIBLE);
                        holder.team1OvrText.setVisibility(View.VISIBLE);
                        holder.team1ScrText.setText(matchListdata.get(position).getMiniscore().getBowlteamscore());
                        holder.team1OvrText.setText("(" + matchListdata.get(position).getMiniscore().getBowlteamovers() + ")");
                    } else {
                        holder.team1ScrText.setVisibility(View.INVISIBLE);
                        holder.team1OvrText.setVisibility(View.INVISIBLE);
                    }
                    // In this branch the batting side's score and overs are shown in team2's slot.
                    if (!matchListdata.get(position).getMiniscore().getBatteamscore().equalsIgnoreCase("") && !matchListdata.get(position).getMiniscore().getBatteamscore().equalsIgnoreCase("0")) {
                        holder.team2ScrText.setVisibility(View.VISIBLE);
                        holder.team2OvrText.setVisibility(View.VISIBLE);
                        holder.team2ScrText.setText(matchListdata.get(position).getMiniscore().getBatteamscore());
                        holder.team2OvrText.setText("(" + matchListdata.get(position).getMiniscore().getOvers() + ")");
                    } else {
                        holder.team2ScrText.setVisibility(View.INVISIBLE);
                        holder.team2OvrText.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                holder.team1ScrText.setVisibility(View.INVISIBLE);
                holder.team1OvrText.setVisibility(View.INVISIBLE);
                holder.team2ScrText.setVisibility(View.INVISIBLE);
                holder.team2OvrText.setVisibility(View.INVISIBLE);
            }
            // Each flag URL is the native prefix plus the team id plus ".jpg"; a team id "5" loads
            // the prefix followed by "5.jpg".
            String imageUrl = ImageUrl();
            Glide.with(getActivity()).load(imageUrl + matchListdata.get(position).getTeam1().getId() + ".jpg").into(holder.leftTeamImg);
            Glide.with(getActivity()).load(imageUrl + matchListdata.get(position).getTeam2().getId() + ".jpg").into(holder.rightTeamImg);
            // The listener reads the row by position and passes its datapath, srsid, mchDesc and
            // mnum as the "dataPath", "seriesId", "title" and "subTitle" extras.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CricketDetailActivity.class);
                    intent.putExtra("dataPath", matchListdata.get(position).getDatapath());
                    intent.putExtra("seriesId", matchListdata.get(position).getSrsid());
                    intent.putExtra("title", matchListdata.get(position).getHeader().getMchDesc());
                    intent.putExtra("subTitle", matchListdata.get(position).getHeader().getMnum());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports view type 2, so all rows share the one layout inflated in
            // onCreateViewHolder.
            return 2;
        }

        @Override
        public int getItemCount() {
            return matchListdata.size();
        }

        @Override
        public long getItemId(int position) {
            // Each row's id is its position in the current list.
            return position;
        }

        /**
         * Looks up the row's views once when the row is inflated, so binding only sets text,
         * visibility and images.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView team1Name, team2Name, resultText, team1ScrText, team2ScrText, team1OvrText, team2OvrText, seriesText, seriesNoText, cityName;
            public ImageView leftTeamImg, rightTeamImg;

            public MyViewHolder(Context context, View view) {
                super(view);
                seriesText = view.findViewById(R.id.live_series_name);
                team1Name = view.findViewById(R.id.team1_name);
                team2Name = view.findViewById(R.id.team2_name);
                seriesNoText = view.findViewById(R.id.live_match_no);
                resultText = view.findViewById(R.id.live_result_text);
                team1ScrText = view.findViewById(R.id.team1_score);
                team2ScrText = view.findViewById(R.id.team2_score);
                team1OvrText = view.findViewById(R.id.team1_overs);
                team2OvrText = view.findViewById(R.id.team2_overs);
                leftTeamImg = view.findViewById(R.id.team1_flag);
                rightTeamImg = view.findViewById(R.id.team2_flag);
                cityName = view.findViewById(R.id.live_city_name);
            }
        }
    }
}
