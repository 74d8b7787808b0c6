// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk.mraid): only the members this project calls.
package com.lifestreet.android.lsmsdk.mraid;

public interface MRAIDViewListener {
    void onReceiveAd(MRAIDView mRAIDView);
    void onFailedToReceiveAd(MRAIDView mRAIDView);
    void onLeaveApplication(MRAIDView mRAIDView);
    void onClick(MRAIDView mRAIDView);
    void onExpand(MRAIDView mRAIDView);
    void onClose(MRAIDView mRAIDView);
}
