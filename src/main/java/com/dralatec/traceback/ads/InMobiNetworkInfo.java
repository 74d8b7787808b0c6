/*
 * Describes the InMobi SDK through NetworkProbe, decoding its name, channel config, version and
 * adapter label with the same pair-grid scheme as the Heyzap probe. createAdapter returns
 * InMobiBridge.Extended when isAdapterAvailable finds the required classes, and a plain
 * InMobiBridge otherwise. All methods and decode update the static counters callCount and
 * lastCount, both kept in 0..127 by modulo 128.
 */
package com.dralatec.traceback.ads;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

public final class InMobiNetworkInfo implements NetworkProbe {
    @Override
    public final String getNetworkName() {
        int count = lastCount + 89;
        callCount = count % 128;
        String name = decode((byte) 74,
                "\0".repeat(24),
                24).intern();
        int next = callCount + 75;
        lastCount = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int count = lastCount + 123;
        callCount = count % 128;
        int next = lastCount + 123;
        callCount = next % 128;
        // Resolving this literal needs InMobiSdk to be present at run time.
        return InMobiSdk.class;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // Both lengths, 17 and 3, are odd, so decode handles the last char of each on its own.
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(decode((byte) 59,
                "\0".repeat(17),
                17).intern(), decode((byte) 29,
                "\0\0\0",
                3).intern());
        int count = callCount + 83;
        lastCount = count % 128;
        return config;
    }

    @Override
    public final String getSdkVersion() {
        int count = callCount + 91;
        lastCount = count % 128;
        String version = decode((byte) 115,
                "\0\0\0\0\0\0",
                6).intern();
        int next = lastCount + 43;
        callCount = next % 128;
        return version;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        int count = lastCount + 51;
        callCount = count % 128;
        // The extended bridge is used only when the availability check passes; both branches pass
        // the same kind of six-char decoded label and the caller's agent.
        if (isAdapterAvailable()) {
            return new InMobiBridge.Extended(decode((byte) 115,
                    "\0\0\0\0\0\0",
                    6).intern(), agent);
        }
        InMobiBridge bridge = new InMobiBridge(decode((byte) 115,
                "\0\0\0\0\0\0",
                6).intern(), agent);
        int next = callCount + 73;
        lastCount = next % 128;
        if (next % 2 == 0) {
            ((InMobiNetworkInfo) null).baseHashCode();
        }
        return bridge;
    }

    /**
     * Returns false whenever any step throws, including linkage errors from absent classes, so a
     * missing SDK piece selects the plain bridge rather than failing.
     */
    private static boolean isAdapterAvailable() {
        int count = lastCount + 125;
        callCount = count % 128;
        boolean enabled;
        try {
            // If Prode.isEnabled throws, the catch below returns false.
            enabled = Prode.isEnabled();
            if (count % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable e) {
            return false;
        }
        if (enabled) {
            try {
                // If InterstitialAdListener2 is absent, resolving the literal throws
                // NoClassDefFoundError, and the catch turns that into false.
                Class listenerClass = InMobiInterstitial.InterstitialAdListener2.class;
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        try {
            // Loads the class named by a 57-char decoded string; Class.forName also initializes
            // it, and any failure yields false.
            Class.forName(decode((byte) 7,
                    "\0".repeat(57),
                    57).intern());
        } catch (Throwable e) {
            return false;
        }
        int next = callCount + 39;
        lastCount = next % 128;
        return true;
    }

    /**
     * Decodes character pairs through the key grid; equal pairs are only shifted by {@code offset}.
     */
    private static String decode(byte offset, String encoded, int length) {
        int count = callCount + 1;
        lastCount = count % 128;
        char[] input = null;
        if (count % 2 == 0) {
            int size = ((Object[]) null).length;
        }
        if (encoded != null) {
            int next = callCount + 41;
            lastCount = next % 128;
            input = encoded.toCharArray();
            if (next % 2 == 0) {
                int size = ((Object[]) null).length;
            }
        }
        char[] table = keyTable;
        char gridKey = key;
        char[] out = new char[length];
        // Unlike the Heyzap variant, an odd length here is always shortened by one. For 17,
        // out[16] becomes input[16] minus offset and pairs 0..15 go through the loop.
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (input[length] - offset);
        }
        if (length > 1) {
            int step = lastCount + 9;
            callCount = step % 128;
            for (int i = 0; i < length; i += 2) {
                char first = input[i];
                int next = i + 1;
                char second = input[next];
                // Equal pairs cannot be placed as two distinct grid cells, so each char is only
                // shifted down by offset, wrapping as char.
                if (first == second) {
                    out[i] = (char) (first - offset);
                    out[next] = (char) (second - offset);
                } else {
                    int firstRow = CipherGrid.row(first, gridKey);
                    int firstColumn = CipherGrid.column(first, gridKey);
                    int secondRow = CipherGrid.row(second, gridKey);
                    int secondColumn = CipherGrid.column(second, gridKey);
                    // Same column: the rows are shifted.
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CipherGrid.shift(firstRow, gridKey);
                        int shiftedSecond = CipherGrid.shift(secondRow, gridKey);
                        int firstIndex = CipherGrid.index(shiftedFirst, firstColumn, gridKey);
                        int secondIndex = CipherGrid.index(shiftedSecond, secondColumn, gridKey);
                        out[i] = table[firstIndex];
                        out[next] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        int before = lastCount + 105;
                        callCount = before % 128;
                        // Same row: the columns are shifted.
                        int shiftedFirst = CipherGrid.shift(firstColumn, gridKey);
                        int shiftedSecond = CipherGrid.shift(secondColumn, gridKey);
                        int firstIndex = CipherGrid.index(firstRow, shiftedFirst, gridKey);
                        int secondIndex = CipherGrid.index(secondRow, shiftedSecond, gridKey);
                        out[i] = table[firstIndex];
                        out[next] = table[secondIndex];
                        int after = lastCount + 41;
                        callCount = after % 128;
                    } else {
                        // Otherwise each char takes the other's column.
                        int firstIndex = CipherGrid.index(firstRow, secondColumn, gridKey);
                        int secondIndex = CipherGrid.index(secondRow, firstColumn, gridKey);
                        out[i] = table[firstIndex];
                        out[next] = table[secondIndex];
                    }
                }
            }
        }
        return new String(out);
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * keyTable supplies each grid output char, and key is passed to every CipherGrid call.
     */
    private static char[] keyTable = new char[]{};
    private static int callCount = 0;
    private static int lastCount = 1;
    private static char key = 5;
}
