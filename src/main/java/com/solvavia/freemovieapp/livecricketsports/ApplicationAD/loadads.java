/*
 * Keeps one shared interstitial ad and controls when it may be shown, running a caller's
 * continuation once the ad is dismissed or skipped. loadintertialads must run first to create the
 * ad and its request; displayInterstitial then shows it, or falls back to AppnextAds, keeping the
 * callback in myCallback until a close or the fallback's completion uses it. The isshow flag is
 * cleared by setdelay after a failed load or a close and restored a minute later. While it is
 * false, display calls run the callback at once and show nothing. isvpn separately checks for an
 * active tun0 interface and starts ActivityVpnNetwork when it finds one.
 */
package com.solvavia.freemovieapp.livecricketsports.ApplicationAD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityVpnNetwork;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class loadads {
    /**
     * Created on the first getInstance call and reused afterwards, so ad state is shared by every
     * activity that uses this class.
     */
    private static loadads mInstance = null;
    public InterstitialAd interstitial;
    AdRequest adRequest;
    /**
     * Pending continuation for the current display request; each path that runs it sets it back to
     * null so it fires at most once per request.
     */
    public MyCallback myCallback;
    /**
     * When false, displayInterstitial skips ads entirely and runs the callback at once; only
     * setdelay and its posted reset change it.
     */
    public boolean isshow = true;

    public static loadads getInstance() {
        if (mInstance == null) {
            mInstance = new loadads();
        }
        return mInstance;
    }

    /**
     * Builds a new InterstitialAd on every call, replacing any earlier one and its listener, and
     * starts loading it.
     */
    public void loadintertialads(final Activity context) {
        interstitial = new InterstitialAd(context);
        Bundle extras = new Bundle();
        // Passed to AdMob through the adapter extras bundle to limit ads to the "G" content
        // rating.
        extras.putString("max_ad_content_rating", "G");
        interstitial.setAdUnitId(context.getResources().getString(R.string.interstial_ad_unit_id));
        // Kept in a field so the reloads in onAdClosed and displayInterstitial reuse the same
        // request settings.
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // A failed load turns displays off for a minute, so display calls made in that
                // time go straight to the callback.
                setdelay();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Runs the pending continuation once the user dismisses the ad, then clears it so
                // a later close cannot repeat it.
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
                // Starts loading the next ad right away so one may be ready later, while setdelay
                // still keeps displays off for the next minute.
                interstitial.loadAd(adRequest);

                setdelay();
            }
        });
    }

    /**
     * Stores the callback before branching because the close listener and the fallback callbacks
     * read the field, not this parameter; a new call overwrites any callback still pending from an
     * earlier one.
     */
    public void displayInterstitial(Activity context, final MyCallback callback) {
        this.myCallback = callback;


        // Inside the one-minute window: no ad is shown and the caller continues immediately.
        if (!isshow) {
            if (myCallback != null) {
                myCallback.callbackCall();
                myCallback = null;
            }
        } else {

            if (interstitial != null) {
                // A ready ad is shown and the callback waits for onAdClosed; otherwise a reload is
                // requested and the Appnext fallback's completion runs the callback.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {

                    // adRequest is set only by loadintertialads, which also creates interstitial,
                    // so it is set whenever this branch runs.
                    interstitial.loadAd(adRequest);
                    AppnextAds.getInstance().SHowAdsAppnextOnly(context, new AppnextAds.MyCallbackfinal() {
                        @Override
                        public void callbackCallfinal() {

                            if (myCallback != null) {
                                myCallback.callbackCall();
                                myCallback = null;
                            }
                        }
                    });
                }
            } else {

                // loadintertialads has not run yet, so only the Appnext fallback can be used.
                AppnextAds.getInstance().SHowAdsAppnextOnly(context, new AppnextAds.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        if (myCallback != null) {
                            myCallback.callbackCall();
                            myCallback = null;
                        }
                    }
                });

            }

        }
    }

    /**
     * Returns true only when an interface named tun0 is up, and then also starts
     * ActivityVpnNetwork. Example: wlan0 and tun0 both up gives true, wlan0 alone gives false. An
     * exception while listing interfaces is logged and the method returns false.
     */
    public boolean isvpn(Activity mainActivity) {
        Log.e("CHeckVpn", "Yes");

        List<String> networkList = new ArrayList<String>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only interfaces that are up count; a tun0 that exists but is down is ignored.
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }

            if (networkList.contains("tun0")) {

                // If the activity fails to start, the error is printed and the method still
                // returns true, because tun0 was found.
                try {
                    Intent mIntent = new Intent(mainActivity, ActivityVpnNetwork.class);
                    mainActivity.startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            } else {
                Log.e("CHeckVpn", "flase");
                return false;
            }

        } catch (Exception ex) {
            Log.d("isvpn1", ex.toString());
        }
        return false;
    }

    /**
     * Blocks displays for one minute. Each call posts its own reset, so overlapping calls
     * end at the first timer. Handler() binds to the calling thread's Looper.
     */
    void setdelay() {
        // Cleared before the reset is posted, so display calls from this point take the
        // immediate-callback path.
        isshow = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isshow = true;
            }
        }, DateUtils.MINUTE_IN_MILLIS);
    }

    public interface MyCallback {
        public void callbackCall();
    }

}
