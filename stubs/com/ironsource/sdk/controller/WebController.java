// Stand-in for the ironSource SDK (com.ironsource.sdk.controller): only the members this project calls.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.webkit.WebView;

public class WebController extends WebView {
    public WebController(Context context) { super(context); }
    private VideoEventsListener videoEventsListener;
    public void setVideoEventsListener(VideoEventsListener listener) { videoEventsListener = listener; }
}
