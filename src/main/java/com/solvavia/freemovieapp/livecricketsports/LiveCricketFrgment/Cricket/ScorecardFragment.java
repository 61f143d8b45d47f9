/*
 * Shows a match scorecard that it fetches as JSON. The JSON is flattened into a list of mixed
 * rows, and a RecyclerView adapter with several view types renders them. onViewCreated wires the
 * views and the adapter, then fetches once behind a blocking progress dialog. After that, a
 * Handler reposts RefreshRunnable every 15 seconds until onDestroy removes it, and a swipe gesture
 * runs the same fetch. Each successful response is parsed with Gson into scoreCard, objectList is
 * cleared and refilled innings by innings, and notifyDataSetChanged redraws the list. Every fetch
 * is skipped while loadads reports isvpn as true.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.loadads;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.CricketDetailActivity;
import com.solvavia.freemovieapp.livecricketsports.POJO.InningDetail;
import com.solvavia.freemovieapp.livecricketsports.POJO.Player;
import com.solvavia.freemovieapp.livecricketsports.POJO.ScoreCard;
import com.solvavia.freemovieapp.livecricketsports.POJO.header.Batsman;
import com.solvavia.freemovieapp.livecricketsports.POJO.header.Bowler;
import com.solvavia.freemovieapp.livecricketsports.POJO.header.FallOfWicket;
import com.solvavia.freemovieapp.livecricketsports.POJO.header.Inning;
import com.solvavia.freemovieapp.livecricketsports.POJO.header.YetToBat;
import com.solvavia.freemovieapp.livecricketsports.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Views, the row list and the parsed card are package-private fields so that the inner listener,
 * runnable and adapter classes can read and change them directly.
 */
