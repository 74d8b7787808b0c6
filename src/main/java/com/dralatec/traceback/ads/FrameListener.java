package com.dralatec.traceback.ads;

/**
 * Called by {@link FrameDispatcher} once per frame while the app is in the foreground.
 */
public interface FrameListener {
    void onFrame();
}
