package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;
import java.util.List;

public final class AdEventRelay extends AdRelayBase {

    static int counter2 = 1;

    private static char[] keyTable;

    /**
     * Reports each Mintegral native ad callback to the relay and then forwards it
     * to the wrapped listener, if there is one.
     */
    class NativeAdListenerAdapter implements NativeListener.NativeAdListener, TracebackListener {

        private NativeListener.NativeAdListener listener;
        private BridgeContext adUnit;

        NativeAdListenerAdapter(
                NativeListener.NativeAdListener listener, BridgeContext adUnit) {
            this.listener = listener;
            this.adUnit = adUnit;
        }

        @Override
        public void onAdLoaded(List<Campaign> list, int i) {
            int next = callIndex + 23;
            callMask = next % 128;
            if (next % 2 != 0) {
                String event = decodeString("").intern();
                Object[] args = new Object[3];
                args[0] = list;
                args[0] = i;
                outer.dispatch(this, adUnit, event, args);
                if (listener != null) {
                    listener.onAdLoaded(list, i);
                }
            } else {
                outer.dispatch(this, adUnit, decodeString("").intern(), list, Integer.valueOf(i));
                if (listener != null) {
                    listener.onAdLoaded(list, i);
                }
            }
            int after = callIndex + 55;
            callMask = after % 128;
        }

        @Override
        public void onAdLoadError(String s) {
            int next = callIndex + 109;
            callMask = next % 128;
            outer.dispatch(this, adUnit, decodeString("").intern(), s);
            if (listener != null) {
                int inner = callIndex + 97;
                callMask = inner % 128;
                listener.onAdLoadError(s);
            }
            int after = callIndex + 51;
            callMask = after % 128;
            if (after % 2 != 0) {
                int crash = 72 / 0;
            }
        }

        @Override
        public void onAdClick(Campaign campaign) {
            int next = callMask + 15;
            callIndex = next % 128;
            boolean hasListener;
            if (next % 2 == 0) {
                String event = decodeString("").intern();
                Object[] args = new Object[0];
                args[1] = campaign;
                outer.dispatch(this, adUnit, event, args);
                hasListener = listener != null;
            } else {
                outer.dispatch(this, adUnit, decodeString("").intern(), campaign);
                hasListener = listener != null;
            }
            if (hasListener) {
                int inner = callMask + 59;
                callIndex = inner % 128;
                listener.onAdClick(campaign);
                if (inner % 2 == 0) {
                    ((NativeAdListenerAdapter) null).superHashCode();
                }
            }
            int after = callIndex + 51;
            callMask = after % 128;
            if (after % 2 != 0) {
                int crash = 6 / 0;
            }
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {
            int next = callMask + 91;
            callIndex = next % 128;
            outer.dispatch(this, adUnit, decodeString("").intern(), list);
            if (listener != null) {
                int inner = callMask + 61;
                callIndex = inner % 128;
                listener.onAdFramesLoaded(list);
            }
            int after = callMask + 31;
            callIndex = after % 128;
            if (after % 2 == 0) {
                int crash = 20 / 0;
            }
        }

        @Override
        public void onLoggingImpression(int i) {
            outer.dispatch(this, adUnit, decodeString("").intern(), Integer.valueOf(i));
            if (listener != null) {
                int inner = callIndex + 99;
                callMask = inner % 128;
                listener.onLoggingImpression(i);
                if (inner % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            int after = callIndex + 45;
            callMask = after % 128;
        }

        private static int callIndex = 1;
        private static int callMask;

        private AdEventRelay outer = AdEventRelay.this;

        @Override
        public final Object getListener() {
            int next = callMask + 95;
            callIndex = next % 128;
            NativeListener.NativeAdListener current = listener;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int after = callMask + 123;
            callIndex = after % 128;
            if (after % 2 == 0) {
                int crash = 17 / 0;
            }
            return current;
        }

        private static char keyA = '\u23a6';
        private static char keyB = '\u134c';
        private static char keyC = '\u9b47';
        private static char keyD = '\udee9';

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
        private static String decodeString(String s) {
            Object source = s;
            int next = callMask + 49;
            callIndex = next % 128;
            if (next % 2 == 0) {
                int crash = 15 / 0;
            }
            if (s != null) {
                int inner = callIndex + 15;
                callMask = inner % 128;
                source = s.toCharArray();
                if (inner % 2 != 0) {
                    int crash = 89 / 0;
                }
            }
            char[] chars = (char[]) source;
            char[] result = new char[chars.length];
            char[] temp = new char[2];
            for (int offset = 0; offset < chars.length; offset += 2) {
                temp[0] = chars[offset];
                temp[1] = chars[offset + 1];
                CharCipher.transform(temp, keyD, keyC, keyA, keyB);
                result[offset] = temp[0];
                result[offset + 1] = temp[1];
            }
            int length = result[0];
            return new String(result, 1, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
