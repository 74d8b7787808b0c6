// Stand-in for the ironSource SDK (com.ironsource.sdk.controller): only the members this project calls.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.webkit.WebView;

public class WebController extends WebView {
    private VideoEventsListener videoEventsListener;

    public WebController(Context context) { super(context); }
    public void setVideoEventsListener(VideoEventsListener listener) { videoEventsListener = listener; }
}
