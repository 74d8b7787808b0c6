/*
 * Links activity lifecycle and SDK events to a TracebackDialogManager built from the init config.
 * Resumed and paused activities attach and detach the manager, whether they arrive through the
 * lifecycle callbacks or through the resume and pause calls. Each event is copied and posted to
 * the manager on a background task, with its integer ad type replaced by the AdType value. The
 * other lifecycle callbacks do nothing.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveEventsOverlay extends LocalEvent implements ConnectorCallbacks {

    public LiveEventsOverlay(JSONObject initConfig) {
        controller = new TracebackDialogManager(initConfig);
    }

    public final void resume(Activity activity) {
        controller.attachToActivity(activity);
    }

    public final void pause(Activity activity) {
        controller.detachFromActivity(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    	controller.attachToActivity(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    	controller.detachFromActivity(activity);
    }

    @Override
    public final void onEvent(final JSONObject ajsonObject, Object... aobjectArray) {
    	TaskDispatcher.postToBackground(new SafeRunnable() {
            @Override
            public void safeRun() {
                try {
                	// The event is copied through its string form, so the posted object is
                	// separate from the caller's; if the copy fails, the JSONException drops the
                	// event unposted.
                	JSONObject jsonObject = new JSONObject(ajsonObject.toString());
                    if (jsonObject.has(StringDecoder.adTypeKey)) {
                          // An int ad type becomes its enum; a value that optInt cannot read as a
                          // number passes UNKNOWN's value to fromInt.
                          Advertising.AdType adType = Advertising.AdType.fromInt(
                                          jsonObject.optInt(StringDecoder.adTypeKey, Advertising.AdType.UNKNOWN.getValue()));
                          try {
                        	jsonObject.putOpt(StringDecoder.adTypeKey, adType);
                          } catch (JSONException ignored) {
                          }
                    }
                    controller.postEvent(jsonObject);
                } catch (JSONException ignored) {
                }
            }
        });
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onAppSentToBackground(Activity activity) {}

    @Override
    public final void onAppReturnedToForeground(Activity activity) {}

    /**
     * Set once in the constructor; it receives every attach, detach and event.
     */
    TracebackDialogManager controller;

}
