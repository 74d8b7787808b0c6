// Stand-in for the Five SDK (com.five_corp.ad): only the members this project calls.
package com.five_corp.ad;

public interface FiveAdListener {
    void onFiveAdLoad(FiveAdInterface fiveAdInterface);
    void onFiveAdError(FiveAdInterface fiveAdInterface, ErrorCode errorCode);
    void onFiveAdStart(FiveAdInterface fiveAdInterface);
    void onFiveAdClose(FiveAdInterface fiveAdInterface);
    void onFiveAdClick(FiveAdInterface fiveAdInterface);
    void onFiveAdReplay(FiveAdInterface fiveAdInterface);
    void onFiveAdViewThrough(FiveAdInterface fiveAdInterface);
    void onFiveAdImpressionImage(FiveAdInterface fiveAdInterface);
    void onFiveAdPause(FiveAdInterface fiveAdInterface);
    void onFiveAdResume(FiveAdInterface fiveAdInterface);
    void onFiveAdStall(FiveAdInterface fiveAdInterface);
    void onFiveAdRecover(FiveAdInterface fiveAdInterface);
    /**
     * Empty class in this stub, unlike the Five SDK, where ErrorCode is an enum.
     */
    class ErrorCode {}
}
