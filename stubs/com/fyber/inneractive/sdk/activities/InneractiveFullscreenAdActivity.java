// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.activities): only the members this project calls.
package com.fyber.inneractive.sdk.activities;

import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity {
    public ViewGroup getLayout() { return null; }
}
