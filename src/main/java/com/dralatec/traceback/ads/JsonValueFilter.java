/*
 * Holds a filter built from a TraceConfig and, as nested classes, two NetworkProbe implementations
 * for AppLovin. JsonValueFilter copies the app key, the exclusion list and the enabled flag from
 * the config, then tests whether a JSON object's value at that key appears in the list.
 * AppLovinAdapter reports the com.applovin.sdk AppLovinSdk class and rebuilds its name, ChannelUrl
 * pair, bridge name and version string with a shift, rotate and optional reverse decode.
 * UpsightAppLovinAdapter reports the Upsight mediation AppLovinSdk class and a name decoded from
 * its static table, and returns null for config, version and adapter.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.al.sdk.AppLovinSdk;

import java.util.List;

import org.json.JSONObject;

/**
 * The three fields are set only by the TraceConfig constructor, so an instance made with the
 * no-argument constructor has null key and values.
 */
public final class JsonValueFilter {
    private String key;
    private List<String> values;
    private boolean enabled;

    public JsonValueFilter() {
    }

    public JsonValueFilter(TraceConfig config) {
        this.key = config.getAppKey();
        this.values = config.getExcludes();
        this.enabled = config.isEnabled();
    }

    /**
     * opt gives the value under key, or null when the key is absent, and contains compares with
     * equals, so types must match: a JSON number 5 does not match the list entry "5", and an
     * absent key matches only a null list entry.
     */
    public final boolean matches(JSONObject json) {
        return values.contains(json.opt(key));
    }

    /**
     * matches does not consult this flag.
     */
    public final boolean getEnabled() {
        return enabled;
    }

    /**
     * Probe for the com.applovin.sdk AppLovin SDK. The name is a 28-char string rotated by 22, and
     * the ChannelUrl holds a 19-char reversed string and a 3-char one. createAdapter and
     * getSdkVersion both decode the same 8 chars with shift 284, so the AppLovinBridge is named
     * with the version string.
     */
    public static final class AppLovinAdapter implements NetworkProbe {
        // Obfuscation state, stepped on every call
        private static int lastState;
        private static int counter;
        /**
         * Subtracted from every decoded char after the shift is added; set to 175 in the static
         * block.
         */
        private static int xorOffset;

        static {
            AppLovinAdapter.lastState = 1;
            AppLovinAdapter.xorOffset = 175;
        }

