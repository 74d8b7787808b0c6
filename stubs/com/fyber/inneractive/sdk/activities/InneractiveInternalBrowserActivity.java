// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.activities): only the members this project calls.
package com.fyber.inneractive.sdk.activities;

public class InneractiveInternalBrowserActivity {
    public interface InternalBrowserListener {
        void onApplicationInBackground();
        void onInternalBrowserDismissed();
    }
}
