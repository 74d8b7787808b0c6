// Stand-in for the Vungle SDK (com.vungle.warren): only the members this project calls.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void onAdStart(String s);
    void onAdEnd(String s, boolean b1, boolean b2);
    void onAdEnd(String s);
    void onAdClick(String s);
    void onAdRewarded(String s);
    void onAdLeftApplication(String s);
    void onError(String s, VungleException vungleException);
    default void onError(String s, Throwable throwable) {}
}
