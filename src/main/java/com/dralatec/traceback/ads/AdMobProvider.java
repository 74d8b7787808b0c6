package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.google.android.gms.ads.MobileAds;

/** Probe for Google Mobile Ads (AdMob); its bridge is AdBridge. */
public final class AdMobProvider implements NetworkInfo2 {
    static final String NAME = "AdMob";

    @Override
    public String getNetworkName() {
        return MobileAds.class.getName();
    }

    @Override
    public Class getSdkClass() {
        return MobileAds.class;
    }

    @Override
    public util.ChannelUrl getConfig() {
        return new util.ChannelUrl(NAME, "1");
    }

    @Override
    public AbstractBridge createAdapter(IAgent agent) {
        return new AdBridge(NAME, agent);
    }

    @Override
    public String getSdkVersion() {
        return NAME;
    }
}
