package com.dralatec.traceback.ads;

/**
 * The outcome of a {@link RemoteLoader#load} request, delivered on the main thread.
 */
interface ResultHandler {
    void onSuccess(TraceEntry entry);

    void onFailure(TraceEntry entry, String message);
}
