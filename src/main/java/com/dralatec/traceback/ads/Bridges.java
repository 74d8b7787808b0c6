package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads2.UnityAds;
import com.unity3d.services.UnityServices;

/** Unity Ads bridges, built by Adapters. */
public final class Bridges {
    private Bridges() {
    }

    /** Unity SDKs with the services layer. */
    public static final class ChannelBridge extends SdkClassBridge {
        public ChannelBridge(String name, IAgent agent) {
            super(name, agent, UnityServices.class, UnityAds.class);
        }
    }

    /** Unity SDKs with the ad unit activity only. */
    public static final class AdUnitBridge extends SdkClassBridge {
        public AdUnitBridge(String name, IAgent agent) {
            super(name, agent, AdUnitActivity.class, UnityAds.class);
        }
    }
}
