// Stand-in for the AerServ SDK (com.aerserv.sdk.view.vastplayer): only the members this project calls.
package com.aerserv.sdk.view.vastplayer;

public interface CompanionAdListener {
    void onComplete();
    void onTouched();
}
