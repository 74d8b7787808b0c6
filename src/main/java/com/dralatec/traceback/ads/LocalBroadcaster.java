/*
 * Keeps an in-process registry of receivers and their intent filters, and matches each intent sent
 * through sendBroadcast against the filters registered for its action. Matches are queued as
 * PendingBroadcast objects, and message 1 is posted to a Handler on the main looper, which drains
 * the queue and calls onReceive. receiverFilters is both the reverse index and the lock that
 * guards both maps and the pending queue. A single instance is created lazily from the application
 * context, and unregisterAll blocks sending until enable is called.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Delivers intents to receivers registered within this process, on the main thread.
 */
public final class LocalBroadcaster {

    private static char[] encodedChars;
    private static long xorKey;

    static {
        initKeys();
    }

    /**
     * Guards the lazy creation of instance, so concurrent first calls build only one broadcaster.
     */
    private static final Object lock = new Object();
    private static LocalBroadcaster instance;

    /**
     * Reverse index from receiver to every filter it registered, used by unregisterReceiver; its
     * monitor also guards actionFilters and pendingBroadcasts.
     */
    final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters =
            new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>();
    /**
     * Maps each action string to the entries whose filter lists it; an action with no remaining
     * entries is removed rather than kept as an empty list.
     */
    private final HashMap<String, ArrayList<FilterEntry>> actionFilters =
            new HashMap<String, ArrayList<FilterEntry>>();
    /**
     * Filled by sendBroadcast on any thread and drained on the main thread by
     * executePendingBroadcasts.
     */
    final ArrayList<PendingBroadcast> pendingBroadcasts =
            new ArrayList<PendingBroadcast>();

    final Context context;
    private final Handler handler;
    private boolean enabled = true;

    private LocalBroadcaster(Context context) {
        this.context = context;
        // Binding the handler to the main looper makes every onReceive run on the main thread,
        // whatever thread sent the intent.
        handler = new ReceiverHandler(this, context.getMainLooper());
    }

