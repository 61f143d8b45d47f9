// Stand-in for the AdMob mediation adapter (not served): only its class names the extras' owner.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
