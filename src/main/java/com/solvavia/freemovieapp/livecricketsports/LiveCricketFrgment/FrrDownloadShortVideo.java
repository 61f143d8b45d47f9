/*
 * Lists files saved in an app-named folder on external storage as a two-column grid titled "My
 * Studio", newest first. onResume reloads the list each time, once check_write_Permission reports
 * write access; otherwise it asks for that permission at most once per fragment instance, and the
 * result handler for request code 1 loads the list. SetData reads the folder through the static
 * GetSavedVideos and either attaches a new AdapterDownload or shows tvError.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter.AdapterDownload;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class FrrDownloadShortVideo extends Fragment {
    /**
     * Replaced by each SetData call and handed to the adapter.
     */
    public ArrayList<File> arrayVideo = new ArrayList<>();
    Activity activity;
    AdapterDownload videoAppAdapter;
    RecyclerView rvVideo;
    TextView tvError;
    int page = 0;
    boolean isPageNext = true;
    /**
     * Per instance, so a new instance of this fragment may ask again.
     */
    boolean isPermissionAsked = false;


    public static ArrayList<File> GetSavedVideos(Context mContext) {
        // With app name "Demo" the folder is the external storage root followed by "/Demo/".
        File f = new File(Environment.getExternalStorageDirectory().toString()
                + "/" + mContext.getString(R.string.app_name) + "/");
        // Only the parent is created; if the folder itself is absent, listFiles returns null and
        // the result is empty.
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();

        }
        ArrayList<File> arr = new ArrayList<>();
        File[] fList = f.listFiles();
        // Sorting is attempted only with two or more entries; zero or one needs no ordering. The
        // newest file comes first.
        if (fList != null && fList.length > 1) {
            Arrays.sort(fList, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });
        }
        if (fList != null) {
            for (int i = 0; i < fList.length; i++) {
                // File.equals compares paths, so an entry is added only if an equal path is not
                // yet in the list.
                if (!arr.contains(fList[i]))
                    arr.add(fList[i]);
            }
        }
        return arr;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root.
        View root = View.inflate(getContext(), R.layout.frg_fav, null);


        // Kept for later use by SetData and the permission request, which run after this method
        // returns.
        activity = getActivity();
        rvVideo = root.findViewById(R.id.rvVideo);
        tvError = root.findViewById(R.id.tvError);

        TextView tvTitle = root.findViewById(R.id.tvTitle);
        tvTitle.setText("My Studio");


        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the list on every resume, but only once permission is held. Otherwise a request is
        // issued, once per screen, and loading waits for onRequestPermissionsResult.
        if (check_write_Permission()) {
            SetData();

        }
    }

    boolean check_write_Permission() {
        // Below Android M, permissions are granted at install time, so access is reported without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request's dialog pauses and resumes this screen, so asking again on resume
                // would bring it back after every denial.
                if (!isPermissionAsked) {
                    isPermissionAsked = true;
                    // Request code 1 is the value onRequestPermissionsResult checks.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loads the list for code 1 whatever grantResults contain.
        if (requestCode == 1) {
            SetData();
        }
    }

    public void SetData() {
        arrayVideo = GetSavedVideos(activity);
        // An empty result shows tvError and takes away any adapter from an earlier call.
        if (arrayVideo.size() > 0) {
            tvError.setVisibility(View.GONE);
            // A new layout manager and adapter are built on every call, with two columns.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);

            rvVideo.setLayoutManager(layoutManager);
            videoAppAdapter = new AdapterDownload(activity, arrayVideo);
            rvVideo.setAdapter(videoAppAdapter);
        } else {
            tvError.setVisibility(View.VISIBLE);
            rvVideo.setAdapter(null);
        }

    }


}
