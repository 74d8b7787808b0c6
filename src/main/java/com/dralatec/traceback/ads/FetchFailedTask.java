package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;

/**
 * Reading the stored entries failed: the caller gets an empty list.
 */
final class FetchFailedTask extends SafeRunnable {
    private final FetchEntriesTask outer;

    FetchFailedTask(FetchEntriesTask outer) {
        this.outer = outer;
    }

    @Override
    public final void safeRun() {
        outer.callback.onList(new ArrayList<JsonRecord>());
    }
}
