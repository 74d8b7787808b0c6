package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * An {@link AttributionStarter} that polls Adjust for attribution on the main thread.
 * <p>
 * While no attribution is available, the check is repeated every 5 seconds as long as
 * {@code retryEnabled} is set. Once attribution is available it is handed to the
 * {@link AttributionCallback} via {@link TaskDispatcher} and the handler and retry task are released.
 */
public final class AttributionReporter implements AttributionStarter {

	private static long maskLong = 163407120389483256L;

	private static int maskInt;

	private static char maskChar;

	Handler mainHandler;

	boolean retryEnabled = true;

	Runnable retryTask;

	public AttributionReporter() {
		mainHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void start(final Context context, final AttributionCallback callback) {
		retryTask = new SafeRunnable() {
			@Override
			public void safeRun() {
				pollAttribution(AttributionReporter.this, callback);
			}
		};

		Handler initHandler = new Handler(Looper.getMainLooper());
		Runnable initTask = new AttributionRetryTask(this, callback);
		initHandler.post(initTask);
	}

	/**
	 * Reports the attribution if Adjust already has it, otherwise schedules another attempt.
	 * Any failure is swallowed.
	 */
	static void pollAttribution(AttributionReporter reporter, AttributionCallback callback) {
		try {
			AdjustAttribution attr = Adjust.getDefaultInstance().getAttribution();
			if (attr != null) {
				if (attr != null) {
					TaskDispatcher.runOnMainThread(
							new AttributionReport(callback, attr)
					);
				}
				reporter.mainHandler = null;
				reporter.retryTask = null;
				return;
			}
			synchronized (AttributionReporter.class) {
				if (reporter.retryEnabled) {
					reporter.mainHandler.postDelayed(reporter.retryTask, 5 * 1000);
				}
			}
		} catch (Throwable e) {
		}
	}

	static String getAdid() {
		try {
			return Adjust.getAdid();
		} catch (Throwable e) {
			Logger.error(decryptString(1580805543, "\0\0\0", '\u9f3a', "\0\0\0\0", "").intern(), decryptString(0, "\0\0\0", '\0', "\0\0\0\0", "").intern(), e);
			return null;
		}
	}

	private static String decryptString(int seedShift, String seed, char keyMask, String key, String encData) {
		char[] encDataArray = encData != null ? encData.toCharArray() : null;
		char[] keyChars = key != null ? key.toCharArray() : null;
		char[] seedChars = seed != null ? seed.toCharArray() : null;
		char[] keyCopy = keyChars.clone();
		char[] seedCopy = seedChars.clone();
		keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
		seedCopy[2] += (char) seedShift;
		int length = encDataArray.length;
		char[] buffer = new char[length];
		for (int i = 0; i < length; i++) {
			ArrayMixer.mix(keyCopy, seedCopy, i);
			buffer[i] = (char) (encDataArray[i] ^ keyCopy[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
		}
		return new String(buffer);
	}

	/** Collects the non-null fields of the object by name; fields that cannot be read as strings are skipped. */
	static Map<String, String> collectFields(Object obj) {
		Map<String, String> map = new HashMap<String, String>();
		Field[] fields = obj.getClass().getDeclaredFields();

		for (Field field : fields)
		{
			try
			{
				if (field.get(obj) != null) {
					map.put(field.getName(), (String) field.get(obj));
				}
			} catch (Exception ignored) {

			}
		}

		return map;
	}
}
