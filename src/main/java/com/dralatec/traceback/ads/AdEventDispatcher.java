/*
 * Turns ad lifecycle events into JSON payloads and passes them to an AdEventTracker. Each public
 * report method builds its payload through buildAdPayload and differs only in which tracker
 * callback receives it. The payload is a copy of the provider's JSON without its META entry,
 * merged with an identifying wrapper built here.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {

	/**
	 * These four keys go to PairCipher.decrypt in the order 0, 1, 2, 3, so renumbering them
	 * changes every decoded constant.
	 */
	private static char CIPHER_KEY_3 = '\u1e11';
	private static char CIPHER_KEY_1 = '\ua0a4';
	private static char CIPHER_KEY_0 = '\u8341';
	private static char CIPHER_KEY_2 = '\u05bc';

	private final AdEventTracker tracker;

	public AdEventDispatcher(AdEventTracker tracker) {
		this.tracker = tracker;
	}

	public final void reportAdShown(String id, Advertising.AdType type, JSONObject meta) {
		tracker.onAdShown(buildAdPayload(id, type, meta));
	}

	public final void reportAdClicked(String id, Advertising.AdType type, JSONObject meta) {
		tracker.onClickEvent(buildAdPayload(id, type, meta));
	}

	public final void reportVideoCompleted(String id, Advertising.AdType type, JSONObject meta) {
		tracker.onAdVideoCompleted(buildAdPayload(id, type, meta));
	}

	public final void reportAdClosed(String id, Advertising.AdType type, JSONObject meta) {
		tracker.onAdClosed(buildAdPayload(id, type, meta));
	}

	private static JSONObject buildAdPayload(String providerId, Advertising.AdType adType, JSONObject providerPayload) {
		JSONObject wrapper = new JSONObject();
		try {
			String uniqueId = providerPayload.optString(JsonKeys.AD_ID);
			if (TextUtils.isEmpty(uniqueId)) {
				// With no ad id from the provider, a repeatable id comes from hashing the provider
				// id plus the type's string form; a hash of -1 becomes "ffffffff", since
				// toHexString prints negative ints as unsigned.
				uniqueId = Integer.toHexString((providerId + adType).hashCode());
			}

			wrapper.put(JsonKeys.AD_ID, uniqueId);
			wrapper.put(JsonKeys.PROVIDER_ID, providerId);
			wrapper.put(JsonKeys.SOURCE, decode("\0\0").intern());
			wrapper.put(JsonKeys.AD_TYPE, adType.getValue());
			wrapper.put(decode("\0\0").intern(), true);
		} catch (JSONException ignored) {
		}
		// A JSONException above is swallowed, so the wrapper keeps whatever keys were put before
		// the failure and building continues.
		JSONObject rawPayload = JsonHelper.copyWithoutMeta(providerPayload);
		rawPayload.remove(JsonKeys.META);
		JsonHelper.merge(rawPayload, wrapper);

		return rawPayload;
	}

	// Decodes an obfuscated string constant pairwise; the first decoded char is the length.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		char[] decoded = new char[chars.length];
		char[] pair = new char[2];
		// Chars are read two at a time, so the input length must be even.
		for (int i = 0; i < chars.length; i += 2) {
			pair[0] = chars[i];
			pair[1] = chars[i + 1];
			PairCipher.decrypt(pair, CIPHER_KEY_0, CIPHER_KEY_1, CIPHER_KEY_2, CIPHER_KEY_3);
			decoded[i] = pair[0];
			decoded[i + 1] = pair[1];
		}
		return new String(decoded, 1, decoded[0]);
	}
}
