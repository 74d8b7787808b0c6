// Stand-in for the AppLovin SDK (com.applovin.sdk): only the members this project calls.
package com.applovin.sdk;

public class AppLovinWebViewActivity {
    public interface EventListener {
        void onReceivedEvent(String s);
    }
}
