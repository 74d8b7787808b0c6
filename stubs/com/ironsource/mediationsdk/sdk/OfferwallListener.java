// Stand-in for the ironSource SDK (com.ironsource.mediationsdk.sdk): only the members this project calls.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
    void onOfferwallAvailable(boolean b);
    void onOfferwallOpened();
    void onOfferwallShowFailed(IronSourceError ironSourceError);
    boolean onOfferwallAdCredited(int i1, int i2, boolean b);
    void onGetOfferwallCreditsFailed(IronSourceError ironSourceError);
    void onOfferwallClosed();
}
