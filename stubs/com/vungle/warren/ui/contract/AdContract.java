// Stand-in for the Vungle SDK (com.vungle.warren.ui.contract): only the members this project calls.
package com.vungle.warren.ui.contract;

public class AdContract {
    public interface AdView {}
    public static class AdvertisementPresenter {
        public interface EventListener {
            void onNext(String s1, String s2, String s3);
            default void onError(Throwable throwable, String s) {}
        }
    }
}
