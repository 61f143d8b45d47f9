package com.solvavia.freemovieapp.livecricketsports.ApplicationAD;

import android.content.Context;

/**
 * Addresses on the score feed that are built from an id.
 */
public class Utils {

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * The folder of player faces on the feed, from native-lib.
     */
    public static native String FaceUrl();

    /**
     * The face of player id is the folder plus the id plus ".jpg".
     */
    public static String getProfileFace(Context context, String id) {
        return FaceUrl() + id + ".jpg";
    }
}
