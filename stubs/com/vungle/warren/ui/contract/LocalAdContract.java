// Stand-in for the Vungle SDK (com.vungle.warren.ui.contract): only the members this project calls.
package com.vungle.warren.ui.contract;

import com.vungle.warren.ui.state.OptionsState;

public class LocalAdContract {
    public interface LocalPresenter {
        void onProgressUpdate(int i, float f);
        void onVideoStart(int i, float f);
        void onMute(boolean b);
        void onDownload();
        boolean onMediaError(String s);
        void onPrivacy();
        void detach(boolean b);
        /**
         * Returns false in this stub; in the SDK this method has no default, and each presenter
         * decides.
         */
        default boolean handleExit(String s) { return false; }
        void start();
        default void stop(boolean b1, boolean b2) {}
        void generateSaveState(OptionsState optionsState);
        void restoreFromSave(OptionsState optionsState);
        void setEventListener(AdContract.AdvertisementPresenter.EventListener listener);
        void onViewConfigurationChanged();
        void onMraidAction(String s);
        void attach(AdContract.AdView adView, OptionsState optionsState);
    }
    public interface LocalView extends AdContract.AdView {}
}
