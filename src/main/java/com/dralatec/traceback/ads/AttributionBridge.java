package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kochava.base.AttributionListener;
import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * AttributionBridge connects the Kochava Tracker's attribution listeners to an
 * AttributionCallback.
 */
public abstract class AttributionBridge implements AttributionStarter {

    boolean retryEnabled = true;
    int attempts = 0;

    FinderPair updateFinder = new FinderPair();
    FinderPair listenerFinder = new FinderPair();

    public static AttributionBridge create() {
        if (Prode.isEnabled()) {
            return new DirectClassLookup();
        }
        return new ReflectiveClassLookup();
    }

    /**
     * fetchDeviceId wraps the kochava-provided method to fetch the associated device id.
     * @return The Kochava device id associated to the invocation device, or null on failure.
     */
    private static String fetchDeviceId() {
        try {
            return Tracker.getDeviceId();
        } catch (Throwable thrown) {
            Logger.log(
                    decodeString((byte) 52, "\0".repeat(16), 16).intern(),
                    decodeString((byte) 124, "\0".repeat(31), 31).intern(),
                    thrown
            );
            return null;
        }
    }

    /**
     * reportAttribution calls the attribution callback with a map containing the attribution
     * information.
     * @param callback The attribution callback.
     */
    static void reportAttribution(final AttributionCallback callback) {
        String attribution = Tracker.getAttribution();
        if (attribution == null) {
            return;
        }

        final Map<String, String> map = new HashMap<String, String>();
        map.put(decodeString((byte) 38, "\0\0\0\0", 4).intern(), attribution);
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            private final char[] tagChars = {'G', '\u0088'};

            @Override
            public void safeRun() throws Exception {
                callback.onEvent(decodeShuffled(false, new int[4], "").intern(), map, fetchDeviceId());
            }

            // Decodes an obfuscated string from the character table.
            private String decodeShuffled(boolean reverse, int[] params, String mask)
                    throws UnsupportedEncodingException {
                byte[] bits = null;
                if (mask != null) {
                    bits = mask.getBytes("ISO-8859-1");
                }
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];

                char[] chars = new char[length];
                System.arraycopy(tagChars, offset, chars, 0, length);

                if (bits != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (int i = 0; i < length; i++) {
                        if (bits[i] == 1) {
                            decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            decoded[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = decoded[i];
                    }
                    chars = decoded;
                }

                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                if (reverse) {
                    char[] reversed = new char[length];
                    for (int i = 0; i < length; i++) {
                        reversed[i] = chars[length - i - 1];
                    }
                    chars = reversed;
                }

                if (shift > 0) {
                    for (int i = 0; i < length; i++) {
                        chars[i] -= params[2];
                    }
                }
                return new String(chars);
            }
        });

    }


    /**
     * start initializes the {@see com.kochava.base.Tracker} listener proxies.
     * @param context A context.
     * @param callback An AttributionCallback instance.
     */
    @Override
    public final void start(Context context, final AttributionCallback callback) {
        // Run the registration on the main thread.
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
            @Override
            public void safeRun() {
                try {
                    // Register the listener proxies on the main ui thread.
                    new Handler().post(new RegisterRunnable(AttributionBridge.this, callback));

                    // Report any attribution currently available through the Tracker.
                    reportAttribution(callback);

                    // Retry up to five times while retrying is enabled.
                    synchronized (AttributionBridge.class) {
                        attempts++;
                        if (retryEnabled && attempts < 5) {
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new RetryRunnable(AttributionBridge.this, callback),
                                    5000L
                            );
                        }
                    }
                }
                // The process failed. Stop trying.
                catch (Throwable thrown) {
                    synchronized (AttributionBridge.class) {
                        retryEnabled = false;
                    }
                }
            }
        });

    }


    /**
     * hasListenerClass verifies that the class definition for the AttributionListener is available.
     * @return True when the kochava class is active in the runtime.
     */
    final boolean hasListenerClass() {
        try {
            getListenerClass();
            return true;
        } catch (ClassNotFoundException ignored) { }

        return false;
    }


    /**
     * hasUpdateListenerClass verifies that the class definition for the AttributionUpdateListener
     * is available.
     * @return True when the kochava class is active in the runtime.
     */
    final boolean hasUpdateListenerClass() {
        try {
            getUpdateListenerClass();
            return true;
        } catch (ClassNotFoundException ignored) { }

        return false;
    }


    /**
     * getListenerClass returns the Class definition for {@see AttributionListener}.
     * @return The Class matching {@see AttributionListener}.
     * @throws ClassNotFoundException Thrown when the Class is not found.
     */
    protected abstract Class getListenerClass() throws ClassNotFoundException;

    /**
     * getUpdateListenerClass returns the Class definition for {@see AttributionUpdateListener}.
     * @return The Class matching {@see AttributionUpdateListener}.
     * @throws ClassNotFoundException Thrown when the Class is not found.
     */
    protected abstract Class getUpdateListenerClass() throws ClassNotFoundException;



    /*
        Wraps the Tracker's AttributionUpdateListener so that updates are also reported to the
        attribution callback.
    */

    final class UpdateListenerWrapper implements AttributionUpdateListener {

        private static final long UPDATE_KEY = -1058877247550453674L;

        private AttributionBridge bridge;
        private AttributionUpdateListener delegate;
        private AttributionCallback callback;


        UpdateListenerWrapper(AttributionUpdateListener delegate, AttributionCallback callback) {
            this.bridge = AttributionBridge.this;
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public void onAttributionUpdated(String s) {
            try {
                reportAttribution(callback);
            }
            catch (Throwable thrown) {
                ErrorLogger.logDebug(
                        decodeKeyed("\0\0\0\0").intern(),
                        decodeKeyed("\0\0\0\0").intern(),
                        thrown
                );
            }

            if (delegate != null) {
                delegate.onAttributionUpdated(s);
            }
        }

        // Decodes an obfuscated string; the first four characters are the key prefix.
        private String decodeKeyed(String s) {
            char[] chars = (s == null ? null : s.toCharArray());
            char[] decoded = CharScrambler.unscramble(UPDATE_KEY, chars);
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * UPDATE_KEY);
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }


    /*
        Wraps the Tracker's AttributionListener so that received attribution is also reported to
        the attribution callback.
    */

    final class ListenerWrapper implements AttributionListener {

        private static final long LISTENER_KEY = -8080355648906032758L;

        private final char[] messageChars = new char[46];
        private AttributionBridge bridge;
        private AttributionListener delegate;
        private AttributionCallback callback;


        ListenerWrapper(AttributionListener delegate, AttributionCallback callback) {
            this.bridge = AttributionBridge.this;
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public void onAttributionReceived(String JSON) {
            try {
                reportAttribution(callback);
            }
            catch (Throwable thrown) {
                ErrorLogger.logDebug(
                        decodeIndexed(16, 0, '\0').intern(),
                        decodeIndexed(30, 16, '\0').intern(),
                        thrown
                );
            }

            if (delegate != null) {
                delegate.onAttributionReceived(JSON);
            }
        }

        // Decodes an obfuscated string from the character table.
        private String decodeIndexed(int length, int start, char mask) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (messageChars[start + i] ^ i * LISTENER_KEY ^ mask);
            }
            return new String(chars);
        }
    }



    /*
        This private class retrieves the relevant Class definitions through reflection.
    */

    static class ReflectiveClassLookup extends AttributionBridge {

        private static int[] INTEGER_KEYS = {};

        @Override
        protected Class getListenerClass() throws ClassNotFoundException {
            return Class.forName(decodeBlocks(new int[18], 36).intern());
        }

        @Override
        protected Class getUpdateListenerClass() throws ClassNotFoundException {
            return Class.forName(decodeBlocks(new int[22], 42).intern());
        }
        
        private static String decodeBlocks (int[] args, int length) {
            int BITMASK = 0xFFFF0000;
    
            char[] inchars = new char[4];
            char[] outnbl = new char[args.length << 1];
            int[] keytable = INTEGER_KEYS.clone();
    
            for (int i = 0; i < args.length; i+=2) {
                inchars[0] = (char) ((args[i]&BITMASK) >> 16);
                inchars[1] = (char) (args[i]&~BITMASK);
                inchars[2] = (char) ((args[i+1]&BITMASK) >> 16);
                inchars[3] = (char) (args[i+1]&~BITMASK);
    
                BlockCipher.transformBlock(inchars, keytable, false);
                int offset = i << 1;
                outnbl[offset] = inchars[0];
                outnbl[offset+1] = inchars[1];
                outnbl[offset+2] = inchars[2];
                outnbl[offset+3] = inchars[3];
            }
    
            return new String(outnbl, 0, length);
        }

        private ReflectiveClassLookup() { }
    }

    final static class DirectClassLookup extends ReflectiveClassLookup {

        private DirectClassLookup() { }

        @Override
        protected final Class getListenerClass() throws ClassNotFoundException {
            return AttributionListener.class;
        }

        @Override
        protected final Class getUpdateListenerClass() throws ClassNotFoundException {
            return AttributionUpdateListener.class;
        }
    }


    private static char CHAR_DELIMITER = '\u0005';
    private static char[] CHAR_KEYS = {};

    // Decodes an obfuscated string pairwise using the character table.
    static String decodeString (byte offset, String ciphertext, int length) {
 
        final char[] inchars = (ciphertext == null ? null : ciphertext.toCharArray());
        final char[] keytable = CHAR_KEYS;
        final char delimiter = CHAR_DELIMITER;
        final char[] outbuf = new char[length];
 
        if (length % 2 != 0) {
            length--;
            outbuf[length] = (char)(inchars[length] - offset);
        }
 
        if (length <= 1) {
            // early out due to length.
            return new String(outbuf);
        }
 
        for (int i = 0; i < length; i += 2) {
 
            char A = inchars[i];
            char B = inchars[i+1];
 
            if (A != B) {
                final int col1 = CharMath.columnOf(A, delimiter);
                final int row1 = CharMath.rowOf(A, delimiter);
                final int col2 = CharMath.columnOf(B, delimiter);
                final int row2 = CharMath.rowOf(B, delimiter);
 
                if (row1 == row2) {
                    final int off1 = CharMath.offsetOf(col1, delimiter);
                    final int off2 = CharMath.offsetOf(col2, delimiter);
 
                    final int idx1 = CharMath.indexOf(off1, row1, delimiter);
                    final int idx2 = CharMath.indexOf(off2, row2, delimiter);
 
                    outbuf[i] = keytable[idx1];
                    outbuf[i+1] = keytable[idx2];
                }
                else if (col1 == col2) {
                    final int off1 = CharMath.offsetOf(row1, delimiter);
                    final int off2 = CharMath.offsetOf(row2, delimiter);
 
                    final int idx1 = CharMath.indexOf(col1, off1, delimiter);
                    final int idx2 = CharMath.indexOf(col2, off2, delimiter);
 
                    outbuf[i] = keytable[idx1];
                    outbuf[i+1] = keytable[idx2];
                }
                else {
                    final int idx1 = CharMath.indexOf(col1, row2, delimiter);
                    final int idx2 = CharMath.indexOf(col2, row1, delimiter);
                    
                    outbuf[i] = keytable[idx1];
                    outbuf[i+1] = keytable[idx2];
                }
            }
            else {
                outbuf[i] = (char)(A - offset);
                outbuf[i+1] = (char)(B - offset);
            }
        }
 
        return new String(outbuf);
 
    }
}
