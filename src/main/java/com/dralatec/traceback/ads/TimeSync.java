/*
 * Keeps two clock offsets taken from the agent settings and uses them to shift the timestamps
 * inside JSON records. The constructor registers a listener that recomputes the offsets on each
 * notification. applyTimeCorrection picks one offset per record. It writes the shifted time and
 * records which offset it used. It also adjusts optional nested values and may pass the new time
 * to the expiring cache. Until the first notification arrives, lastSuccess is null and every
 * correction is refused.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class TimeSync
{
	TimeSync(Context ctx, int sourceId)
	{
		this.prefs = new ExpiringCache(ctx);
		this.sourceId = sourceId;

		// Recompute the time offsets from the current settings whenever the listener is notified.
		AgentSingleton.getInstance().addConfigListener(new ConfigListener()
		{
			@Override
			public final void execute() throws UnsupportedEncodingException
			{
				JsonSettings settings = AgentSingleton.getInstance().getSettings();
				long startTimestamp = settings.getStartTime();
				// A zero start time falls back to the duration, so localTime becomes 0. For
				// example, duration 5000 and interval 4000 give localTime 0 and alternateTime
				// 1000.
				if (startTimestamp == 0L)
				{
					lastSuccess = Boolean.FALSE;
					startTimestamp = settings.getDuration();
					ErrorLogger.logDebug(decodeLogText("", new int[4], false).intern(),
							decodeLogText(null, new int[4], true).intern(), null);
				} else {
					lastSuccess = Boolean.TRUE;
				}
				long deltaNetOffset = settings.getInterval();

				remoteOffset = deltaNetOffset;
				remoteTimestamp = settings.getDuration();

				// Example: start 10000, interval 4000 and duration 7000 give alternateTime 6000
				// and localTime 3000.
				alternateTime = startTimestamp - deltaNetOffset;
				localTime = startTimestamp - remoteTimestamp;
			}
		});
	}

	/**
	 * Shifts the timestamps of the given JSON by the computed offsets.
	 * Returns false if the JSON already carries a corrected time, no sync has happened yet,
	 * or an unexpected error occurred.
	 */
	final boolean applyTimeCorrection(JSONObject data)
	{
		// hasTimeField checks the same keys that the branches below write, so a record that was
		// already corrected is not shifted a second time.
		if (hasTimeField(data) || lastSuccess == null)
		{
			return false;
		}

		// Try applying the correction.
		try
		{
			long date;
			boolean alternate;
			// A missing source field counts as 1. The local offset is used only when the source
			// differs from sourceId and the record's timestamps are not in sync.
			if (data.optInt(decodeString('\u5523', 46, 3).intern(), 1) != sourceId && !isInSync(data))
			{
				date = data.optLong(decodeString('\uc164', 54, 3).intern()) + localTime;
				data.put(decodeString('\0', 57, 3).intern(), localTime);
				alternate = false;
			} else {
				date = data.optLong(decodeString('\0', 49, 2).intern()) + alternateTime;
				data.put(decodeString('\0', 51, 3).intern(), alternateTime);
				alternate = true;
			}
			data.put(JsonKeys.TIMESTAMP, date);
			// A record corrected after a sync that had no start time gets an extra false marker.
			if (!lastSuccess)
			{
				data.put(decodeString('\0', 60, 3).intern(), false);
			}

			if (data.has(decodeString('\0', 63, 3).intern()))
			{
				long adjusted;
				// This secondary time is rewritten with the same offset chosen for the main
				// timestamp.
				if (!alternate)
				{
					adjusted = data.optLong(decodeString('\0', 63, 3).intern()) + localTime;
				} else {
					adjusted = data.optLong(decodeString('\0', 66, 3).intern()) + alternateTime;
				}
				try
				{
					data.put(decodeString('\0', 63, 3).intern(), adjusted);
				} catch (JSONException ignored) {
				}
			}

			JSONObject cachingParams = data.optJSONObject(decodeString('\u836a', 69, 9).intern());
			if (cachingParams != null)
			{
				Long useByDate = null;
				if (alternate)
				{
					long value = cachingParams.optLong(decodeString('\u0c9e', 78, 1).intern());
					// Only positive values are shifted, so a zero or missing value leaves the
					// nested object unchanged.
					if (value > 0L)
					{
						useByDate = value + alternateTime;
					}
				} else {
					long value = cachingParams.optLong(decodeString('\u9982', 79, 1).intern());
					if (value > 0L)
					{
						useByDate = value + localTime;
					}
				}
				if (useByDate != null)
				{
					try
					{
						cachingParams.put(decodeString('\u9982', 79, 1).intern(), useByDate);
					} catch (JSONException ignored) {
					}
				}
			}

			// The cache entry gets the corrected time, and the flag is removed so the same record
			// does not trigger the update again.
			if (data.has(JsonKeys.UPDATE_FLAG))
			{
				prefs.updateTimestamp(data.optString(JsonKeys.CACHE_KEY), date);
				data.remove(JsonKeys.UPDATE_FLAG);
			}
		} catch (JSONException e) {
			return true;
		} catch (Exception e) {
			// Any other failure is logged and reported as false.
			ErrorLogger.logDebug(decodeString('\u3f75', 0, 21).intern(), decodeString('\u98e0', 21, 25).intern(), e);
			return false;
		}
		return true;
	}

	private static boolean hasTimeField(JSONObject json)
	{
		return json.has(decodeString('\0', 51, 3).intern()) || json.has(decodeString('\0', 57, 3).intern());
	}

	/**
	 * Determines whether the difference between the JSON's two timestamps matches the
	 * difference between the synced remote values within a tolerance of 10.
	 */
	private boolean isInSync(JSONObject json)
	{
		// Example: remote values 7000 and 4000 give a difference of 3000. Record values 5000 and
		// 2005 give 2995, which is 5 away, so this returns true.
		return Math.abs(remoteTimestamp - remoteOffset
						 - (json.optLong(decodeString('\uc164', 54, 3).intern())
							- json.optLong(decodeString('\0', 49, 2).intern()))) <= 10L;
	}

	/**
	 * Each output char is the stored char XORed with i times stringKey and with key. The cast
	 * keeps only the low 16 bits.
	 */
	private static String decodeString(char key, int offset, int length)
	{
		char[] chars = new char[length];
		for (int i = 0; i < length; i++)
		{
			chars[i] = (char) (int) (encodedChars[offset + i] ^ i * stringKey ^ key);
		}
		return new String(chars);
	}

	/**
	 * params holds the offset, length, shift and rotation. The optional mask rebuilds each char as
	 * twice the stored char, plus 1 where the mask byte is 1, minus the previous output char. The
	 * result is then rotated left, optionally reversed, and finally reduced by the shift.
	 */
	private static String decodeLogText(String mask, int[] params, boolean reverse) throws UnsupportedEncodingException
	{
		byte[] maskBytes = null;
		if (mask != null)
		{
			maskBytes = mask.getBytes("ISO-8859-1");
		}
		int offset = params[0];
		int length = params[1];
		int shift = params[2];
		int rotation = params[3];
		char[] chars = new char[length];
		System.arraycopy(logChars, offset, chars, 0, length);
		char[] decoded;
		if (maskBytes != null)
		{
			decoded = new char[length];
			char previous = '\0';
			for (int i = 0; i < length; i++)
			{
				if (maskBytes[i] != 1)
				{
					decoded[i] = (char) ((chars[i] << 1) - previous);
				} else {
					decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
				}
				previous = decoded[i];
			}
		} else {
			decoded = chars;
		}
		if (rotation > 0)
		{
			char[] copy = new char[length];
			System.arraycopy(decoded, 0, copy, 0, length);
			int rest = length - rotation;
			System.arraycopy(copy, 0, decoded, rest, rotation);
			System.arraycopy(copy, rotation, decoded, 0, rest);
		}
		char[] result;
		if (reverse)
		{
			result = new char[length];
			for (int i = 0; i < length; i++)
			{
				result[i] = decoded[length - i - 1];
			}
		} else {
			result = decoded;
		}
		if (shift > 0)
		{
			for (int i = 0; i < length; i++)
			{
				result[i] -= params[2];
			}
		}
		return new String(result);
	}

	private static char[] encodedChars = new char[80];
	private static long stringKey = 1457705010000732808L;
	private static char[] logChars = {};

	private ExpiringCache prefs;
	private int sourceId;
	
	private long alternateTime;
	private long localTime;
	private long remoteTimestamp;
	private long remoteOffset;
	/**
	 * Null means no settings notification has arrived yet. True or false tells whether the last
	 * settings had a nonzero start time.
	 */
	private Boolean lastSuccess = null;
}
