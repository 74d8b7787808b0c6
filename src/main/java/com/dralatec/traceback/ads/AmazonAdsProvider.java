/*
 * Describes the Amazon Mobile Ads SDK to the probe code. The SDK class and the version it reports
 * come from AdRegistration, and NAME labels both the channel entry and each bridge this probe
 * creates.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdRegistration;
import com.dralatec.traceback.IAgent;

/** Probe for Amazon Mobile Ads; its bridge is AmazonAdsBridge. */
public final class AmazonAdsProvider implements NetworkProbe {
    static final String NAME = "AmazonAds";

    @Override
    public String getNetworkName() {
        // Gives the fully qualified class name of AdRegistration, not NAME.
        return AdRegistration.class.getName();
    }

    @Override
    public Class getSdkClass() {
        return AdRegistration.class;
    }

    @Override
    public ContentUrl.ChannelUrl getConfig() {
        return new ContentUrl.ChannelUrl(NAME, "1");
    }

    @Override
    public AbstractBridge createAdapter(IAgent agent) {
        // Each call builds a new bridge bound to the given agent.
        return new AmazonAdsBridge(NAME, agent);
    }

    @Override
    public String getSdkVersion() {
        return AdRegistration.getVersion();
    }
}
