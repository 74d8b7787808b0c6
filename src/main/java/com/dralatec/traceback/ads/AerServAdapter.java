/*
 * Implements NetworkProbe for the AerServ SDK, using the UrlBuilder class as the marker of its
 * presence and rebuilding every reported string from slices of the static encodedData table
 * through decode. getNetworkName picks between two slice lengths by the parity of the stepped
 * counter. getConfig and createAdapter read fixed slices at offsets 32, 50 and 53, and
 * getSdkVersion returns the same slice createAdapter uses. savedState and counter are rewritten
 * modulo 128 on each call, so the name chosen depends on earlier calls.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.utils.UrlBuilder;
import com.dralatec.traceback.IAgent;

public final class AerServAdapter
implements NetworkProbe {
    // Obfuscation state, stepped on every call
    private static int savedState;
    private static int counter;
    private static long xorKey;
    /**
     * Read at offset + index by decode; the largest fixed slice, 7 chars at offset 53, ends at
     * index 59, the last slot of this 60-entry array.
     */
    private static char[] encodedData;

    static {
        AerServAdapter.encodedData= new char[60];
        AerServAdapter.xorKey=  8223910321999776003L;
        savedState=1;
    }

    @Override
    public final Class getSdkClass() {
        int next = AerServAdapter.counter + 7;
        AerServAdapter.savedState = next % 128;
        int parity = next % 2;
        Class<UrlBuilder> sdkClass = UrlBuilder.class;
        int next2 = AerServAdapter.savedState + 47;
        AerServAdapter.counter = next2 % 128;
        int parity2 = next2 % 2;
        return sdkClass;
    }

    @Override
    public final String getNetworkName() {
        int next = AerServAdapter.counter + 115;
        AerServAdapter.savedState = next % 128;
        // With counter still at its default 0, next is 115, which is odd, so the 32-char slice
        // from offset 0 is decoded; an even next keeps only the first 4 chars of that slice.
        return ((next % 2 == 0 ? 28 : 4) != 28 ? AerServAdapter.decode(32, 0, '\0') : AerServAdapter.decode(4, 0, '\0')).intern();
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(AerServAdapter.decode(18, 32, '\uab2a').intern(), AerServAdapter.decode(3, 50, '\u5265').intern());
        int next = AerServAdapter.counter + 35;
        AerServAdapter.savedState = next % 128;
        if ((next % 2 == 0 ? 35 : 75) != 35) {
            return config;
        }
        try {
            ((AerServAdapter) null).superHashCode();
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        AerServProvider aerServProvider = new AerServProvider(AerServAdapter.decode(7, 53, '\u9608').intern(), agent);
        int next = AerServAdapter.savedState + 119;
        AerServAdapter.counter = next % 128;
        int parity = next % 2;
        return aerServProvider;
    }

    @Override
    public final String getSdkVersion() {
        int next = AerServAdapter.savedState + 3;
        AerServAdapter.counter = next % 128;
        int parity = next % 2;
        String value = AerServAdapter.decode(7, 53, '\u9608').intern();
        int next2 = AerServAdapter.savedState + 115;
        AerServAdapter.counter = next2 % 128;
        int parity2 = next2 % 2;
        return value;
    }

    // Decodes a slice of the embedded data with a position-dependent xor
    private static String decode(int length, int offset, char key) {
        int next = AerServAdapter.counter + 35;
        AerServAdapter.savedState = next % 128;
        int parity = next % 2;
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 0 : 1) == 0) {
            int step = AerServAdapter.savedState + 29;
            AerServAdapter.counter = step % 128;
            int stepParity = step % 2;
            // index * xorKey is a long whose high bits are dropped by the char cast, so each char
            // is data ^ low16(index * xorKey) ^ key; at index 0 the product is 0 and the char is
            // just data ^ key.
            chars[index] = (char) (AerServAdapter.encodedData[offset + index] ^ index * AerServAdapter.xorKey ^ key);
            index++;
            int step2 = AerServAdapter.savedState + 79;
            AerServAdapter.counter = step2 % 128;
            if (step2 % 2 != 0) {
            }
        }
        return new String(chars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
