/*
 * Holds the Inneractive ad network's NetworkProbe, which reports a decoded name and version, the
 * InneractiveAdManager class and a ChannelUrl built from two decoded strings. createAdapter picks
 * its bridge through isAvailable: a ListenerBridge when the video view listener API resolves,
 * otherwise a FallbackBridge, each given a decoded name and the caller's IAgent. Each call
 * advances the static counter and state by a constant modulo 128, and decode reads and writes the
 * same pair, so call order changes the values each method sees.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.dralatec.traceback.IAgent;

public final class InneractiveAdapters {
    public static final class InneractiveAdapter implements NetworkProbe {
        private static int counter;
        private static int state = 1;
        /**
         * seed feeds both CharMixer.mix and the per-char XOR in decode, so every decoded string
         * depends on it.
         */
        private static long seed = -7498688117961019660L;

        @Override
        public final String getNetworkName() {
            int first = state + 45;
            counter = first % 128;
            int firstParity = first % 2;
            String intern = decode("\0\0\0\0")
                    .intern();
            int second = state + 37;
            counter = second % 128;
            if ((second % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return intern;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return intern;
        }

        @Override
        public final Class getSdkClass() {
            int next = counter + 3;
            state = next % 128;
            if ((next % 2 == 0 ? 1 : 0) == 1) {
                try {
                    int crash = 33 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return InneractiveAdManager.class;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            // Both ChannelUrl arguments are decoded before the counter update, each decode call
            // itself moving counter and state.
            ContentUrl.ChannelUrl channelUrl = new ContentUrl.ChannelUrl(decode("\0\0\0\0")
                    .intern(), decode("\0\0\0\0").intern());
            int next = state + 113;
            counter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return channelUrl;
            }
            try {
                ((InneractiveAdapter) null).baseHashCode();
                return channelUrl;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final AbstractBridge createAdapter(IAgent iAgent) {
            int first = state + 123;
            counter = first % 128;
            int firstParity = first % 2;
            // isAvailable runs before any decode call here; only the bridge class depends on it,
            // and both bridges get a freshly decoded name.
            if (isAvailable()) {
                return new InneractiveBridges.ListenerBridge(decode("\0\0\0\0")
                        .intern(), iAgent);
            }
            InneractiveBridges.FallbackBridge bridge = new InneractiveBridges.FallbackBridge(decode("\0\0\0\0")
                    .intern(), iAgent);
            int second = state + 19;
            counter = second % 128;
            if ((second % 2 != 0 ? 74 : 51) != 51) {
                try {
                    int length = ((Object[]) null).length;
                    return bridge;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return bridge;
        }

        @Override
        public final String getSdkVersion() {
            int next = counter + 21;
            state = next % 128;
            String intern;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                intern = decode("\0\0\0\0")
                        .intern();
                try {
                    ((InneractiveAdapter) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                intern = decode("\0\0\0\0")
                        .intern();
            }
            return intern;
        }

        // Checks whether the Inneractive video view listener API can be loaded.
        private static boolean isAvailable() {
            int first = counter + 111;
            state = first % 128;
            int firstParity = first % 2;
            boolean available;
            Throwable failure;
            try {
                available = false;
                // When Prode.isEnabled() returns false the check is a Class.forName on a decoded
                // name: success returns true, and any Throwable, such as ClassNotFoundException,
                // is caught below and returns false.
                if ((Prode.isEnabled() ? 4 : 12) == 12) {
                    Class.forName(decode("\0\0\0\0")
                            .intern());
                    return true;
                }
            } catch (Throwable error) {
                failure = error;
                return false;
            }
            // When Prode.isEnabled() is true, the check instead touches the BaseVideoViewListener
            // class literal; if that class cannot be resolved at runtime the linkage error is
            // caught and false is returned.
            int second = state + 47;
            counter = second % 128;
            int secondParity = second % 2;
            try {
                // Even when the class resolves, true is returned only if second is even; for
                // example, with state 2, second is 49 and the result is false.
                if ((secondParity != 0 ? 67 : 38) != 67) {
                    Class listenerClass = IArichMediaVideoView.BaseVideoViewListener.class;
                    available = true;
                } else {
                    Class listenerClass = IArichMediaVideoView.BaseVideoViewListener.class;
                }
                return available;
            } catch (Throwable error) {
                failure = error;
            }
            return false;
        }

        // Decodes an obfuscated string literal.
        private static String decode(String str) {
            Object source = str;
            int first = counter + 71;
            state = first % 128;
            if ((first % 2 == 0 ? 31 : 47) != 31) {
                if ((str != null ? 0 : 1) != 1) {
                    source = str.toCharArray();
                }
            } else {
                try {
                    ((InneractiveAdapter) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (str != null) {
                    source = str.toCharArray();
                }
            }
            char[] input = (char[]) source;
            char[] toCharArray = CharMixer.mix(seed, input);
            int second = counter + 125;
            state = second % 128;
            int secondParity = second % 2;
            // The first four mixed chars are never rewritten and are cut from the result; they are
            // the key read through index % 4 in the even-step branch.
            int index = 4;
            while (index < toCharArray.length) {
                // state is not changed inside the loop, so step and the branch taken are the same
                // on every pass.
                int step = state + 7;
                counter = step % 128;
                if (step % 2 != 0) {
                    toCharArray[index] = (char) (int) ((toCharArray[index] ^ toCharArray[index + 3]) % ((index << 2) / seed));
                    index += 68;
                    continue;
                }
                // Example: index 9 is XORed with the char at index 1 and with the low 16 bits of 5
                // times seed.
                toCharArray[index] = (char) (int) (toCharArray[index] ^ toCharArray[index % 4] ^ (index - 4) * seed);
                index++;
            }
            return new String(toCharArray, 4, toCharArray.length - 4);
        }

        // Called on a null receiver to raise a NullPointerException.
        private int baseHashCode() {
            return super.hashCode();
        }
    }
}