    public static LocalBroadcaster getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The singleton keeps the application context, and later calls with other contexts
                // return this first instance unchanged.
                instance = new LocalBroadcaster(context.getApplicationContext());
            }

            return instance;
        }
    }

    public synchronized void enable() {
        this.enabled = true;
    }

    /**
     * Stops sending broadcasts until enabled again and unregisters every receiver.
     */
    public void unregisterAll() {
        synchronized (this) {

            // Set under this monitor, which enable also takes, before the receivers are removed.
            enabled = false;

            synchronized (receiverFilters) {
                // Iterates over a copy of the map because unregisterReceiver removes keys from
                // receiverFilters, which would invalidate an iterator over the live key set.
                for (final BroadcastReceiver broadcastReceiver : new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>(receiverFilters)
                        .keySet()) {
                    unregisterReceiver(broadcastReceiver);
                }
            }
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receiverFilters) {
            // One entry is shared by every action of this filter, so a filter with three actions
            // puts the same object into three lists.
            FilterEntry entry = new FilterEntry(filter, receiver);
            ArrayList<IntentFilter> filters = receiverFilters.get(receiver);
            if (filters == null) {
                filters = new ArrayList<IntentFilter>(1);
                receiverFilters.put(receiver, filters);
            }
            // Registering the same filter twice adds it twice; unregisterReceiver later removes
            // every copy at once.
            filters.add(filter);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<FilterEntry> entries = actionFilters.get(action);
                if (entries == null) {
                    entries = new ArrayList<FilterEntry>(1);
                    actionFilters.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiverFilters) {
            final ArrayList<IntentFilter> filters = receiverFilters.remove(receiver);
            if (filters == null) {
                return;
            }
            for (int i = 0; i < filters.size(); i++) {
                IntentFilter filter = filters.get(i);
                for (int j = 0; j < filter.countActions(); j++) {
                    String action = filter.getAction(j);
                    ArrayList<FilterEntry> receivers = actionFilters.get(action);
                    if (receivers != null) {
                        for (int k = 0; k < receivers.size(); k++) {
                            if (receivers.get(k).receiver == receiver) {
                                receivers.remove(k);
                                // Steps back after a removal so the element shifted into slot k is
                                // checked too. For [A, A, B], removing at k=0 leaves [A, B], and k
                                // returns to 0 to test the second A.
                                k--;
                            }
                        }
                        if (receivers.size() <= 0) {
                            actionFilters.remove(action);
                        }
                    }
                }
            }
        }
    }

    public boolean sendBroadcast(Intent intent) {
        @SuppressWarnings("StringOperationCanBeSimplified")
        final String logTag = readObfuscated(21, 0, '\0').intern();

        // When disabled, nothing is matched or queued, and the call reports no delivery.
        if (!enabled) return false;

        synchronized (receiverFilters) {
            final String action = intent.getAction();
            final String resolvedType = intent.resolveTypeIfNeeded(context.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();
            // Verbose matching logs are written only when the sender sets
            // FLAG_DEBUG_LOG_RESOLUTION.
            final boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;

            if (debug) Log.v(logTag, readObfuscated(15, 21, '\0').intern()+resolvedType+readObfuscated(8, 36, '\0').intern()+scheme+readObfuscated(11, 44, '\0').intern()+intent);

            // Only entries registered under the intent's exact action are tested, so an intent
            // whose action nobody registered returns false at once.
            ArrayList<FilterEntry> entries = actionFilters.get(intent.getAction());
            if (entries != null) {
                if (debug) Log.v(logTag, readObfuscated(13, 55, '\0').intern()+entries);
                ArrayList<FilterEntry> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    FilterEntry filter = entries.get(i);
                    if (debug)
                        Log.v(logTag, readObfuscated(24, 68, '\u8ba5').intern()+filter.filter);
                    // queued marks entries already collected during this call, so an entry that
                    // appears twice in the list is delivered once.
                    if (filter.queued) {
                        if (debug) Log.v(logTag, readObfuscated(31, 92, '\u36db').intern());
                        continue;
                    }
                    // IntentFilter.match returns a non-negative match code on success and one of
                    // the negative NO_MATCH constants on failure, which the else branch logs.
                    final int match = filter.filter.match(action, resolvedType, scheme, data,
                            categories, logTag);
                    if (match >= 0) {
                        if (debug)
                            Log.v(logTag, readObfuscated(27, 123, '\u3144').intern()+Integer.toHexString(match));
                        if (receivers == null) {
                            receivers = new ArrayList<FilterEntry>();
                        }
                        receivers.add(filter);
                        filter.queued = true;
                    } else {
                        if (debug) {
                            final String reason;
                            switch (match) {
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = readObfuscated(6, 150, '\0').intern();
                                    break;
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = readObfuscated(8, 156, '\0').intern();
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = readObfuscated(4, 164, '\0').intern();
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = readObfuscated(4, 168, '\ud568').intern();
                                    break;
                                default:
                                    reason = readObfuscated(14, 172, '\u280c').intern();
                                    break;
                            }
                            Log.v(logTag, readObfuscated(24, 186, '\u1134').intern() + reason);
                        }
                    }
                }
                if (receivers != null) {
                    // The flags are cleared before returning, so the same entries can match the
                    // next sendBroadcast call.
                    for (int i = 0; i < receivers.size(); i++) {
                        receivers.get(i).queued = false;
                    }
                    pendingBroadcasts.add(new PendingBroadcast(intent, receivers));
                    // At most one message 1 is kept pending, because a single
                    // executePendingBroadcasts run drains everything queued.
                    if (!handler.hasMessages(1)) {
                        handler.sendEmptyMessage(1);
                    }
                    // true means at least one receiver matched and delivery is queued, not that
                    // onReceive has already run.
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Pairs an intent with the entries it matched at send time; delivery uses this list, not the
     * registry as it is at delivery time.
     */
    static final class PendingBroadcast {
        final Intent intent;
        final ArrayList<FilterEntry> receivers;

        PendingBroadcast(Intent intent, ArrayList<FilterEntry> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    /**
     * Pairs one registered filter with its receiver; queued is scratch state used only inside a
     * single sendBroadcast call.
     */
    static final class FilterEntry {
        private static char[] segmentChars = {};

        final IntentFilter filter;
        final BroadcastReceiver receiver;
        boolean queued;

        FilterEntry(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder(128);
            builder.append(unscrambleString(false, new int[4], "").intern());
            builder.append(receiver);
            builder.append(unscrambleString(false, new int[4], "").intern());
            builder.append(filter);
            builder.append(unscrambleString(false, new int[4], "").intern());
            return builder.toString();
        }

        // params: offset, length, shift, rotation; mask bytes of 1 add one after doubling
        private static String unscrambleString(boolean reverse, int[] params, String mask)
        {
            try {
                // A null mask skips the doubling stage and uses the copied chars as they are.
                byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];

                char[] source = new char[length];
                // Takes length chars of segmentChars starting at offset; a range past the array
                // end throws, and the exception is rethrown below.
                System.arraycopy(segmentChars, offset, source, 0, length);

                char[] decoded;
                if (maskBytes == null) {
                    decoded = source;
                } else {
                    decoded = new char[length];
                    char previous = '\0';
                    // Each output char is twice the source char, plus one where the mask byte is
                    // 1, minus the previous output char. For source {5, 7} and mask {1, 0}:
                    // 5*2+1-0 = 11, then 7*2-11 = 3.
                    for (int i = 0; i < length; i++) {
                        if (maskBytes[i] == 1) {
                            decoded[i] = (char) ((source[i] << 1) + 1 - previous);
                        } else {
                            decoded[i] = (char) ((source[i] << 1) - previous);
                        }
                        previous = decoded[i];
                    }
                }

                // Rotates left by rotation chars; "abcd" with rotation 1 becomes "bcda".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                }

                char[] result;
                if (reverse) {
                    result = new char[length];
                    for (int i = 0; i < length; i++) {
                        result[i] = decoded[length - i - 1];
                    }
                } else {
                    result = decoded;
                }

                // Applied last, after any reversal, to every char.
                if (shift > 0) {
                    for (int i = 0; i < length; i++) {
                        result[i] -= shift;
                    }
                }
                return new String(result);
            } catch (Throwable thrown) {
                // Passes on encoding or index errors unwrapped, without declaring them as checked
                // exceptions.
                throw FilterEntry.<RuntimeException>sneakyThrow(thrown);
            }
        }

        // Rethrows the throwable as it is, checked or not
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Each char is encodedChars[offset + i] XOR the low 16 bits of i * xorKey XOR key, so offset +
     * length must not exceed the array size. For example, offset 21 and length 15 read indices 21
     * to 35.
     */
    private static String readObfuscated(int length, int offset, char key)
    {
        char[] chars = new char[length];

        int i = 0;
        while (i < length)
        {
            chars[i] = (char) (encodedChars[offset + i] ^ (i * xorKey) ^ key);

            ++i;
        }
        return new String(chars);
    }

    static void initKeys()
    {
        // 210 covers the largest read in this class, offset 186 with length 24, which ends at
        // index 209.
        encodedChars = new char[210];
        xorKey = -3144065783685454899L;
    }

    /**
     * Static nested handler that holds the broadcaster in an explicit field; it handles only
     * message 1.
     */
    private static class ReceiverHandler extends Handler {
        private final LocalBroadcaster broadcastManager;

        public ReceiverHandler(LocalBroadcaster broadcastManager, Looper looper) {
            super(looper);
            this.broadcastManager = broadcastManager;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    broadcastManager.executePendingBroadcasts();
                    break;
                default:
                    // Any other message code falls through to Handler's default handling.
                    super.handleMessage(msg);
            }

        }
    }

    /**
     * Loops until the queue is empty, so broadcasts sent from inside onReceive are delivered in
     * the same run. Each batch is copied and cleared under the lock, but onReceive is called after
     * the lock is released, so receivers can call register, unregister or sendBroadcast while the
     * lock is not held.
     */
    void executePendingBroadcasts() {
        while (true) {
            final PendingBroadcast[] broadcasts;
            synchronized (receiverFilters) {
                final int number = pendingBroadcasts.size();
                if (number <= 0) {
                    return;
                }
                broadcasts = new PendingBroadcast[number];
                pendingBroadcasts.toArray(broadcasts);
                pendingBroadcasts.clear();
            }
            for (PendingBroadcast broadcast : broadcasts) {
                for (int i = 0; i < broadcast.receivers.size(); i++) {
                    broadcast.receivers.get(i).receiver.onReceive(context, broadcast.intent);
                }
            }
        }
    }

}
