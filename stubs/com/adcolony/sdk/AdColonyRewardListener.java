// Stand-in for the AdColony SDK (com.adcolony.sdk): only the members this project calls.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward adColonyReward);
}
