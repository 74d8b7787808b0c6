package com.dralatec.traceback.ads;

/**
 * Hears the live events log's minimize control.
 */
interface MinimizeListener {
    void onMinimize();

    void onExpand();
}
