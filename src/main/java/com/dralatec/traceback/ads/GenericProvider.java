/*
 * Describes the Verizon Ads SDK to NetworkProbe callers. The network name is the fully qualified
 * name of VASAds, not NAME; getSdkVersion returns NAME; the config pairs NAME with "1"; and each
 * createAdapter call builds a new bridge under NAME.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.verizon.ads.VASAds;

/** Probe for Verizon Ads; its bridge is VerizonAdsAgent. */
public final class GenericProvider implements NetworkProbe {
    static final String NAME = "Verizon";

    @Override
    public String getNetworkName() {
        return VASAds.class.getName();
    }

    @Override
    public Class getSdkClass() {
        return VASAds.class;
    }

    @Override
    public ContentUrl.ChannelUrl getConfig() {
        return new ContentUrl.ChannelUrl(NAME, "1");
    }

    @Override
    public AbstractBridge createAdapter(IAgent agent) {
        return new VerizonAdsAgent(NAME, agent);
    }

    @Override
    public String getSdkVersion() {
        return NAME;
    }
}
