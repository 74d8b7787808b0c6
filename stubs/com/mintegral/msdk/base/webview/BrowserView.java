// Stand-in for the Mintegral SDK (com.mintegral.msdk.base.webview): the project only names this type.
package com.mintegral.msdk.base.webview;

public class BrowserView {}
