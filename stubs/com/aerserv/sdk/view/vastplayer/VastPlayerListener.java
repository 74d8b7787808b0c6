// Stand-in for the AerServ SDK (com.aerserv.sdk.view.vastplayer): only the members this project calls.
package com.aerserv.sdk.view.vastplayer;

import com.aerserv.sdk.controller.listener.PlayPauseListener;
import com.aerserv.sdk.model.vast.MediaFile;

public interface VastPlayerListener {
    void onPrepared();
    void onSuccess(boolean b);
    void onTouch();
    void onFailure(String s);
    void onTime(int i1, int i2);
    void onPlayPauseListenerCreated(PlayPauseListener listener);
    void onMediaFileFound(MediaFile mediaFile);
    void onExpanded();
    void onCollapsed();
}
