package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solvavia.freemovieapp.livecricketsports.R;

/**
 * Opened by loadads.isvpn when a VPN is on: scores load once it is off.
 */
public class ActivityVpnNetwork extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_network);

        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
