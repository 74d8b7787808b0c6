/*
 * Delivers named events through LocalBroadcaster, carrying a JSON object as a string extra plus
 * in-memory objects that are not put into the Intent. send parks each object in the static
 * payloads map under a random UUID and puts only the UUID in the Intent. The receiver built by
 * registerEvent looks the objects up again and passes them with the JSON to LocalEvent.onEvent.
 * receiverCounts tracks how many receivers exist per event name, and pendingCounts how many of
 * them have yet to take each stored object, so the object is dropped after the last one does.
 * registerEvent must run before send for payloads to be kept, and unregisterEvent reverses its
 * count.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dralatec.traceback.LocalEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Broadcasts events to registered {@link LocalEvent}s.
 * Exceptions thrown by a {@link LocalEvent} while handling an event are caught and logged.
 */
public class EventBroadcaster {

    static {
        // Runs before the field initializers below; key1 to key4 have no initializers of their
        // own, so the values set here stay in place.
        initCipherKeys();
    }

    /**
     * Payload objects by UUID, shared by send and every receiver and touched under the
     * EventBroadcaster class lock.
     */
    private static Map<String, Object> payloads = new HashMap<String, Object>();

    /**
     * Registered receivers per event name; storePayload keeps a payload only while the name is
     * present here.
     */
    private static Map<String, Integer> receiverCounts = new HashMap<String, Integer>();
    /**
     * Receivers still to take each payload, keyed by event name, a separator and the UUID, and
     * seeded from receiverCounts when the payload is stored.
     */
    private static Map<String, Integer> pendingCounts = new HashMap<String, Integer>();

