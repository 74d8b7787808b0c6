/*
 * Relays ad display and close notifications to whatever ad listener the owner's implementation
 * holds when each call arrives.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;

final class AdListenerForwarder implements AdListener {
    private SdkStartTask owner;

    AdListenerForwarder(SdkStartTask task) {
        owner = task;
    }

    @Override
    public void adDisplayed(String terms, Advertising.AdType type) {
        // The listener is looked up on each call, so one set later is still reached, and a null
        // listener drops the call.
        if (owner.impl.getAdListener() != null) {
            owner.impl.getAdListener().adDisplayed(terms, type);
        }
    }

    @Override
    public void adClosed(String terms, Advertising.AdType type) {
        if (owner.impl.getAdListener() != null) {
            owner.impl.getAdListener().adClosed(terms, type);
        }
    }
}
