// Stand-in for the Vungle SDK (com.vungle.publisher): only the members this project calls.
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean b1, boolean b2);
    void onAdStart();
    void onAdUnavailable(String s);
    void onAdPlayableChanged(boolean b);
    void onVideoView(boolean b, int i1, int i2);
}
