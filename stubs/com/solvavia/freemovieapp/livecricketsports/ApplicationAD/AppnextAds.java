// Stand-in for the Appnext ad network (its SDK is not served): banners and portals show nothing,
// and the interstitial fallback calls back at once, as when no ad is available.
package com.solvavia.freemovieapp.livecricketsports.ApplicationAD;

import android.app.Activity;
import android.widget.LinearLayout;

public class AppnextAds {
    private static AppnextAds mInstance;

    public static AppnextAds getInstance() {
        if (mInstance == null) {
            mInstance = new AppnextAds();
        }
        return mInstance;
    }

    public void Banner(Activity activity, LinearLayout adView) {
    }

    public void openPortal(Activity activity) {
    }

    public void openPortalGameZoop(Activity activity) {
    }

    public void SHowAdsAppnextOnly(Activity activity, MyCallbackfinal callback) {
        callback.callbackCallfinal();
    }

    public interface MyCallbackfinal {
        void callbackCallfinal();
    }
}
