package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.AbstractConnector;

/**
 * The base of an ad network's connector.
 */
public abstract class DralatecConnector extends AbstractConnector {
    protected DralatecConnector(Context context, IAgent agent) {
        super(context, agent);
    }
}
