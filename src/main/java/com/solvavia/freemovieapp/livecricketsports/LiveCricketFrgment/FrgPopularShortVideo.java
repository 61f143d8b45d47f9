/*
 * Shows a two-column grid of MoreAppModel cards, filled from the feed one page at a time.
 * onCreateView requests the first page, and an endless scroll listener asks for more while
 * isPageNext holds. loadPage builds each address from VideoUrl(), kind() and page. Its callbacks
 * append to arrayVideo, move page forward and refresh the adapter. Subclasses change only kind().
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter.MoreAppAdapter;
import com.solvavia.freemovieapp.livecricketsports.POJO.EndlessRecyclerViewScrollListener;
import com.solvavia.freemovieapp.livecricketsports.POJO.MoreAppModel;
import com.solvavia.freemovieapp.livecricketsports.R;

import org.json.JSONArray;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;

/**
 * A grid of the short videos of one kind, loaded page by page from the feed as the grid nears its
 * end. The other short-video fragments are this one under another kind.
 */
public class FrgPopularShortVideo extends Fragment {
    /**
     * The adapter holds this same list, so appending here and calling notifyDataSetChanged updates
     * the grid. A second onCreateView reuses the list and the page count, so it goes on from the
     * next page.
     */
    public ArrayList<MoreAppModel> arrayVideo = new ArrayList<>();
    MoreAppAdapter videoAppAdapter;
    RecyclerView rvVideo;
    TextView tvError;
    /**
     * The next page to request, starting at 1. Only a successful parse moves it forward.
     */
    int page = 1;
    /**
     * Cleared by an empty page or any failure, and never set back to true on this instance. After
     * that, only the scroll listener stops asking.
     */
    boolean isPageNext = true;

    static {
        // Runs when the class loads, so the native library is in place before VideoUrl is first
        // called.
        System.loadLibrary("native-lib");
    }

    /**
     * The folder of the video pages on the feed: page N of a kind is kind + "/" + N + ".json".
     */
    public native String VideoUrl();

    protected String kind() {
        return "popular";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_fav, container, false);
        rvVideo = root.findViewById(R.id.rvVideo);
        tvError = root.findViewById(R.id.tvError);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rvVideo.setLayoutManager(layoutManager);
        videoAppAdapter = new MoreAppAdapter(getActivity(), arrayVideo);
        rvVideo.setAdapter(videoAppAdapter);
        rvVideo.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int p, int totalItemsCount, RecyclerView view) {
                // The listener's page number p is ignored; the page field alone decides what comes
                // next.
                if (isPageNext) {
                    loadPage();
                }
            }
        });
        loadPage();
        return root;
    }

    /**
     * A missing or empty page ends the paging; a failure before any video shows tvError.
     */
    void loadPage() {
        // For example, kind "popular" with page 3 requests VideoUrl() + "popular/3.json".
        new AsyncHttpClient().get(VideoUrl() + kind() + "/" + page + ".json", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                isPageNext = false;
                // Once any video is shown, a later failure just ends the paging without a message.
                if (arrayVideo.isEmpty()) {
                    tvError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONArray jsonArray = new JSONArray(responseString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each object is turned back into text and parsed by Gson into a
                        // MoreAppModel.
                        arrayVideo.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), MoreAppModel.class));
                    }
                    // An empty array ends the paging but still moves page: [] on page 4 leaves
                    // isPageNext false and page 5.
                    isPageNext = jsonArray.length() > 0;
                    page++;
                    videoAppAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A parse error takes the failure path, so bad JSON also ends the paging.
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        });
    }
}
