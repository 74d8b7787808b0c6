// Stand-in for the maio SDK (jp.maio.sdk.android): only the members this project calls.
package jp.maio.sdk.android;

public class MaioAds {
    private static MaioAdsListenerInterface maioAdsListener;

    public static String getSdkVersion() { return null; }
    public static void setMaioAdsListener(MaioAdsListenerInterface listener) { maioAdsListener = listener; }
}
