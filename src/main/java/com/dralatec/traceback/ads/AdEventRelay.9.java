package com.dralatec.traceback.ads;

import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

public final class AdEventRelay extends AbstractBridge {
    static int sFlowIndex;
    static int sFlowState = 1;
    private static char[] sStringTable;
    private static long sStringKey;

    // Reports interstitial video callbacks to the bridge, then passes them on to the wrapped listener.
    class InterstitialVideoAdapter implements InterstitialVideoListener, TracebackListener {
        private static int sStepCount = 1;
        private static int sStepState;
        private static char[] sCipherTable;
        private static long sCipherKey;
        private AdEventRelay relay = AdEventRelay.this;
        private InterstitialVideoListener mInterstitialVideoListener;
        private BridgeContext bridgeContext;

        @Override
        public void onAdCloseWithIVReward(boolean isComplete, int rewardStatus) {
            int step = sStepState + 57;
            sStepCount = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                relay.dispatch(this, bridgeContext, decode(47, 621, '\u69a6').intern(), Boolean.valueOf(isComplete), Integer.valueOf(rewardStatus));
                if ((mInterstitialVideoListener != null ? 61 : 43) != 43) {
                    mInterstitialVideoListener.onAdCloseWithIVReward(isComplete, rewardStatus);
                }
            } else {
                relay.dispatch(this, bridgeContext, decode(115, 23231, '\u69a6').intern(), Boolean.valueOf(isComplete), Integer.valueOf(rewardStatus));
                if (mInterstitialVideoListener != null) {
                    mInterstitialVideoListener.onAdCloseWithIVReward(isComplete, rewardStatus);
                }
            }
            int nextStep = sStepCount + 57;
            sStepState = nextStep % 128;
            int parity = nextStep % 2;
        }