public class ScorecardFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ScoreCardAdapter adapter;
    ScoreCard scoreCard;
    TextView tvMessage;
    TextView tvStatus;
    LinearLayout llMatchNotStarted, llContent;
    /**
     * Each element is either a header POJO (Inning, Batsman, Bowler, FallOfWicket, YetToBat) or a
     * parsed InningDetail entry. getItemViewType decides the row type from the element's runtime
     * class alone, so the order of this list is the display order.
     */
    List<Object> objectList = new ArrayList<>();


    /**
     * Placed between the base URL and "/scorecard.json" to build the request URL. It is set from
     * the "dataPath" argument in onCreateView; with no arguments it stays null.
     */
    String dataPath;
    /**
     * Goes up by one for each innings on every rebuild, so it keeps growing across refreshes. The
     * adapter's methods take a parameter of the same name that hides it.
     */
    int position = 0;
    /**
     * Goes up by one for each response that parses into a ScoreCard, before the rows are rebuilt.
     */
    int times = 0;

    CricketDetailActivity cricketDetailActivity;
    /**
     * Holds the most recent dialog made by fetchScoreCard so that onDestroy can dismiss it. Each
     * request's callbacks dismiss their own local dialog, not this field.
     */
    ProgressDialog progressDialog;

    /**
     * Keeps the hosting activity. dataPath still comes only from the arguments bundle read in
     * onCreateView.
     */
    public ScorecardFragment(CricketDetailActivity cricketDetailActivity) {
        this.cricketDetailActivity = cricketDetailActivity;
    }

    /**
     * Used when the system recreates the fragment; its arguments are kept.
     */
    public ScorecardFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Read here, before the view exists, so dataPath is already set when onViewCreated starts
        // the first fetch.
        if (getArguments() != null) {
            dataPath = getArguments().getString("dataPath");
        }

        // Created on the thread that runs onCreateView, so the posted refresh runnable and the UI
        // changes it makes run on that same thread.
        handler = new Handler();

        return inflater.inflate(R.layout.fragment_scorecard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must come first because setListener and the adapter setup below use
        // swipeRefreshLayout and recyclerView.
        initViews(view);
        setListener();
        adapter = new ScoreCardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // The first fetch passes true, so a non-cancelable progress dialog covers the screen. When
        // isvpn returns true, no request is made and the list stays empty until a later refresh.
        if (!loadads.getInstance().isvpn(getActivity())) {
            fetchScoreCard(true);
        }

        // autoRefreshMatch assigns runnable, so it has to run before postDelayed uses that field.
        // The first automatic refresh comes 15000 ms (15 s) after the view is created.
        autoRefreshMatch();
        handler.postDelayed(runnable, 15000);
    }



    /**
     * Shared by onViewCreated, RefreshRunnable and onDestroy. onDestroy removes runnable from
     * handler, which ends the repeating cycle.
     */
    Handler handler;
    Runnable runnable;

    private void autoRefreshMatch() {
        runnable = new RefreshRunnable();
    }

    /**
     * Each run makes a silent fetch, with no dialog, and then posts itself again. The repost
     * happens as soon as the request starts, not when it answers, so with the 50 s response
     * timeout a slow request can still be pending when the next one begins.
     */
    class RefreshRunnable implements Runnable {

        @Override
        public void run() {
            if (!loadads.getInstance().isvpn(getActivity())) {

                fetchScoreCard(false);
            }
            // The repost happens even when isvpn skipped the fetch, so the check repeats every 15
            // s.
            handler.postDelayed(runnable, 15000);
        }
    }


    // Base URL of the score feed, supplied by the native library
    public native String ScoreBoard();
    /**
     * Requests ScoreBoard() + dataPath + "/scorecard.json" and handles the answer in an anonymous
     * TextHttpResponseHandler. showProgress only decides whether the dialog is shown; the dialog
     * is created and later dismissed in every case.
     */
    public void fetchScoreCard(boolean showProgress){
        // This only asks the VM to collect garbage; nothing in the fetch depends on the result.
        System.gc();

        // Kept as a final local so each callback dismisses this request's own dialog, even if a
        // later fetch has already replaced the field.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        this.progressDialog = progressDialog;
        if (showProgress)
            progressDialog.show();

        AsyncHttpClient httpClient = new AsyncHttpClient();
        // The response timeout is 50000 ms, which is 50 s.
        httpClient.setResponseTimeout(50000);
        httpClient.get(ScoreBoard() + dataPath + "/scorecard.json", new TextHttpResponseHandler() {
            // The shared error display: it dismisses the dialog, stops the swipe spinner, hides
            // the content and shows the retry message. onSuccess's catch also calls it, passing
            // the exception that was thrown.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                llContent.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Something went wrong! \nPlease try after some time");

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                progressDialog.dismiss();
                // A null or empty body takes the else branch. That branch shows the same message
                // as onFailure but does not dismiss anything, since the dialog is already gone.
                if (responseString != null && !responseString.equals("")) {

                    try {
                        // Parsing into a JSONObject first means invalid JSON throws JSONException
                        // here and lands in the catch. Gson then maps the re-serialized text onto
                        // ScoreCard.
                        JSONObject jsonObject = new JSONObject(responseString);
                        Gson gson = new Gson();
                        scoreCard = gson.fromJson(jsonObject.toString(), ScoreCard.class);

                        times = times + 1;
                        // Cleared before every rebuild so each refresh replaces the previous rows
                        // instead of appending to them. An earlier failure's message goes.
                        objectList.clear();
                        tvMessage.setVisibility(View.GONE);

                        // With no header, the not-started panel replaces the content, and
                        // objectList stays empty because it was just cleared.
                        if (scoreCard.getHeader() == null) {
                            llContent.setVisibility(View.GONE);
                            llMatchNotStarted.setVisibility(View.VISIBLE);
                        } else {
                            // updateUI runs only here, after the header null check; it reads
                            // header fields without checking for null.
                            updateUI();
                            // A header without innings also shows the not-started panel, so the
                            // adapter shows no rows.
                            if (scoreCard.getInnings() != null) {
                                llContent.setVisibility(View.VISIBLE);
                                llMatchNotStarted.setVisibility(View.GONE);
                                // Walks from the innings count in the header down to 1, so the
                                // latest innings is listed first. For example, a noOfIngs of "3"
                                // adds the third, then the second, then the first. A non-numeric
                                // count makes Integer.valueOf throw NumberFormatException, which
                                // the catch handles.
                                for (int i = Integer.valueOf(scoreCard.getHeader().getNoOfIngs()); i > 0; i--) {
                                    position++;


                                    // This placeholder is replaced only for counts 1 to 4,
                                    // matching the four innings getters on getInnings().
                                    InningDetail inningDetail = new InningDetail();
                                    if (i == 1) {
                                        inningDetail = scoreCard.getInnings().getFirst();
                                    } else if (i == 2) {
                                        inningDetail = scoreCard.getInnings().getSecond();
                                    } else if (i == 3) {
                                        inningDetail = scoreCard.getInnings().getThird();
                                    } else if (i == 4) {
                                        inningDetail = scoreCard.getInnings().getFourth();
                                    }

                                    //Add Inning to objectlist

                                    Inning inning = new Inning();

                                    // Example: battingteam "Team A", innDesc "1st Inns", runs
                                    // "245", wickets "6" and overs "50" give the title "Team A 1st
                                    // Inns" and the subtitle "245 - 6 (50)". A null field prints
                                    // as "null".
                                    inning.setTitle(inningDetail.getBattingteam() + " " + inningDetail.getInnDesc());
                                    inning.setSubTitle(inningDetail.getRuns() + " - " + inningDetail.getWickets() + " (" + inningDetail.getOvers() + ")");


                                    objectList.add(inning);

                                    //Add Batsman header to objectlist

                                    if (inningDetail.getBatsmen() != null) {

                                        // The header row is a header Batsman whose values are the
                                        // column labels. It is added whenever the batsmen list is
                                        // non-null, even if that list is empty.
                                        Batsman batsman = new Batsman();
                                        batsman.setTitle("Batsman");
                                        batsman.setRun("R");
                                        batsman.setBall("B");
                                        batsman.setFours("4s");
                                        batsman.setSixes("6s");
                                        batsman.setSr("SR");

                                        objectList.add(batsman);
                                        // Each batsman's display name is filled in from the id
                                        // before the list is added, which changes the parsed
                                        // objects themselves. An unknown id ends the rebuild, as
                                        // the comment on getPlayerName explains.
                                        for (int k = 0; k < inningDetail.getBatsmen().size(); k++) {
                                            inningDetail.getBatsmen().get(k).setName(getPlayerName(inningDetail.getBatsmen().get(k).getBatsmanId()));
                                        }
                                        objectList.addAll(inningDetail.getBatsmen());
                                    }
                                    //Add Extras to objectlist

                                    if (inningDetail.getExtras() != null) {
                                        // The Extras and Total rows are the parsed objects
                                        // themselves. Their types, InningDetail.Extras and
                                        // InningDetail.Total, are what getItemViewType matches.
                                        objectList.add(inningDetail.getExtras());
                                    }
                                    //Add Total to objectlist

                                    if (inningDetail.getTotal() != null) {
                                        objectList.add(inningDetail.getTotal());
                                    }
                                    //Add Next batsman to objectlist

                                    if (inningDetail.getNextbatsman() != null && !inningDetail.getNextbatsman().isEmpty() && !inningDetail.getNextbatsman().equals("")) {
                                        YetToBat yetToBat = new YetToBat();
                                        yetToBat.setTitle("Next Batsman");
                                        yetToBat.setSubTitle(inningDetail.getNextbatsman());
                                        objectList.add(yetToBat);
                                    }
                                    //Add bowler header in objectlist

                                    if (inningDetail.getBowlers() != null) {

                                        // Works like the batsman header: a Bowler holding the
                                        // column labels, added whenever the bowlers list is
                                        // non-null.
                                        Bowler bowler = new Bowler();
                                        bowler.setTitle("Bowler");
                                        bowler.setOver("O");
                                        bowler.setMaiden("M");
                                        bowler.setRun("R");
                                        bowler.setWicket("W");
                                        bowler.setEconomy("ER");

                                        objectList.add(bowler);
                                        // Bowler names are filled in the same way, looked up by
                                        // bowler id.
                                        for (int k = 0; k < inningDetail.getBowlers().size(); k++) {
                                            inningDetail.getBowlers().get(k).setName(getPlayerName(inningDetail.getBowlers().get(k).getBowlerId()));
                                        }
                                        objectList.addAll(inningDetail.getBowlers());
                                    }
                                    //Add fall of wickets header in objectlist

                                    if (inningDetail.getFow() != null && inningDetail.getFow().size() > 0) {

                                        FallOfWicket fallOfWicket = new FallOfWicket();
                                        fallOfWicket.setTitle("Fall of Wickets");
                                        fallOfWicket.setScore("Score");
                                        fallOfWicket.setOver("Over");

                                        objectList.add(fallOfWicket);
                                        for (int k = 0; k < inningDetail.getFow().size(); k++) {
                                            // Each fall-of-wicket entry takes the name of the
                                            // batsman who was out, looked up by that batsman's id.
                                            inningDetail.getFow().get(k).setName(getPlayerName(inningDetail.getFow().get(k).getOutBatsmanId()));
                                        }
                                        objectList.addAll(inningDetail.getFow());
                                    }

                                }// for loop ends

                            } else {
                                llContent.setVisibility(View.GONE);
                                llMatchNotStarted.setVisibility(View.VISIBLE);
                            }
                        }
                        // Redraws everything once, after the whole list has been rebuilt;
                        // positions of single rows are not tracked.
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(statusCode, headers, responseString, e);
                    }
                } else {

                    swipeRefreshLayout.setRefreshing(false);
                    llContent.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText("Something went wrong! \nPlease try after some time");
                }
                // Stops the swipe spinner on every path that reaches the end of onSuccess, the
                // empty-body branch included.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Sets tvStatus's colour and text from the header. The colour block runs only when the match
     * state is non-null, is neither preview nor abandon, and the fragment is attached, since
     * getActivity must be non-null before getResources is called. Inside that block, "complete"
     * gives blue_500 and any other state gives red_500; in every other case the previous colour
     * stays.
     */
    public void updateUI() {
        if (scoreCard.getHeader() != null && scoreCard.getHeader().getMchState() != null && !scoreCard.getHeader().getMchState().equalsIgnoreCase("preview") && !scoreCard.getHeader().getMchState().equalsIgnoreCase("abandon") && getActivity() != null) {

            if (scoreCard.getHeader().getMchState().equalsIgnoreCase("preview")) {
                tvStatus.setTextColor(getResources().getColor(R.color.brown_500));
            } else if (scoreCard.getHeader().getMchState().equalsIgnoreCase("complete")) {
                tvStatus.setTextColor(getResources().getColor(R.color.blue_500));
            } else if (scoreCard.getHeader().getMchState().equalsIgnoreCase("abandon")) {
                tvStatus.setTextColor(getResources().getColor(R.color.colorBlack));
            } else {
                tvStatus.setTextColor(getResources().getColor(R.color.red_500));
            }
        }

        // Example: an empty addnStatus with status "Match drawn" shows "Match drawn", while
        // addnStatus "Day 2" shows "Day 2 - Match drawn".
        if (scoreCard.getHeader().getAddnStatus().isEmpty()) {
            tvStatus.setText(String.format("%s", scoreCard.getHeader().getStatus()));
        } else {
            tvStatus.setText(String.format("%s - %s", scoreCard.getHeader().getAddnStatus(), scoreCard.getHeader().getStatus()));
        }
    }

    /**
     * Lookup relies on Player equality by id, so indexOf finds the entry whose id matches. An id
     * absent from the players list gives index -1, and get(-1) throws IndexOutOfBoundsException,
     * which ends the rebuild in the catch of onSuccess, where it shows as a failure.
     */
    public String getPlayerName(String id) {
        return scoreCard.getPlayers().get(scoreCard.getPlayers().indexOf(new Player(id))).getfName();
    }

    private void setListener() {
        // Must run after initViews, because it uses the swipeRefreshLayout found there.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener());
    }

    /**
     * Every lookup searches the fragment_scorecard layout inflated in onCreateView; findViewById
     * returns null for any id that layout lacks.
     */
    private void initViews(View view) {
        tvMessage = view.findViewById(R.id.tvMessage);
        recyclerView = view.findViewById(R.id.rvScoreCard);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tvStatus = view.findViewById(R.id.tvStatus);
        llContent = view.findViewById(R.id.llContent);
        llMatchNotStarted = view.findViewById(R.id.llMatchNotStarted);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    /**
     * A pull starts a fetch without the dialog, because the swipe spinner already shows progress.
     * The response callbacks turn the spinner off.
     */
    class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            swipeRefreshLayout.setRefreshing(true);

            if (!loadads.getInstance().isvpn(getActivity())) {

                fetchScoreCard(false);
            }

        }
    }

    /**
     * Removes the pending runnable so the 15 s cycle stops, then dismisses the most recent dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            Log.e("DEBUG", "Scorecard destroyed");
        }
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Renders objectList using ten view types numbered 1 to 10. getItemViewType maps each row
     * class to a number, onCreateViewHolder inflates the layout for that number, and
     * onBindViewHolder casts both the holder and the row by that same number, so the three
     * switches must stay in step.
     */
    class ScoreCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new InningHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_inning, parent, false));

                case 2:
                    return new BatsmanHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_batsman, parent, false));

                case 3:
                    return new BatsmanViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_batsman, parent, false));

                case 4:
                    return new ExtrasViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_extras, parent, false));

                case 5:
                    return new TotalViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_total, parent, false));

                case 6:
                    return new NextBatsmanViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_nextbatsman, parent, false));

                case 7:
                    return new BowlerHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_bowler, parent, false));

                case 8:
                    return new BowlerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_bowler, parent, false));

                case 9:
                    return new FOWHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_fow, parent, false));

                case 10:
                    return new FOWViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_fow, parent, false));
            }
            return null;
        }

        /**
         * The header classes from POJO.header and the nested InningDetail classes share names such
         * as Batsman and Bowler but are different types, so each gets its own number. For example,
         * a header Batsman is 2 and an InningDetail.Batsman is 3.
         */
        @Override
        public int getItemViewType(int position) {
            if (objectList.get(position) instanceof Inning)
                return 1;
            if (objectList.get(position) instanceof Batsman)
                return 2;
            if (objectList.get(position) instanceof InningDetail.Batsman) {
                return 3;
            }
            if (objectList.get(position) instanceof InningDetail.Extras) {
                return 4;
            }
            if (objectList.get(position) instanceof InningDetail.Total) {
                return 5;
            }
            if (objectList.get(position) instanceof YetToBat) {
                return 6;
            }
            if (objectList.get(position) instanceof Bowler) {
                return 7;
            }
            if (objectList.get(position) instanceof InningDetail.Bowler) {
                return 8;
            }
            if (objectList.get(position) instanceof FallOfWicket) {
                return 9;
            }
            if (objectList.get(position) instanceof InningDetail.Fow) {
                return 10;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Switches on the holder's type, which RecyclerView took from getItemViewType for this
            // position, so each cast below matches the row's class.
            switch (holder.getItemViewType()) {
                case 1:
                    InningHeaderViewHolder inningHeaderViewHolder = (InningHeaderViewHolder) holder;
                    Inning inning = (Inning) objectList.get(position);

                    inningHeaderViewHolder.tvTitle.setText(inning.getTitle());
                    inningHeaderViewHolder.tvSubTitle.setText(inning.getSubTitle());
                    break;

                case 2:
                    BatsmanHeaderViewHolder batsmanHeaderViewHolder = (BatsmanHeaderViewHolder) holder;
                    Batsman batsman = (Batsman) objectList.get(position);

                    batsmanHeaderViewHolder.tvTitle.setText(batsman.getTitle());
                    batsmanHeaderViewHolder.tvRun.setText(batsman.getRun());
                    batsmanHeaderViewHolder.tvBall.setText(batsman.getBall());
                    batsmanHeaderViewHolder.tv4s.setText(batsman.getFours());
                    batsmanHeaderViewHolder.tv6s.setText(batsman.getSixes());
                    batsmanHeaderViewHolder.tvSr.setText(batsman.getSr());
                    break;

                case 3:
                    BatsmanViewHolder batsmanViewHolder = (BatsmanViewHolder) holder;
                    InningDetail.Batsman batsman1 = (InningDetail.Batsman) objectList.get(position);

                    batsmanViewHolder.tvTitle.setText(batsman1.getName());
                    batsmanViewHolder.tvRun.setText(batsman1.getRun());
                    batsmanViewHolder.tvBall.setText(batsman1.getBall());
                    batsmanViewHolder.tv4s.setText(batsman1.getFour());
                    batsmanViewHolder.tv6s.setText(batsman1.getSix());
                    batsmanViewHolder.tvSr.setText(batsman1.getSr());
                    batsmanViewHolder.tvOutDesc.setText(batsman1.getOutdescription());
                    batsmanViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;

                case 4:
                    ExtrasViewHolder extrasViewHolder = (ExtrasViewHolder) holder;
                    InningDetail.Extras extras = (InningDetail.Extras) objectList.get(position);

                    // Example: total "12", byes "1", legByes "2", wideBalls "6", noBalls "3" and
                    // penalty "0" show "12" in tvRun and "b 1, lb 2, w 6, nb 3, p 0" below it.
                    extrasViewHolder.tvTitle.setText("Extras");
                    extrasViewHolder.tvRun.setText(extras.getTotal());
                    extrasViewHolder.tvSubTitle.setText(String.format("b %s, lb %s, w %s, nb %s, p %s", extras.getByes(), extras.getLegByes(), extras.getWideBalls(), extras.getNoBalls(), extras.getPenalty()));
                    break;

                case 5:
                    TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
                    InningDetail.Total total = (InningDetail.Total) objectList.get(position);

                    // Example: runs "245", wickets "6", overs "50" and rurrate "4.9" show "245-6
                    // (50)" and "CRR 4.9". tvTitle keeps whatever the layout sets.
                    totalViewHolder.tvRun.setText(String.format("%s-%s (%s)", total.getRuns(), total.getWickets(), total.getOvers()));
                    totalViewHolder.tvCrr.setText(String.format("CRR %s", total.getRurrate()));
                    break;

                case 6:
                    NextBatsmanViewHolder nextBatsmanViewHolder = (NextBatsmanViewHolder) holder;
                    YetToBat yetToBat = (YetToBat) objectList.get(position);

                    nextBatsmanViewHolder.tvTitle.setText(yetToBat.getTitle());
                    nextBatsmanViewHolder.tvSubTitle.setText(yetToBat.getSubTitle());
                    break;

                case 7:
                    BowlerHeaderViewHolder bowlerHeaderViewHolder = (BowlerHeaderViewHolder) holder;
                    Bowler bowler = (Bowler) objectList.get(position);

                    bowlerHeaderViewHolder.tvTitle.setText(bowler.getTitle());
                    bowlerHeaderViewHolder.tvEr.setText(bowler.getEconomy());
                    bowlerHeaderViewHolder.tvWicket.setText(bowler.getWicket());
                    bowlerHeaderViewHolder.tvMaiden.setText(bowler.getMaiden());
                    bowlerHeaderViewHolder.tvOver.setText(bowler.getOver());
                    bowlerHeaderViewHolder.tvRun.setText(bowler.getRun());
                    break;

                case 8:
                    BowlerViewHolder bowlerViewHolder = (BowlerViewHolder) holder;
                    InningDetail.Bowler bowler1 = (InningDetail.Bowler) objectList.get(position);

                    bowlerViewHolder.tvTitle.setText(bowler1.getName());
                    // The ER column of a bowler row is filled from getSr, while the header row
                    // labels it "ER".
                    bowlerViewHolder.tvEr.setText(bowler1.getSr());
                    bowlerViewHolder.tvWicket.setText(bowler1.getWicket());
                    bowlerViewHolder.tvMaiden.setText(bowler1.getMaiden());
                    bowlerViewHolder.tvOver.setText(bowler1.getOver());
                    bowlerViewHolder.tvRun.setText(bowler1.getRun());

                    bowlerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;

                case 9:
                    FOWHeaderViewHolder fowHeaderViewHolder = (FOWHeaderViewHolder) holder;
                    FallOfWicket fallOfWicket = (FallOfWicket) objectList.get(position);

                    fowHeaderViewHolder.tvOver.setText(fallOfWicket.getOver());
                    fowHeaderViewHolder.tvTitle.setText(fallOfWicket.getTitle());
                    fowHeaderViewHolder.tvScore.setText(fallOfWicket.getScore());
                    break;

                case 10:
                    FOWViewHolder fowViewHolder = (FOWViewHolder) holder;
                    InningDetail.Fow fow = (InningDetail.Fow) objectList.get(position);

                    fowViewHolder.tvOver.setText(fow.getOvernbr());
                    fowViewHolder.tvTitle.setText(fow.getName());
                    // Example: run "120" and wicketnbr "3" show "120-3". The over number goes to
                    // tvOver and the name of the batsman who was out goes to tvTitle.
                    fowViewHolder.tvScore.setText(String.format("%s-%s", fow.getRun(), fow.getWicketnbr()));
                    fowViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return objectList.size();
        }

        /**
         * Each holder looks up its TextViews once, when it is created, so binding only sets text.
         * The same ids appear in several layouts, and each holder searches only its own inflated
         * layout.
         */
        class InningHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvSubTitle;

            public InningHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
                tvTitle = itemView.findViewById(R.id.tvTitle);
            }
        }

        class BatsmanHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvRun;
            TextView tvBall;
            TextView tv4s;
            TextView tv6s;
            TextView tvSr;

            public BatsmanHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvBall = itemView.findViewById(R.id.tvBall);
                tv4s = itemView.findViewById(R.id.tv4s);
                tv6s = itemView.findViewById(R.id.tv6s);
                tvSr = itemView.findViewById(R.id.tvSr);
            }
        }

        /**
         * Has the same columns as the batsman header, plus tvOutDesc for the dismissal text.
         */
        class BatsmanViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvRun;
            TextView tvBall;
            TextView tv4s;
            TextView tv6s;
            TextView tvSr;
            TextView tvOutDesc;

            public BatsmanViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvBall = itemView.findViewById(R.id.tvBall);
                tv4s = itemView.findViewById(R.id.tv4s);
                tv6s = itemView.findViewById(R.id.tv6s);
                tvSr = itemView.findViewById(R.id.tvSr);
                tvOutDesc = itemView.findViewById(R.id.tvOutDesc);
            }
        }

        class ExtrasViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvRun;
            TextView tvSubTitle;

            public ExtrasViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            }
        }

        class TotalViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvRun;
            TextView tvCrr;

            public TotalViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvCrr = itemView.findViewById(R.id.tvCrr);
            }
        }

        class NextBatsmanViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvSubTitle;

            public NextBatsmanViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            }
        }

        class BowlerHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvRun;
            TextView tvWicket;
            TextView tvOver;
            TextView tvMaiden;
            TextView tvEr;

            public BowlerHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvWicket = itemView.findViewById(R.id.tvWicket);
                tvOver = itemView.findViewById(R.id.tvOver);
                tvMaiden = itemView.findViewById(R.id.tvMaiden);
                tvEr = itemView.findViewById(R.id.tvEr);
            }
        }

        /**
         * Has the same fields as BowlerHeaderViewHolder but is inflated from item_bowler.
         */
        class BowlerViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvRun;
            TextView tvWicket;
            TextView tvOver;
            TextView tvMaiden;
            TextView tvEr;

            public BowlerViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvWicket = itemView.findViewById(R.id.tvWicket);
                tvOver = itemView.findViewById(R.id.tvOver);
                tvMaiden = itemView.findViewById(R.id.tvMaiden);
                tvEr = itemView.findViewById(R.id.tvEr);
            }
        }

        class FOWHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvScore;
            TextView tvOver;

            public FOWHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvScore = itemView.findViewById(R.id.tvScore);
                tvOver = itemView.findViewById(R.id.tvOver);
            }
        }

        /**
         * Uses the same ids as FOWHeaderViewHolder; it is inflated from item_fow, one holder per
         * fall-of-wicket entry.
         */
        class FOWViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvScore;
            TextView tvOver;

            public FOWViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvScore = itemView.findViewById(R.id.tvScore);
                tvOver = itemView.findViewById(R.id.tvOver);
            }
        }

    }

    static {
        // Runs once when the class is loaded, before any call to ScoreBoard(). Without the loaded
        // library the native method cannot be bound, and calling it throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
}
