// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.ui): the project only names this type.
package com.fyber.inneractive.sdk.ui;

public class IArichMediaVideoView {
    public static class BaseVideoViewListener {}
}
