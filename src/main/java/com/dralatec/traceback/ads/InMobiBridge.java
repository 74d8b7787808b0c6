/*
 * Bridges for the InMobi SDK: each constructor hands SdkClassBridge the InMobi classes it is built
 * on, and the nested Extended bridge adds the second interstitial listener interface to that list.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

/** InMobi bridge, built by InMobiNetworkInfo. */
public class InMobiBridge extends SdkClassBridge {
    public InMobiBridge(String name, IAgent agent) {
        super(name, agent, InMobiSdk.class, InMobiInterstitial.class);
    }

    /**
     * Lets a subclass pass its own list of SDK classes to the base bridge.
     */
    InMobiBridge(String name, IAgent agent, Class... sdkClasses) {
        super(name, agent, sdkClasses);
    }

    /** For SDKs that have the interstitial listener API (InterstitialAdListener2). */
    public static final class Extended extends InMobiBridge {
        /**
         * The same two classes as the public constructor, plus the listener interface.
         */
        public Extended(String name, IAgent agent) {
            super(name, agent, InMobiSdk.class, InMobiInterstitial.class,
                    InMobiInterstitial.InterstitialAdListener2.class);
        }
    }
}
