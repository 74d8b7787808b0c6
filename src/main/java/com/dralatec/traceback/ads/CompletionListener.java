/*
 * Lets a key-value store completion drive a session refresh on the owner's implementation.
 */
package com.dralatec.traceback.ads;

/**
 * Refreshes the owner's session when invoked.
  */
final class CompletionListener implements KeyValueStore.CallbackListener {
    private SdkStartTask owner;

    CompletionListener(SdkStartTask task) {
        owner = task;
    }

    @Override
    public void onDone() {
        owner.impl.refreshSession();
    }
}
