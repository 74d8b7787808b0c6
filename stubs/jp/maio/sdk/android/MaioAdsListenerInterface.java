// Stand-in for the maio SDK (jp.maio.sdk.android): only the members this project calls.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
    void onInitialized();
    void onChangedCanShow(String s, boolean b);
    void onOpenAd(String s);
    void onClosedAd(String s);
    void onStartedAd(String s);
    void onFinishedAd(int i1, boolean b, int i2, String s);
    void onClickedAd(String s);
    void onFailed(FailNotificationReason failNotificationReason, String s);
}