        @Override
        public final Object getListener() {
            int step = sStepCount + 35;
            sStepState = step % 128;
            InterstitialVideoListener listener;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                listener = this.mInterstitialVideoListener;
            } else {
                listener = this.mInterstitialVideoListener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            }
            int nextStep = sStepCount + 55;
            sStepState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 42 : 98) != 98) {
                try {
                    int quotient = 55 / 0;
                    return listener;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return listener;
        }

        // Decodes a string from the cipher table.
        private static String decode(int length, int offset, char key) {
            int step = sStepState + 105;
            sStepCount = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) != 1) {
                int nextStep = sStepCount + 37;
                sStepState = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                    chars[index] = (char) (int) (sCipherTable[offset + index] ^ index * sCipherKey ^ key);
                    index++;
                    continue;
                }
                chars[index] = (char) (int) ((sCipherTable[offset >>> index] & index % sCipherKey) % key);
                index += 63;
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Reports interactive ad callbacks to the bridge, then passes them on to the wrapped listener.
    class InteractiveAdRelay implements InteractiveAdsListener, TracebackListener {
        private static int sStepCount;
        private static char sKey3 = '\u8c35';
        private static int sStepState = 1;
        private static char sKey2 = '\uad5b';
        private static char sKey1 = '\u088c';
        private static char sKey0 = '\ud17b';
        private AdEventRelay relay = AdEventRelay.this;
        private InteractiveAdsListener delegate;
        private BridgeContext bridgeContext;

        InteractiveAdRelay(final InteractiveAdsListener delegate, final BridgeContext bridgeContext) {
            this.delegate = delegate;
            this.bridgeContext = bridgeContext;
        }

        @Override
        public void onInteractivelLoadSuccess(final int noticeType) {
            int step = sStepCount + 63;
            sStepState = step % 128;
            int parity = step % 2;
            int missing = 0;
            if (parity == 0) {
                AdEventRelay owner = relay;
                BridgeContext context = this.bridgeContext;
                String event = decode("")
                        .intern();
                Object[] args = new Object[0];
                args[1] = noticeType;
                owner.dispatch(this, context, event, args);
                if ((delegate != null ? 1 : missing) != 1) {
                    return;
                }
            } else {
                relay.dispatch(this, this.bridgeContext,
                        decode("")
                        .intern(), Integer.valueOf(noticeType));
                if ((delegate != null ? 1 : missing) != 1) {
                    return;
                }
            }
            delegate.onInteractivelLoadSuccess(noticeType);
            int nextStep = sStepState + 85;
            sStepCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onInterActiveMaterialLoadSuccess() {
            relay.dispatch(this, bridgeContext,
                    decode("")
                    .intern());
            if ((delegate == null ? 1 : 0) == 0) {
                int step = sStepState + 59;
                sStepCount = step % 128;
                if ((step % 2 != 0 ? 75 : 94) != 94) {
                    delegate.onInterActiveMaterialLoadSuccess();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    delegate.onInterActiveMaterialLoadSuccess();
                }
                int nextStep = sStepCount + 3;
                sStepState = nextStep % 128;
                int parity = nextStep % 2;
            }
        }

        @Override
        public void onInteractiveLoadFail(final String errorMsg) {
            int step = sStepCount + 53;
            sStepState = step % 128;
            int parity = step % 2;
            relay.dispatch(this, bridgeContext,
                    decode("")
                    .intern(), errorMsg);
            if (delegate != null) {
                int nextStep = sStepCount + 71;
                sStepState = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                    delegate.onInteractiveLoadFail(errorMsg);
                } else {
                    delegate.onInteractiveLoadFail(errorMsg);
                    try {
                        ((InteractiveAdRelay) null).superHashCode();
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                int lastStep = sStepState + 93;
                sStepCount = lastStep % 128;
                if (lastStep % 2 != 0) {}
            }
        }

        @Override
        public void onInteractiveShowSuccess() {
            int step = sStepState + 103;
            sStepCount = step % 128;
            int parity = step % 2;
            relay.dispatch(this, bridgeContext,
                    decode("")
                    .intern());
            if ((delegate != null ? 52 : 33) != 33) {
                delegate.onInteractiveShowSuccess();
            }
            int nextStep = sStepState + 37;
            sStepCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onInteractiveShowFail(final String errorMsg) {
            relay.dispatch(this, bridgeContext,
                    decode("")
                    .intern(), errorMsg);
            if ((delegate != null ? 77 : 79) != 79) {
                int step = sStepState + 61;
                sStepCount = step % 128;
                int parity = step % 2;
                delegate.onInteractiveShowFail(errorMsg);
            }
            int nextStep = sStepState + 59;
            sStepCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onInteractiveClosed() {
            relay.dispatch(this, bridgeContext,
                    decode("")
                    .intern());
            if ((delegate != null ? 0 : 1) != 1) {
                int step = sStepState + 123;
                sStepCount = step % 128;
                int parity = step % 2;
                delegate.onInteractiveClosed();
                int nextStep = sStepState + 97;
                sStepCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onInteractiveAdClick() {
            int step = sStepState + 113;
            sStepCount = step % 128;
            int parity = step % 2;
            relay.dispatch(this, bridgeContext,
                    decode("")
                    .intern());
            if ((delegate != null ? 1 : 0) != 0) {
                delegate.onInteractiveAdClick();
                int nextStep = sStepState + 105;
                sStepCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onInteractivePlayingComplete(final boolean isPlayOver) {
            int step = sStepCount + 77;
            sStepState = step % 128;
            if ((step % 2 == 0 ? 87 : 94) != 87) {
                relay.dispatch(this, this.bridgeContext,
                        decode("")
                        .intern(), Boolean.valueOf(isPlayOver));
                if ((delegate != null ? 29 : 86) == 86) {
                    return;
                }
            } else {
                AdEventRelay owner = relay;
                BridgeContext context = this.bridgeContext;
                String event = decode("")
                        .intern();
                Object[] args = new Object[1];
                args[1] = isPlayOver;
                owner.dispatch(this, context, event, args);
                if ((delegate != null ? 13 : 32) == 32) {
                    return;
                }
            }
            int nextStep = sStepCount + 107;
            sStepState = nextStep % 128;
            int parity = nextStep % 2;
            delegate.onInteractivePlayingComplete(isPlayOver);
        }

        @Override
        public final Object getListener() {
            int step = sStepState + 17;
            sStepCount = step % 128;
            int parity = step % 2;
            InteractiveAdsListener listener = delegate;
            int nextStep = sStepState + 47;
            sStepCount = nextStep % 128;
            if ((nextStep % 2 != 0 ? 78 : 0) != 0) {
                try {
                    int quotient = 32 / 0;
                    return listener;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return listener;
        }

        // Decodes a string two chars at a time; the first decoded char holds the length.
        private static String decode(String encoded) {
            Object source = encoded;
            if ((encoded != null ? 0 : 1) == 0) {
                int step = sStepCount + 93;
                sStepState = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    source = encoded.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    source = encoded.toCharArray();
                }
            }
            char[] input = (char[]) source;
            char[] output = new char[input.length];
            char[] block = new char[2];
            for (int index = 0; (index < input.length ? 0 : 1) != 1; index += 2) {
                int step = sStepCount + 35;
                sStepState = step % 128;
                int parity = step % 2;
                block[0] = input[index];
                int next = index + 1;
                block[1] = input[next];
                StringCipher.decryptBlock(block, sKey0, sKey1, sKey2, sKey3);
                output[index] = block[0];
                output[next] = block[1];
            }
            char length = output[0];
            return new String(output, 1, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
