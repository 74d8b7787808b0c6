// Stand-in for the Verizon Ads SDK (com.verizon.ads.webview): the project only names this type.
package com.verizon.ads.webview;

public class MRAIDExpandedActivity {}
