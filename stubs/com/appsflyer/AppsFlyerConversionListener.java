// Stand-in for the AppsFlyer SDK (com.appsflyer): only the members this project calls.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> map);
    void onConversionDataFail(String s);
    void onInstallConversionDataLoaded(Map<String, String> map);
    void onInstallConversionFailure(String s);
    void onAppOpenAttribution(Map<String, String> map);
    void onAttributionFailure(String s);
}
