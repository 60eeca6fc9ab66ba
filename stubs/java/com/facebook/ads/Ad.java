// Stand-in for the ad SDK (not the real one): just the members that the app calls.
package com.facebook.ads;

public interface Ad {
}