    /**
     * eventJSONData must be non-null since its toString is called. Payload i travels as extra
     * payloadExtraPrefix + i holding its UUID, so two payloads use indexes 0 and 1; a null
     * payloads array sends only the JSON.
     */
    public static void send(Context context, String eventName,
                            JSONObject eventJSONData, Object... payloads) {
        Intent intent = new Intent(eventName)
                .putExtra(StringDecoder.jsonExtraKey, eventJSONData.toString());
        if (payloads != null) {
            int i = 0;
            for (Object obj : payloads) {
                String uid = storePayload(obj, eventName);
                intent.putExtra(StringDecoder.payloadExtraPrefix + i, uid);
                i++;
            }
        }

        LocalBroadcaster.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Example: with two receivers registered for the event, the pending count starts at 2 and each
     * receipt lowers it. With none, nothing is stored but the UUID is still returned, so receivers
     * load null for it.
     */
    private static synchronized String storePayload(Object payload, String eventName) {
        String uid = UUID.randomUUID().toString();
        // Kept only while a receiver is registered to take it
        if (receiverCounts.containsKey(eventName)) {
            payloads.put(uid, payload);
            pendingCounts.put(eventName + decodeString("\0\0").intern() + uid, receiverCounts.get(eventName));
        }
        return uid;
    }

    /**
     * A null key gives null, and so does a UUID that was never stored or was already removed.
     */
    private static synchronized Object loadPayload(String key) {
        if (key != null) {
            return payloads.get(key);
        }
        return null;
    }

    /**
     * The count is raised only after the receiver is registered, under the class lock.
     */
    public static void registerEvent(Context context, String eventName, final LocalEvent event) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            private final char[] encodedChars = new char[161];
            private final long charKey = 8119816471811409930L;

            @Override
            public final void onReceive(Context context, final Intent intent) {
                // One-character divider used in the pendingCounts keys and to shorten the event
                // name when the listener fails.
                String divider = readObfuscated(1, 77, '\u1cad').intern();

                String logTag = readObfuscated(25, 0, '\ud460').intern();
                Logger.debug(logTag, readObfuscated(15, 25, '\u65af').intern() + intent.getAction() + readObfuscated(13, 40, '\0').intern() + intent.getExtras());

                JSONObject eventJSONData = new JSONObject();
                List<String> uids = new ArrayList<String>();
                List<Object> payloads = new ArrayList<Object>();
                try {
                    // A missing JSON extra leaves the empty object created above.
                    String eventJSONDataStr = intent.getStringExtra(StringDecoder.jsonExtraKey);
                    if (eventJSONDataStr != null) {
                        eventJSONData = new JSONObject(eventJSONDataStr);
                    }

                    int i = 0;
                    String uid;
                    // Reads indexes 0, 1, 2 and so on until the first absent extra, matching the
                    // consecutive numbering send uses.
                    while ((uid = intent.getStringExtra(StringDecoder.payloadExtraPrefix + i)) != null) {
                        uids.add(uid);

                        Object payload = loadPayload(uid);
                        payloads.add(payload);

                        Logger.debug(logTag, readObfuscated(13, 53, '\0').intern() + payload + readObfuscated(11, 66, '\uc989').intern() + uid);

                        i++;
                    }

                    // Each UUID's pending count is lowered; a count of 1 or no count at all means
                    // this is the last taker, so the payload and its count are removed.
                    synchronized (EventBroadcaster.class) {
                        for (String uid1 : uids) {
                            Integer count = pendingCounts.get(intent.getAction() + divider + uid1);
                            if (count == null || count == 1) {
                                EventBroadcaster.payloads.remove(uid1);
                                pendingCounts.remove(eventName + divider + uid1);
                            } else {
                                pendingCounts.put(eventName + divider + uid1, count - 1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // On malformed JSON the listener still runs, with an empty object and no
                    // payloads, because parsing fails before any payload is read.
                    Logger.error(logTag, readObfuscated(39, 78, '\0').intern() + eventName);
                    Logger.error(logTag, readObfuscated(8, 117, '\u7569').intern() + e.getLocalizedMessage());
                }
                try {
                    // Any Throwable from the listener is caught so it never leaves onReceive;
                    // failures while reporting it are swallowed as well.
                    event.onEvent(eventJSONData, payloads.toArray());
                } catch (Throwable e) {
                    try {
                        String shortOne = eventName;
                        // Because the divider is one character, indexOf + 1 skips exactly that
                        // character.
                        if (shortOne.contains(divider)) {
                            // keep only what follows the first occurrence of the divider
                            shortOne = shortOne.substring(shortOne.indexOf(divider) + 1);
                        }

                        ErrorLogger.logTagged(logTag,
                                readObfuscated(21, 125, '\0').intern() + eventName,
                                readObfuscated(6, 146, '\0').intern() + shortOne + readObfuscated(1, 152, '\0').intern(),
                                e);

                        Logger.error(logTag, readObfuscated(21, 125, '\0').intern() + shortOne);
                        Logger.logException(logTag, readObfuscated(8, 153, '\u603c').intern(), e);
                    } catch (Exception exc) {
                    }
                }
            }

            // Each character is XOR-ed with its index times the key and with the given mask.
            private String readObfuscated(int length, int offset, char mask) {
                char[] chars = new char[length];
                for (int index = 0; index < length; index++) {
                    // The long product is XOR-ed and then cast, so only its low 16 bits reach the
                    // char.
                    chars[index] = (char) (encodedChars[offset + index] ^ index * charKey ^ mask);
                }
                return new String(chars);
            }
        };
        // Stored on the event so unregisterEvent can find this receiver later.
        event.setBroadcastReceiver(receiver);
        LocalBroadcaster.getInstance(context).registerReceiver(receiver,
                new IntentFilter(eventName));

        synchronized (EventBroadcaster.class) {
            Integer count = receiverCounts.get(eventName);
            if (count == null) {
                count = 0;
            }
            receiverCounts.put(eventName, count + 1);
        }
    }

    public static void unregisterEvent(Context context, LocalEvent event) {
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(context);
        List<IntentFilter> filters;
        // Filters are read before unregistering, while the receiver still has its entry.
        synchronized (broadcaster.receiverFilters) {
            filters = broadcaster.receiverFilters.get(event.getBroadcastReceiver());
        }
        broadcaster.unregisterReceiver(event.getBroadcastReceiver());

        if (filters != null) {
            synchronized (EventBroadcaster.class) {
                // Takes the first action of the first filter, which is the single event name
                // registerEvent registered.
                String eventName = filters.get(0).getAction(0);
                int count = receiverCounts.get(eventName) - 1;
                // At zero the name is removed, so later sends stop storing payloads for it.
                if (count > 0) {
                    receiverCounts.put(eventName, count);
                } else {
                    receiverCounts.remove(eventName);
                }
            }
        }
    }

    /**
     * Cipher keys handed to CharCipher.process in decodeString, assigned by initCipherKeys.
     */
    private static char key1;
    private static char key2;
    private static char key3;
    private static char key4;

    // Decodes two characters at a time; the first decoded character holds the length of the result.
    private static String decodeString(String inputString) {
        char[] encstr = inputString != null ? inputString.toCharArray() : null;

        // The input length is expected to be even, since each step reads two characters.
        int i, len = encstr.length;
        char[] decstr = new char[len];

        char[] chunk = new char[2];
        for (i = 0; i < len; i += 2) {
            chunk[0] = encstr[i];
            chunk[1] = encstr[i + 1];

            CharCipher.process(chunk, key1, key2, key3, key4);

            decstr[i] = chunk[0];
            decstr[i + 1] = chunk[1];
        }

        // Example: if the first decoded character is 3, the result is decoded characters 1 to 3
        // and the rest is ignored.
        int wordLen = decstr[0];
        return new String(decstr, 1, wordLen);
    }

    /**
     * Assigns the four key characters; called from the static initializer before any decoding.
     */
    static void initCipherKeys() {
        key3 = '\ua2b5';
        key2 = '\u556a';
        key4 = '\u2b00';
        key1 = '\u6fff';
    }

}
