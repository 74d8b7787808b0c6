// Stand-in for the AerServ SDK (com.aerserv.sdk.controller.listener): only the members this project calls.
package com.aerserv.sdk.controller.listener;

public interface PlayPauseListener {
    void onPause();
    void onPlay();
    void onCleanup();
}
