package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Turns a tracked event into a row of the live events log. The log's config names, in its primary, secondary and
 * tertiary objects, the event fields that give the row's title, detail and message; in the detailed mode only the
 * included fields are listed.
 */
final class ReportParser {
    private final TraceConfig config;

    ReportParser(TraceConfig config) {
        this.config = config;
    }

    ErrorRecord parse(JSONObject event) {
        ErrorRecord record = new ErrorRecord();
        record.stackTrace = firstValue(event, config.getPrimaryConfig());
        if (record.stackTrace == null) {
            Iterator<String> keys = event.keys();
            record.stackTrace = keys.hasNext() ? keys.next() : "";
        }
        record.detail = firstValue(event, config.getSecondaryConfig());
        record.message = firstValue(event, config.getTertiaryConfig());
        record.timestamp = System.currentTimeMillis();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (config.getMode() == DisplayMode.SIMPLE || config.getIncludes().contains(key)) {
                names.add(key);
                values.add(String.valueOf(event.opt(key)));
            }
        }
        record.category = new StringPairs(names, values);
        return record;
    }

    // The event's value under the first of the config's keys that it holds
    private static String firstValue(JSONObject event, JSONObject fields) {
        if (fields == null) {
            return null;
        }
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (event.has(key)) {
                return String.valueOf(event.opt(key));
            }
        }
        return null;
    }
}
