// Stand-in for the ad SDK (not the real one): the app only declares a field of this type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
