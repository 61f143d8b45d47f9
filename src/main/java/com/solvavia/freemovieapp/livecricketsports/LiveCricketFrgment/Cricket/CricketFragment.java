/*
 * Shows a list of cricket matches fetched from a web service, as a page hosted by BoardActivity.
 * When the fragment resumes or becomes the visible page, loadLiveMatchData gets the request
 * address from the native method PredictionsData and sends a GET request. A swipe-to-refresh
 * gesture runs the same load. The reply's data array becomes Datum objects that MatchAdapter binds
 * into rows, and tapping a row opens AllMatchDetailActivity for that match. Loads run only when
 * loadads.getInstance().isvpn returns false, and any failed or unreadable reply replaces the list
 * with a single message row.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.loadads;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.AllMatchDetailActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.BoardActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter.NoInternetAdapter;
import com.solvavia.freemovieapp.livecricketsports.POJO.Datum;
import com.solvavia.freemovieapp.livecricketsports.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CricketFragment extends Fragment {
    BoardActivity boardActivity;
    public ProgressBar progressBar;
    public TextView noContentFound;
    public RecyclerView recyclerView;
    /**
     * Stays null until the first successful load. Failures attach a different adapter but never
     * clear this field, so a later success reuses it.
     */
    public MatchAdapter matchAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    private SharedPreferences scoreSharedPreferences;
    /**
     * Holds the dialog of the most recent load so onDestroy can dismiss it. Each load creates a
     * new dialog and overwrites this field, while earlier dialogs are dismissed by their own
     * callbacks.
     */
    private ProgressDialog progressDialog;

    static {
        // Runs when the class is first initialised, before any call to the native PredictionsData.
        // If the library can't be found, class initialisation fails.
        System.loadLibrary("native-lib");
    }

    /**
     * The host passed here is replaced in onCreate by getActivity(), so both constructors end up
     * using the same activity.
     */
    public CricketFragment(BoardActivity boardActivity) {
            this.boardActivity = boardActivity;

    }

    /**
     * Used when the system recreates the fragment; onCreate then takes the activity.
     */
    public CricketFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BoardActivity, or this cast throws ClassCastException. The
        // ProgressDialog in loadLiveMatchData is built on this reference.
        boardActivity = (BoardActivity) getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        // A load still running must not keep its dialog on a screen that is gone.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_cricket, container, false);
        Log.e("on created view", "c");
        return view;
    }

    @Override
     public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("on view created", "c");
        BoardActivity.AppJustOpened = false;
        initUI(view);

    }

    private void initUI(View view) {
        noContentFound = view.findViewById(R.id.noContentFound);
        scoreSharedPreferences = getActivity().getSharedPreferences("livescore_preferences", Context.MODE_PRIVATE);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture loads only when isvpn returns false. Otherwise nothing calls
                // setRefreshing(false), so the refresh spinner stays until another load finishes.
                if (!loadads.getInstance().isvpn(getActivity())){

                    loadLiveMatchData(true);
                }
            }
        });
        // Adds one to a stored counter each time this view is built. A missing key reads as 0, so
        // the first build stores 1.
        int count = scoreSharedPreferences.getInt("ads_used", 0);
        scoreSharedPreferences.edit().putInt("ads_used", count + 1).apply();
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.matchesListView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * react is true for a swipe refresh, which shows only the swipe spinner. It is false for the
     * resume and visibility paths, which show a modal dialog that can't be cancelled. Every
     * callback below clears whichever indicator was shown.
     */
    public void loadLiveMatchData(boolean react) {
        if (react)
            mSwipeRefreshLayout.setRefreshing(true);
        final ProgressDialog progressDialog = new ProgressDialog(boardActivity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        this.progressDialog = progressDialog;
        if (!react)
            progressDialog.show();
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        // The loopj client reads this in milliseconds, so a reply may take up to 100 seconds
        // before a failure callback runs.
        asyncHttpClient.setResponseTimeout(100000);
        // The address comes from the native library, and the same value is used for every load.
        final String postUrl = CricketFragment.this.PredictionsData();

        asyncHttpClient.get(postUrl, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    progressDialog.dismiss();
                    // A reply object without a data array throws JSONException here. That goes to
                    // the catch below, which sends it down the failure path with a null body.
                    JSONArray dataObject = response.getJSONArray("data");
                    List<Datum> posts = new ArrayList<>();
                    for (int i = 0; i < dataObject.length(); i++) {
                        JSONObject metaCodeObject = dataObject.getJSONObject(i);
                        // Each element is turned back into text and mapped into a Datum
                        // separately, so Gson sees one match object at a time.
                        Datum datum = new Gson().fromJson(metaCodeObject.toString(), Datum.class);
                        // Leaves out entries whose series name equals one fixed string, ignoring
                        // case. A Datum with a null series name would throw here.
                        if (!datum.getSeriesName().equalsIgnoreCase("NEW TELEGRAM GRP"))
                            posts.add(datum);

                    }
                    // The first successful load creates and attaches the adapter. Later loads swap
                    // its list, attach it again in place of a failure's message and redraw every row.
                    if (matchAdapter == null) {
                        matchAdapter = new MatchAdapter(getContext(), posts);
                        recyclerView.setAdapter(matchAdapter);
                    } else {
                        matchAdapter.setResponse(posts);
                        recyclerView.setAdapter(matchAdapter);
                        matchAdapter.notifyDataSetChanged();
                    }
                    progressBar.setVisibility(View.GONE);
                    noContentFound.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Routes an unreadable reply into the same cleanup as a network failure: the
                    // dialog is dismissed, the spinner stops and the message row is shown.
                    onFailure(statusCode, headers, e, (JSONObject) null);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                progressDialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                progressDialog.dismiss();

                mSwipeRefreshLayout.setRefreshing(false);
                // Each failure path, and a reply that can't be read, replaces the list with a single
                // message adapter. The matchAdapter field keeps its previous value.
                recyclerView.setAdapter(new NoInternetAdapter("No Match Found"));
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                progressDialog.dismiss();

                mSwipeRefreshLayout.setRefreshing(false);
                recyclerView.setAdapter(new NoInternetAdapter("No Match Found"));
                progressBar.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                super.onFailure(statusCode, headers, responseString, e);
                progressDialog.dismiss();

                mSwipeRefreshLayout.setRefreshing(false);
                recyclerView.setAdapter(new NoInternetAdapter("No Match Found"));
                progressBar.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("prediction , ", "" + isVisibleToUser);
        if (isVisibleToUser) {

            if (!loadads.getInstance().isvpn(getActivity())){

            } else return;

            if (!loadads.getInstance().isvpn(getActivity()))
            loadLiveMatchData(false);
            else return;



        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts its own blocking load. A page that also becomes visible can therefore
        // send more than one request, each with its own dialog.
        if (!loadads.getInstance().isvpn(getActivity()))
            loadLiveMatchData(false);
        else
            return;

    }

    /**
     * Implemented in the native library loaded above. The returned string is used directly as the
     * GET request address.
     */
    public native String PredictionsData();

    public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder> {
        Context context;
        /**
         * Reply dates must match this day/month/year, 24-hour, and marker pattern. The parse uses
         * the device's default locale.
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm a");
        List<Datum> matchListdata = new ArrayList<>();


        public MatchAdapter(Context context, List<Datum> matchListdata) {
            // Initialize
            this.context = context;
            this.matchListdata = matchListdata;
            Log.e("ser = ", "create LiveCricketAdapter");
        }

        /**
         * Only swaps the list reference. The caller must call notifyDataSetChanged, as onSuccess
         * does, or the rows keep showing the old data.
         */
        public void setResponse(List<Datum> posts) {
            this.matchListdata = posts;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView seriesName, matchDate, team1Name, team2Name, matchStatus, matchLocation;
            public ImageView team1Img, team2Img;

            public MyViewHolder(Context sCtx, View view) {
                super(view);
                seriesName = view.findViewById(R.id.match_series_name);
                matchDate = view.findViewById(R.id.match_date);
                team1Name = view.findViewById(R.id.team1_name);
                team2Name = view.findViewById(R.id.team2_name);
                team1Img = view.findViewById(R.id.team1_img);
                team2Img = view.findViewById(R.id.team2_img);
                matchStatus = view.findViewById(R.id.match_status);
                matchLocation = view.findViewById(R.id.match_location);
            }
        }

        @Override
        public MatchAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            return new MyViewHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_match, parent, false));
        }

        @Override
        public void onBindViewHolder(MatchAdapter.MyViewHolder holder, final int position) {
            try {
                // If the date doesn't parse, the date view isn't set during this bind, so a
                // recycled row keeps its earlier text.
                Date date = dateFormat.parse(matchListdata.get(position).getMatchDate());
                String month = new SimpleDateFormat("MMM").format(date);
                String day = new SimpleDateFormat("dd").format(date);
                String year = new SimpleDateFormat("yyyy").format(date);
                // Takes everything after the four-digit year. In the dd/MM/yyyy form the year
                // starts at index 6, so the cut starts at 10 and keeps the space, time and marker
                // that follow it.
                String matchTime = matchListdata.get(position).getMatchDate().substring(matchListdata.get(position).getMatchDate().indexOf(year) + 4);
                holder.matchDate.setText(day + " " + month + " " + year + " - " + matchTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Flags load through Glide tied to the fragment's activity, which fetches each image
            // asynchronously into its view.
            Glide.with(getActivity()).load(matchListdata.get(position).getTeam1Flag())
                    .into(holder.team1Img);
            Glide.with(getActivity()).load(matchListdata.get(position).getTeam2Flag())
                    .into(holder.team2Img);
            // Views are filled crosswise: the status view gets the series name, and the series
            // view gets the match title.
            holder.matchStatus.setText(matchListdata.get(position).getSeriesName());
            holder.team1Name.setText(matchListdata.get(position).getTeam1Name());
            holder.team2Name.setText(matchListdata.get(position).getTeam2Name());
            holder.matchLocation.setText(matchListdata.get(position).getLocation());
            holder.seriesName.setText(matchListdata.get(position).getMatchTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap sends the whole Datum as "data" and a "team1 vs team2" string as
                    // "title". The adapter's context must be able to start activities.
                    Intent intent = new Intent(context, AllMatchDetailActivity.class);

                    intent.putExtra("data",matchListdata.get(position));
                    intent.putExtra("title",matchListdata.get(position).getTeam1Name()+" vs "+matchListdata.get(position).getTeam2Name());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return matchListdata.size();
        }

        @Override
        public int getItemCount() {
            // An empty list, for example when every entry was filtered out, shows no rows. The
            // no-content view stays hidden in that case.
            return matchListdata.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
