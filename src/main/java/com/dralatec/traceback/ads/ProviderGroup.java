/*
 * Gives two NetworkProbe variants for HyprMX, one keyed on the HyprMXHelper class and one on the
 * HyprMX class, so the network is recognised by whichever of the two APIs its SDK has. Both report
 * NAME as their version string. They differ in the config channel they ask for ("1" or "2") and in
 * the bridge they build.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.core.HyprMX;

/** Probes for HyprMX: the offer API (HyprMXAdapter.OfferAdapter) and the placement API (HyprMXAdapter.PlacementAdapter). */
public final class ProviderGroup {
    /**
     * Used by both probes as the channel name, the version string and the bridge name.
     */
    static final String NAME = "HyprMX";

    private ProviderGroup() {
    }

    /** SDKs with the offer API (HyprMXHelper). */
    public static final class Primary implements NetworkProbe {
        @Override
        public String getNetworkName() {
            return HyprMXHelper.class.getName();
        }

        @Override
        public Class getSdkClass() {
            return HyprMXHelper.class;
        }

        @Override
        public ContentUrl.ChannelUrl getConfig() {
            // The "1" here and the "2" in Backup keep the two probes' configs apart under the same
            // name.
            return new ContentUrl.ChannelUrl(NAME, "1");
        }

        @Override
        public AbstractBridge createAdapter(IAgent agent) {
            return new HyprMXAdapter.OfferAdapter(NAME, agent);
        }

        @Override
        public String getSdkVersion() {
            return NAME;
        }
    }

    /** SDKs with the placement API (HyprMX). */
    public static final class Backup implements NetworkProbe {
        @Override
        public String getNetworkName() {
            return HyprMX.class.getName();
        }

        @Override
        public Class getSdkClass() {
            return HyprMX.class;
        }

        @Override
        public ContentUrl.ChannelUrl getConfig() {
            // Same name as Primary, so only this second value tells the placement API's config
            // apart.
            return new ContentUrl.ChannelUrl(NAME, "2");
        }

        @Override
        public AbstractBridge createAdapter(IAgent agent) {
            return new HyprMXAdapter.PlacementAdapter(NAME, agent);
        }

        @Override
        public String getSdkVersion() {
            return NAME;
        }
    }
}