        @Override
        public final String getNetworkName() {
            int next = AppLovinAdapter.counter + 13;
            AppLovinAdapter.lastState = next % 128;
            int parity = next % 2;
            // 231 + 42 gives shift 273, so each of the 28 chars becomes source + 273 - 175 before
            // a left rotation by 22.
            String name = AppLovinAdapter.decode(22, false, 28, 231 + 42, "\0".repeat(28)).intern();
            int next2 = AppLovinAdapter.counter + 113;
            AppLovinAdapter.lastState = next2 % 128;
            int parity2 = next2 % 2;
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int next = AppLovinAdapter.lastState + 7;
            AppLovinAdapter.counter = next % 128;
            int parity = next % 2;
            Class<com.applovin.sdk.AppLovinSdk> sdkClass = com.applovin.sdk.AppLovinSdk.class;
            int next2 = AppLovinAdapter.counter + 91;
            AppLovinAdapter.lastState = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return sdkClass;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkClass;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(AppLovinAdapter.decode(6, true, 19, 239 + 41, "\0".repeat(19)).intern(), AppLovinAdapter.decode(2, false, 3, 204 + 18, "\0\0\0").intern());
            int next = AppLovinAdapter.lastState + 17;
            AppLovinAdapter.counter = next % 128;
            int parity = next % 2;
            return config;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent agent) {
            AppLovinBridge bridge = new AppLovinBridge(AppLovinAdapter.decode(7, false, 8, 276 + 8, "\0\0\0\0\0\0\0\0").intern(), agent);
            int next = AppLovinAdapter.lastState + 123;
            AppLovinAdapter.counter = next % 128;
            if ((next % 2 != 0 ? 54 : 19) != 54) {
                return bridge;
            }
            try {
                ((AppLovinAdapter) null).superHashCode();
                return bridge;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getSdkVersion() {
            int next = AppLovinAdapter.counter + 119;
            AppLovinAdapter.lastState = next % 128;
            int parity = next % 2;
            String value = AppLovinAdapter.decode(7, false, 8, 276 + 8, "\0\0\0\0\0\0\0\0").intern();
            int next2 = AppLovinAdapter.lastState + 37;
            AppLovinAdapter.counter = next2 % 128;
            int parity2 = next2 % 2;
            return value;
        }

        // Decodes a string: shift each char, rotate, then optionally reverse
        private static String decode(int rotation, boolean reverse, int length, int shift, String encoded) {
            // position is declared here and reused by the reverse loop below, which therefore
            // starts at 0.
            Object source = encoded;
            int position = 0;
            if (encoded != null) {
                int next = AppLovinAdapter.lastState + 109;
                AppLovinAdapter.counter = next % 128;
                if ((next % 2 != 0 ? 58 : 36) != 36) {
                    source = encoded.toCharArray();
                    try {
                        int quotient = 57 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = encoded.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            char[] decoded = new char[length];
            for (int index = 0; index < length; index++) {
                decoded[index] = (char) (chars[index] + shift);
                decoded[index] -= AppLovinAdapter.xorOffset;
            }

            if (rotation > 0) {
                int next = AppLovinAdapter.lastState + 39;
                AppLovinAdapter.counter = next % 128;
                int parity = next % 2;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // For the 19-char ChannelUrl string with rotation 6, split is 13: chars 0..5 move
                // to 13..18 and chars 6..18 to 0..12, and only then is the result reversed.
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
                int next2 = AppLovinAdapter.counter + 109;
                AppLovinAdapter.lastState = next2 % 128;
                int parity2 = next2 % 2;
            }

            char[] output;
            if ((reverse ? 10 : 48) != 48) {
                output = new char[length];
                // Every slot is filled from the far end: output[p] = decoded[length - 1 - p], so
                // for length 19 output[0] takes decoded[18].
                for (; (position < length ? 42 : 31) != 31; position++) {
                    output[position] = decoded[length - position - 1];
                }
            } else {
                output = decoded;
            }
            return new String(output);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Probe for the AppLovin SDK under the Upsight mediation package; only getSdkClass and
     * getNetworkName yield values, while getConfig, getSdkVersion and createAdapter return null on
     * every path that returns.
     */
    public static final class UpsightAppLovinAdapter implements NetworkProbe {
        // Obfuscation state, stepped on every call
        private static int counter;
        private static int lastState;
        /**
         * A 40-entry table read by decode; getNetworkName reads all of it, 40 chars from offset 0.
         */
        private static char[] encodedData;
        private static long xorKey;

        static {
            UpsightAppLovinAdapter.encodedData = new char[40];
            UpsightAppLovinAdapter.xorKey = 6624855359048369889L;
            UpsightAppLovinAdapter.lastState = 1;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            int next = UpsightAppLovinAdapter.counter + 117;
            UpsightAppLovinAdapter.lastState = next % 128;
            int parity = next % 2;
            int next2 = UpsightAppLovinAdapter.counter + 65;
            UpsightAppLovinAdapter.lastState = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        @Override
        public final Class getSdkClass() {
            int next = UpsightAppLovinAdapter.counter + 93;
            UpsightAppLovinAdapter.lastState = next % 128;
            int parity = next % 2;
            Class<AppLovinSdk> sdkClass = AppLovinSdk.class;
            int next2 = UpsightAppLovinAdapter.lastState + 41;
            UpsightAppLovinAdapter.counter = next2 % 128;
            if ((next2 % 2 != 0 ? 45 : 35) != 45) {
                return sdkClass;
            }
            try {
                int quotient = 23 / 0;
                return sdkClass;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getNetworkName() {
            int next = UpsightAppLovinAdapter.lastState + 7;
            UpsightAppLovinAdapter.counter = next % 128;
            int parity = next % 2;
            // Decodes the whole table with key 0x095f; at index 0 the char is just encodedData[0]
            // ^ 0x095f, since the index product is zero.
            String name = UpsightAppLovinAdapter.decode(40, 0, '\u095f').intern();
            int next2 = UpsightAppLovinAdapter.lastState + 35;
            UpsightAppLovinAdapter.counter = next2 % 128;
            if ((next2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return name;
        }

        @Override
        public final String getSdkVersion() {
            int next = UpsightAppLovinAdapter.lastState + 109;
            UpsightAppLovinAdapter.counter = next % 128;
            int parity = next % 2;
            int next2 = UpsightAppLovinAdapter.counter + 19;
            UpsightAppLovinAdapter.lastState = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent agent) {
            int next = UpsightAppLovinAdapter.lastState + 79;
            UpsightAppLovinAdapter.counter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 62 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        // Decodes a slice of the embedded data with a position-dependent xor
        private static String decode(int length, int offset, char key) {
            int next = UpsightAppLovinAdapter.counter + 99;
            UpsightAppLovinAdapter.lastState = next % 128;
            int parity = next % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 42 : 44) == 42) {
                int step = UpsightAppLovinAdapter.lastState + 115;
                UpsightAppLovinAdapter.counter = step % 128;
                int stepParity = step % 2;
                // The long expression index * xorKey wraps freely and only its low 16 bits survive
                // the char cast, so the per-index mask is the low 16 bits of index * xorKey, XORed
                // with key.
                chars[index] = (char) (UpsightAppLovinAdapter.encodedData[offset + index] ^ index * UpsightAppLovinAdapter.xorKey ^ key);
                ++index;
            }

            String decoded = new String(chars);
            int next2 = UpsightAppLovinAdapter.lastState + 105;
            UpsightAppLovinAdapter.counter = next2 % 128;
            if ((next2 % 2 != 0 ? 25 : 57) != 25) {
                return decoded;
            }
            try {
                int quotient = 3 / 0;
                return decoded;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

}
