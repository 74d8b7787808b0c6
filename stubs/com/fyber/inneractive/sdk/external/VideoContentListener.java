// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.external): only the members this project calls.
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener {
    void onProgress(int i1, int i2);
    void onCompleted();
    void onPlayerError();
}
