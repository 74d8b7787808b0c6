// Stand-in for the Vungle SDK (com.vungle.warren.ui.contract): the project only names this type.
package com.vungle.warren.ui.contract;

public class WebAdContract {
    public static class WebAdPresenter {}
    public static class WebAdView {}
}
