package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;

/** Inneractive bridges, built by InneractiveAdapters. */
public final class InneractiveBridges {
    private InneractiveBridges() {
    }

    /** For SDKs that have the video view listener API. */
    public static final class ListenerBridge extends SdkClassBridge {
        public ListenerBridge(String name, IAgent agent) {
            super(name, agent, InneractiveAdManager.class, IArichMediaVideoView.BaseVideoViewListener.class);
        }
    }

    /** For SDKs without it. */
    public static final class FallbackBridge extends SdkClassBridge {
        public FallbackBridge(String name, IAgent agent) {
            super(name, agent, InneractiveAdManager.class);
        }
    }
}
