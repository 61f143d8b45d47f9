/*
 * Plays one saved video in a VideoView with a MediaController, starting playback as soon as the
 * screen is created.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrrDownloadShortVideo;
import com.solvavia.freemovieapp.livecricketsports.R;

/**
 * Plays the saved video at the "position" extra, in the order My Studio lists them.
 */
public class ActivityMyPlayer extends AppCompatActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_player);

        int position = getIntent().getIntExtra("position", 0);
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // The saved list is read again here, so the index matches only while the saved files stay
        // as they were listed. A position outside the list throws, and a missing extra plays the
        // first file.
        videoView.setVideoPath(FrrDownloadShortVideo.GetSavedVideos(this).get(position).getAbsolutePath());
        videoView.start();
    }
}
