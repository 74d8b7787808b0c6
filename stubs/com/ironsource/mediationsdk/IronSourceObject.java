// Stand-in for the ironSource SDK (com.ironsource.mediationsdk): only the members this project calls.
package com.ironsource.mediationsdk;

import android.content.Context;

public class IronSourceObject {
    private static final IronSourceObject INSTANCE = new IronSourceObject();

    public static IronSourceObject getInstance() { return INSTANCE; }
    public AbstractAdapter getExistingAdapter(String s) { return null; }
    public String getIronSourceAppKey() { return null; }
    public Object getAdvertiserId(Context context) { return null; }
}
