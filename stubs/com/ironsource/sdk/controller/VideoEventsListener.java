// Stand-in for the ironSource SDK (com.ironsource.sdk.controller): only the members this project calls.
package com.ironsource.sdk.controller;

public interface VideoEventsListener {
    void onVideoStarted();
    void onVideoPaused();
    void onVideoResumed();
    void onVideoEnded();
    void onVideoStopped();
}
