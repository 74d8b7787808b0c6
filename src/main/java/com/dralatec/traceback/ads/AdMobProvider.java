/*
 * Describes the Google Mobile Ads SDK to the probe machinery. It gives the SDK class as both the
 * network's name and its marker class, a ChannelUrl of NAME and "1" for its rules, an AdBridge as
 * the adapter, and the SDK's version string.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;

/** Probe for Google Mobile Ads (AdMob); its bridge is AdBridge. */
public final class AdMobProvider implements NetworkProbe {
    static final String NAME = "AdMob";

    @Override
    public String getNetworkName() {
        // The fully qualified SDK class name is used here rather than NAME.
        return MobileAds.class.getName();
    }

    @Override
    public Class getSdkClass() {
        return MobileAds.class;
    }

    @Override
    public ContentUrl.ChannelUrl getConfig() {
        return new ContentUrl.ChannelUrl(NAME, "1");
    }

    @Override
    public AbstractBridge createAdapter(IAgent agent) {
        return new AdBridge(NAME, agent);
    }

    @Override
    public String getSdkVersion() {
        VersionInfo version = MobileAds.getVersion();
        // Joins the three version parts with dots, so 22, 6 and 0 give "22.6.0".
        return version.getMajorVersion() + "." + version.getMinorVersion() + "." + version.getMicroVersion();
    }
}
