// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk.vast): only the members this project calls.
package com.lifestreet.android.lsmsdk.vast;

import android.view.View;

public class VASTVideoViewController {
    public interface VASTVideoViewControllerListener {
        void onSetContentView(View view);
        void onStartActivity();
        void onClick();
        void onFinish();
        void onFail();
        void onSetRequestedOrientation(int i);
    }
}
