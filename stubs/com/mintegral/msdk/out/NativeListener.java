// Stand-in for the Mintegral SDK (com.mintegral.msdk.out): only the members this project calls.
package com.mintegral.msdk.out;

import java.util.List;

public class NativeListener {
    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> list, int i);
        void onAdLoadError(String s);
        void onAdClick(Campaign campaign);
        void onAdFramesLoaded(List<Frame> list);
        void onLoggingImpression(int i);
    }
    public interface NativeTrackingListener {
        boolean onInterceptDefaultLoadingDialog();
        void onShowLoading(Campaign campaign);
        void onDismissLoading(Campaign campaign);
        void onStartRedirection(Campaign campaign, String s);
        void onFinishRedirection(Campaign campaign, String s);
        void onRedirectionFailed(Campaign campaign, String s);
        void onDownloadStart(Campaign campaign);
        void onDownloadFinish(Campaign campaign);
        void onDownloadProgress(int i);
    }
}
