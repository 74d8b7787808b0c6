// Stand-in for the AerServ SDK (com.aerserv.sdk.view.vastplayer): only the members this project calls.
package com.aerserv.sdk.view.vastplayer;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.controller.listener.PlayPauseListener;

public interface VpaidPlayerListener {
    void onStop();
    void onComplete();
    void onFailure();
    void onAerServEvent(AerServEvent aerServEvent);
    void onTime(int i1, int i2, Integer n);
    void onPlayPauseListenerCreated(PlayPauseListener listener);
}
