// Stand-in for the Mintegral SDK (com.mintegral.msdk.out): only the members this project calls.
package com.mintegral.msdk.out;

public interface AppWallTrackingListener {
    void gotoGooglePlay();
}
