package com.dralatec.traceback.ads;

/**
 * Forwards the call to the owner's onSettingsChanged().
 *
 */
final class ActionForwarder implements ConfigListener {
    private SdkStartTask owner;

    ActionForwarder(SdkStartTask task) {
        owner = task;
    }

    @Override
    public void execute() {
        owner.impl.onSettingsChanged();
    }
}
