/*
 * Declares the SDK's public surface as abstract methods, and getInstance() hands out the object
 * that DralatecTracebackImpl provides. The calls cover start-up and shutdown, user identity and
 * consent, tags and country override, purchase reporting, ad and cross-promotion event reporting,
 * and the listeners for ads, connector status and custom impression data.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.ads.DralatecTracebackImpl;

import java.util.List;

import org.json.JSONObject;

/**
 * The SDK's public API. An app gets the instance from {@link #getInstance()}.
 */
public abstract class DralatecTraceback {
    public static DralatecTraceback getInstance() {
        return DralatecTracebackImpl.getInstance();
    }

    /**
     * There are four initialize overloads: an Application or an Activity as the context, each with
     * and without a DralatecConfig.
     */
    public abstract void initialize(Application context, String androidSecret);

    public abstract void initialize(Application context, String androidSecret, DralatecConfig config);

    public abstract void initialize(Activity activity, String androidSecret);

    public abstract void initialize(Activity activity, String androidSecret, DralatecConfig config);

    public abstract void shutdown();

    public abstract void setUserConsent(boolean granted);

    /**
     * The id arrives later through the callback instead of being returned.
     */
    public abstract void getGAIDWithFallbackAsync(Context context, UidReadyCallback callback);

    public abstract void changeUserId(String userId);

    public abstract void addExtraUserId(String userId);

    public abstract void setAdListener(AdListener listener);

    public abstract void overrideCountryCode(String countryCode);

    public abstract void addTags(List<String> tags);

    public abstract void removeTags(List<String> tags);

    public abstract void onInAppPurchaseCompleted(String sku, double price, String currencyIso);

    /**
     * The cross-promotion events take the ad object and a placement name, while onAdDisplayed and
     * the calls after it take a string and JSON data.
     */
    public abstract void onCrossPromotionAdDisplayed(Object obj, Advertising.AdType type, String placement);

    public abstract void onCrossPromotionAdClicked(Object obj, Advertising.AdType type, String placement);

    public abstract void onCrossPromotionAdClosed(Object obj, Advertising.AdType type, String placement);

    public abstract void setConnectorStatusListener(ConnectorStatusListener listener);

    public abstract void setAdsCustomData(DralatecAdsCustomData customData);

    public abstract void onAdDisplayed(String obj, Advertising.AdType type, JSONObject data);

    public abstract void onAdClicked(String obj, Advertising.AdType type, JSONObject data);

    public abstract void onVideoCompleted(String obj, Advertising.AdType type, JSONObject data);

    public abstract void onAdClosed(String obj, Advertising.AdType type, JSONObject data);
}
