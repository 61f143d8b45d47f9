/*
 * Shows one match's details: the two team names, a list of titled facts, and two team rows that
 * open the squads screen. onViewCreated binds the views, attaches InfoAdapter and calls fetchInfo,
 * which GETs commentary JSON from a base address returned by native code plus dataPath, parses it
 * with Gson into matchDetail and calls updateUI. updateUI rebuilds the shared infos list that
 * InfoAdapter reads, then notifies the adapter. Swipe-to-refresh repeats the fetch, and both fetch
 * paths are skipped when loadads.getInstance().isvpn returns true. A non-cancelable progress
 * dialog covers each request and is kept in a field so onDestroy can dismiss it.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.DateConverter;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.loadads;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.CricketDetailActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.SquadsActivity;
import com.solvavia.freemovieapp.livecricketsports.POJO.matchDetail.Info;
import com.solvavia.freemovieapp.livecricketsports.POJO.matchDetail.MatchDetail;
import com.solvavia.freemovieapp.livecricketsports.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class AllAboutFragment extends Fragment {
    InfoAdapter infoAdapter;
    RecyclerView rvInfo;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the "dataPath" argument in onCreateView and placed between the base address and
     * "/commentary.json"; stays null when no arguments were set.
     */
    String dataPath;
    TextView tvMessage, tvTeam1, tvTeam2;
    LinearLayout llTeam1, llTeam2, llInfo, llSquads;
    /**
     * Written only by updateUI and read by InfoAdapter, so every change must be followed by a
     * notify call on the adapter.
     */
    ArrayList<Info> infos = new ArrayList<>();
    /**
     * Null until the first reply parses; both team rows send it to the squads screen as JSON.
     */
    MatchDetail matchDetail;
    CricketDetailActivity cricketDetailActivity;
    /**
     * Holds the dialog from the latest fetchInfo call, so onDestroy can reach it.
     */
    ProgressDialog progressDialog;

    /**
     * Keeps the hosting detail activity.
     */
    public AllAboutFragment(CricketDetailActivity cricketDetailActivity) {
        this.cricketDetailActivity = cricketDetailActivity;
    }

    /**
     * Used when the system recreates the fragment; its arguments are kept.
     */
    public AllAboutFragment() {
    }

    @Override
    public void onDestroy() {
        // A load still running must not keep its dialog on a screen that is gone.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Lets the anonymous click listeners start activities through this fragment.
     */
    public void next(Intent intent) {
        startActivity(intent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here so dataPath is set before onViewCreated starts the first fetch.
        if (getArguments() != null) {
            dataPath = getArguments().getString("dataPath");
        }


        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        rvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        infoAdapter = new InfoAdapter();
        rvInfo.setAdapter(infoAdapter);

        // When isvpn returns true nothing is requested, so the list stays empty and the info and
        // squads sections stay hidden.
        if (!loadads.getInstance().isvpn(getActivity())) {

            fetchInfo();
        }


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!loadads.getInstance().isvpn(getActivity())) {

                    fetchInfo();
                }
            }
        });

        llTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SquadsActivity.class);
                // Position 0 selects the first team and 1 the second; before any load succeeds,
                // Gson writes the null matchDetail as the text "null".
                next(intent

                        .putExtra("matchDetails", new Gson().toJson(matchDetail))
                        .putExtra("position", 0));
            }
        });

        llTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SquadsActivity.class);
                next(intent
                        .putExtra("matchDetails", new Gson().toJson(matchDetail))
                        .putExtra("position", 1));
            }
        });
    }

    public void fetchInfo() {
        System.gc();
        // The spinner is turned off only on the path where the reply parses and the screen
        // updates.
        swipeRefreshLayout.setRefreshing(true);
        tvMessage.setVisibility(View.GONE);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        this.progressDialog = progressDialog;
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds, so a reply may take up to 50 seconds.
        client.setResponseTimeout(50000);
        // With dataPath "abc" the request goes to the native base address followed by
        // "abc/commentary.json".
        client.get(AboutUrl() +  dataPath + "/commentary.json", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Dismisses the dialog captured for this request, even if a later fetch has since
                // replaced the field.
                progressDialog.dismiss();
                tvMessage.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                progressDialog.dismiss();
                // A null or empty reply is treated as a failure and shows the same message,
                // without calling onFailure.
                if (responseString != null && !responseString.equals("")) {

                    try {
                        // Parsing into JSONObject first rejects text that is not a JSON object;
                        // that exception, like a reply without the header fields, is caught below
                        // and shown as a failure.
                        JSONObject jsonObject = new JSONObject(responseString);
                        matchDetail = new Gson().fromJson(jsonObject.toString(), MatchDetail.class);
                        updateUI();

                        swipeRefreshLayout.setRefreshing(false);
                        updateUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(statusCode, headers, responseString, e);
                    }


                } else {
                    tvMessage.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    tvMessage.setText("Something went wrong! \nPlease try after some time");
                }

            }
        });
    }

    /**
     * Needs a non-null matchDetail with team1, team2, header, mnum, srs and TW present; a missing
     * one throws NullPointerException, which the caller in onSuccess catches and shows as a
     * failure.
     */
    public void updateUI() {

        llInfo.setVisibility(View.VISIBLE);
        llSquads.setVisibility(View.VISIBLE);
        tvTeam1.setText(matchDetail.getTeam1().getName());
        tvTeam2.setText(matchDetail.getTeam2().getName());

        // Cleared first so repeated loads replace the rows instead of adding duplicates.
        infos.clear();
        // Rows come in a fixed order: Match, Series, Date, Time, Toss, Venue; Match, Series and
        // Toss are left out when their text is empty.
        if (!matchDetail.getHeader().getMnum().isEmpty()) {
            Info match = new Info();
            match.setTitle("Match");
            match.setDescription(matchDetail.getHeader().getMnum());
            infos.add(match);
        }
        if (!matchDetail.getSrs().isEmpty()) {
            Info series = new Info();
            series.setTitle("Series");
            series.setDescription(matchDetail.getSrs());
            infos.add(series);
        }
        Info date = new Info();
        date.setTitle("Date");
        // Appending "000" multiplies the numeric text by 1000, so a start_time of "1234" is passed
        // on as "1234000".
        date.setDescription(DateConverter.FormatDate("EEE, MMM dd", String.format("%s000", matchDetail.getHeader().getStart_time())));
        infos.add(date);

        Info time = new Info();
        time.setTitle("Time");
        time.setDescription(DateConverter.FormatDate("hh:mm a", String.format("%s000", matchDetail.getHeader().getStart_time())));
        infos.add(time);

        // A toss winner "X" with decision "bat" gives the row "X-bat".
        if (!matchDetail.getHeader().getTW().isEmpty()) {
            Info toss = new Info();
            toss.setTitle("Toss");
            toss.setDescription(matchDetail.getHeader().getTW() + "-" + matchDetail.getHeader().getDecisn());
            infos.add(toss);
        }
        Info venue = new Info();
        venue.setTitle("Venue");
        // Ground "A" and city "B" give "A,B", with no space after the comma.
        venue.setDescription(matchDetail.getHeader().getGrnd() + "," + matchDetail.getHeader().getVcity());
        infos.add(venue);

        infoAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    private void initViews(View view) {
        rvInfo = view.findViewById(R.id.rvInfo);
        tvMessage = view.findViewById(R.id.tvMessage);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tvTeam1 = view.findViewById(R.id.tvTeam1);
        tvTeam2 = view.findViewById(R.id.tvTeam2);
        llTeam1 = view.findViewById(R.id.llTeam1);
        llTeam2 = view.findViewById(R.id.llTeam2);
        llSquads = view.findViewById(R.id.llSquads);
        llInfo = view.findViewById(R.id.llInfo);

        // Both sections stay hidden until updateUI has data to put in them.
        llInfo.setVisibility(View.GONE);
        llSquads.setVisibility(View.GONE);
    }

    class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row is a MyViewHolder, which the cast in onBindViewHolder relies on.
            return new MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_info, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Index by position in infos, so the count returned below must match that list.
            myViewHolder.tvTitle.setText(infos.get(position).getTitle());
            myViewHolder.tvDescription.setText(infos.get(position).getDescription());
        }

        @Override
        public int getItemCount() {
            return infos.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvDescription;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle1);
                tvDescription = itemView.findViewById(R.id.tvDescription1);
            }
        }
    }

    /**
     * Supplies the base address for fetchInfo; it can only be called after the library below is
     * loaded.
     */
    public native String AboutUrl();

    static {
        // Runs once when the class is loaded, before any instance can call AboutUrl.
        System.loadLibrary("native-lib");
    }
}
