// Stand-in for the Flurry SDK (com.flurry.android.ads): only the members this project calls.
package com.flurry.android.ads;

public enum FlurryAdNativeAssetType {
    IMAGE, TEXT
}
