// Stand-in for the Verizon Ads SDK (com.verizon.ads.vastcontroller): only the members this project calls.
package com.verizon.ads.vastcontroller;

public class VASTController {
    private VASTControllerListener listener;

    public void setListener(VASTControllerListener listener) { this.listener = listener; }
    public interface VASTControllerListener {
        void onClicked();
        void onAdLeftApplication();
        void onVideoComplete();
        void close();
    }
}
