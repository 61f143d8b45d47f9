// Stand-in for the Google Mobile Ads SDK (not served): a request carries nothing to any network.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** The answer a load gets from the stand-in: there is never an ad to fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
