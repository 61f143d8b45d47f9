/*
 * Loads one team's squad for one series over HTTP and shows each player's name, role and picture
 * in a pull-to-refresh list. The ids come from the fragment arguments in onCreateView;
 * onViewCreated then builds the list and starts the first fetchPlayers call unless loadads reports
 * a VPN. Each fetch parses a JSON array into Player objects with Gson, buffering them in list
 * before copying them into players, which is the only list the adapter reads. The progress dialog
 * is kept in a field so that onDestroy can dismiss it if a request is still running.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.Utils;
import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.loadads;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.SquadsActivity;
import com.solvavia.freemovieapp.livecricketsports.POJO.Player;
import com.solvavia.freemovieapp.livecricketsports.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SquadFragment extends Fragment {

    RecyclerView rvSquad;
    public TextView tvMessage;
    String seriesId;
    String teamId;
    SquadAdapter squadAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Scratch buffer refilled on each response; it is copied into players only when it holds at
     * least one player.
     */
    List<Player> list = new ArrayList<>();
    /**
     * Backing data for SquadAdapter; positions in the RecyclerView index straight into this list.
     */
    ArrayList<Player> players = new ArrayList<>();
    SquadsActivity squadsActivity;
    ProgressDialog progressDialog;

    /**
     * Supplies the leading part of the squad request URL and is implemented in the native library
     * loaded below.
     */
    public native String TeamInfo();

    static {
        // Runs when the class is first loaded, so the library is in place before any call to
        // TeamInfo; without it that call fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * Keeps the host activity, but onCreateView still reads seriesId and teamId from getArguments,
     * so callers of this constructor must also set arguments.
     */
    public SquadFragment(SquadsActivity squadsActivity) {
        this.squadsActivity = squadsActivity;
    }

    /**
     * Used when the system recreates the fragment; its arguments are kept.
     */
    public SquadFragment() {
    }

    @Override
    public void onDestroy() {
        // A load still running must not keep its dialog on a screen that is gone.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null here or this throws; a missing key yields null, which
        // then appears as the text "null" inside the request URL.
        seriesId = this.getArguments().getString("seriesId");
        teamId = this.getArguments().getString("teamId");
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        rvSquad.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSquad.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        squadAdapter = new SquadAdapter();
        rvSquad.setAdapter(squadAdapter);

        // When a VPN is reported no request is made and the list stays empty with no message
        // shown.
        if (!loadads.getInstance().isvpn(getActivity()))
            fetchPlayers();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener());
    }

    public void fetchPlayers() {
        System.gc();
        tvMessage.setVisibility(View.GONE);
        // A local final copy is captured by the callbacks, so each response dismisses the dialog
        // it opened even if a later refresh has replaced the field.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // Stored so that onDestroy can close the dialog while the request is still pending.
        this.progressDialog = progressDialog;
        progressDialog.show();
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        // 50000 ms, so a silent server is given 50 seconds before onFailure runs.
        asyncHttpClient.setResponseTimeout(50000);
        // For seriesId "S1" and teamId "T9" this is TeamInfo() followed by "S1/teams/T9/squads".
        String url = TeamInfo() + seriesId + "/teams/" + teamId + "/squads";
        asyncHttpClient.get(url, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                progressDialog.dismiss();

                swipeRefreshLayout.setRefreshing(false);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                progressDialog.dismiss();
                // A null or empty body is handled like a network failure and shows the same retry
                // message.
                if (responseString != null && !responseString.equals("")) {
                    try {
                        // Both lists are cleared before parsing. If parsing throws, players stays
                        // empty and the failure message shows.
                        players.clear();
                        list.clear();
                        JSONArray jsonArray = new JSONArray(responseString);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Each array element is turned back into text and mapped onto Player
                            // by Gson, so the JSON keys must match Player's fields.
                            Player player = new Gson().fromJson(jsonObject.toString(), Player.class);
                            list.add(player);
                        }
                        // An empty array is not an error: players stays empty from the clear above
                        // and the "No data found!" text shows instead.
                        if (list.size() > 0) {
                            tvMessage.setVisibility(View.GONE);
                            players.addAll(list);
                        } else {
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("No data found!");
                        }
                        // Needed because players was cleared and possibly refilled; without it the
                        // list keeps drawing stale rows.
                        squadAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        squadAdapter.notifyDataSetChanged();
                        // Sends parse errors through the same failure path, so the dialog, spinner
                        // and message end in the same state as after a network error.
                        onFailure(statusCode, headers, responseString, e);
                    }
                    // Stops the pull-to-refresh spinner on both the parsed and the parse-error
                    // paths.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);

                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText("Something went wrong! \nPlease try after some time");
                }
            }
        });
    }

    private void initViews(View view) {
        rvSquad = view.findViewById(R.id.rvSquad);
        tvMessage = view.findViewById(R.id.tvMessage);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
    }

    /**
     * Inner class so it can read the enclosing fragment's players list directly; it holds no copy
     * of its own.
     */
    class SquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_squad_player, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            myViewHolder.tvPlayer.setText(players.get(position).getF_name());
            myViewHolder.tvRole.setText(players.get(position).getRole());

            // Glide is tied to the host activity, and the image source is whatever
            // Utils.getProfileFace returns for the player's id.
            Glide
                    .with(getActivity())
                    .load(Utils.getProfileFace(getContext(),players.get(position).getId())).into(myViewHolder.ivPlayer);

        }

        @Override
        public int getItemCount() {
            return players.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            CircleImageView ivPlayer;
            TextView tvPlayer;
            TextView tvRole;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                ivPlayer = itemView.findViewById(R.id.ivPlayer);
                tvPlayer = itemView.findViewById(R.id.tvPlayer);
                tvRole = itemView.findViewById(R.id.tvRole);
            }
        }
    }

    /**
     * A pull gesture repeats the whole fetch, opening a new blocking dialog each time.
     */
    class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            fetchPlayers();
        }
    }
}
