// Stand-in for the ironSource SDK (com.ironsource.sdk.controller): only the members this project calls.
package com.ironsource.sdk.controller;

public class IronSourceWebView {
    private VideoEventsListener videoEventsListener;

    public void setVideoEventsListener(VideoEventsListener listener) { videoEventsListener = listener; }
}
