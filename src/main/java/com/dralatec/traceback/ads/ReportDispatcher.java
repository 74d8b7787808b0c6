/*
 * Sends analytics events to an EventTracker after each registered EventExpander has merged extra
 * fields into them. dispatch expands the data, then moves three fields out into a separate
 * tracking object before calling trackEvent. trackWithData skips repeated label/action pairs,
 * samples by AgentSingleton's rate, then builds, expands and sends the payload, or logs when
 * sampled out.
 */
package com.dralatec.traceback.ads;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDispatcher {
	private EventTracker writer;
	private Set<EventExpander> reporters;
    private Set<String> sentKeys;

	public ReportDispatcher(EventTracker writer) {
		this.writer = writer;
        reporters = new HashSet<>();
        sentKeys = new HashSet<>();
	}

	/**
	 * Expanders run before the split, so fields they add can land in the tracking object.
	 */
	final void dispatch(String type, JSONObject data) {

		// expand with reporters
		notifyReporters(type, data);

        JSONObject tracking = new JSONObject();
        try {
            // remove both reads and strips each field, so it ends up only in tracking; if a put
            // throws, the later fields stay in data.
            tracking.put(StringDecoder.decodedString020, data.remove(StringDecoder.decodedString020));
            tracking.put(StringDecoder.decodedString024, data.remove(StringDecoder.decodedString024));
            tracking.put(StringDecoder.decodedString025, data.remove(StringDecoder.decodedString025));
        } catch (JSONException e) {
        }

		writer.trackEvent(type, data, tracking);
	}

    private void notifyReporters(String type, JSONObject data) {
        // A copy keeps the loop stable if addReporter runs meanwhile; HashSet order is
        // unspecified, and each expander sees fields merged by earlier ones.
        for (EventExpander expander : new HashSet<>(reporters)) {
            JSONObject tracking = expander.expand(type, data);
            if (!(tracking == null)) {
                JsonHelper.merge(data, tracking);
            }
        }
    }

    private static long xorKey = -6845357112736505945L;

    private static String decodeKey(String input) {
        char[] encodedChars;
        if ((input == null ? true : false))
            encodedChars = null;
        else
            encodedChars = input.toCharArray();
        char seed = encodedChars[0];

        char[] decodedChars = new char[encodedChars.length - 1];
        for (int i = 1; i < encodedChars.length; ++i) {
            decodedChars[i - 1] = (char) (encodedChars[i] ^ (i * seed) ^ xorKey);
        }
        return new String(decodedChars);
    }

	public final void track(String category, String action, String label, String value) {
		trackWithData (category, action, label, value, null, false);
	}
	
	public final void trackWithData(String category, String action, String label, String value, JSONObject data, boolean ignoreUniqueness) {
		synchronized (sentKeys) {
            String sentKey = label + decodeKey("\0").intern() + action;
            if (sentKeys.contains(sentKey) && !ignoreUniqueness && !AgentSingleton.getInstance().isAlwaysSend()) {
                return;
            }

            // The key is stored before sampling, so a pair dropped by sampling still counts as
            // sent later.
            sentKeys.add(sentKey);
        }

        // Without a rate the threshold is 100, which Math.random() * 100 never reaches, so every
        // event passes; a rate of 25 lets about a quarter through.
        if (Math.random() * 100.0 < (AgentSingleton.getInstance().hasSampleRate() ? AgentSingleton.getInstance().getSampleRate() : 100.0)) {
            JSONObject jsonEvent = EventTracker.createEventPayload(category, action, label, value, data);

            // expand events using registered expanders
            notifyReporters(decodeKey("\0").intern(), jsonEvent);

            writer.sendEvent(decodeKey("\0").intern(), jsonEvent);
            return;
        }
        Logger.log(decodeKey("\0").intern(), decodeKey("\0").intern());
    }

	public final void addReporter(EventExpander expander) {
		reporters.add(expander);
	}
}
