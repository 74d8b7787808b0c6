// Stand-in for the AppsFlyer SDK (com.appsflyer): only the members this project calls.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() { return INSTANCE; }
    public String getAppsFlyerUID(Context context) { return null; }
    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) { conversionListener = listener; }
}
