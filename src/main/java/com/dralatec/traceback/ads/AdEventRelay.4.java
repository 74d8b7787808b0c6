package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.BannerAdListener;

public final class AdEventRelay extends BridgeBase {
    static int counter = 1;
    private static char[] stringTable;

    /**
     * Wraps a Mintegral banner listener: each callback is reported first and then
     * forwarded to the wrapped listener, if there is one.
     */
    class BannerAdListenerAdapter implements BannerAdListener, TracebackListener {
        private static int lastState;
        private static int nextState = 1;
        private static char[] keyTable = {};
        private static long keyMultiplier = 134457805570009392L;
        private AdEventRelay outerClass = AdEventRelay.this;
        private BannerAdListener delegate;
        private BridgeContext adInfo;

        BannerAdListenerAdapter(BannerAdListener delegate, BridgeContext adInfo) {
            this.delegate = delegate;
            this.adInfo = adInfo;
        }

        @Override
        public void onLoadFailed(String msg) {
            int i1 = lastState + 63;
            nextState = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 1;
            if (i2 == 0) {
                AdEventRelay relay = outerClass;
                BridgeContext context = adInfo;
                String event = decodeString(42, 0, '\u8905').intern();
                Object[] args = new Object[0];
                args[1] = msg;
                relay.dispatch(this, context, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                outerClass.dispatch(this, adInfo, decodeString(29, 0, '\u8905').intern(), msg);
                if ((delegate == null ? 0 : i3) == 0) {
                    return;
                }
            }
            delegate.onLoadFailed(msg);
            int i4 = nextState + 123;
            lastState = i4 % 128;
            if (i4 % 2 != 0) {}
        }

        @Override
        public void onLoadSuccessed() {
            int i1 = lastState + 81;
            nextState = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 0) {
                outerClass.dispatch(this, adInfo, decodeString(44, 61, '\0').intern(), new Object[1]);
                if ((delegate != null ? 77 : 20) != 77) {
                    return;
                }
            } else {
                outerClass.dispatch(this, adInfo, decodeString(32, 29, '\0').intern());
                if (delegate == null) {
                    return;
                }
            }
            int i2 = nextState + 77;
            lastState = i2 % 128;
            int i3 = i2 % 2;
            delegate.onLoadSuccessed();
        }

        @Override
        public void onLogImpression() {
            int i1 = nextState + 33;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            outerClass.dispatch(this, adInfo, decodeString(32, 61, '\u4888').intern());
            if ((delegate != null ? 49 : 68) != 68) {
                delegate.onLogImpression();
                int i3 = lastState + 99;
                nextState = i3 % 128;
                if (i3 % 2 == 0) {}
            }
        }

        @Override
        public void onClick() {
            int i1 = lastState + 63;
            nextState = i1 % 128;
            int i2 = i1 % 2;
            outerClass.dispatch(this, adInfo, decodeString(24, 93, '\0').intern());
            if ((delegate != null ? 87 : 26) != 26) {
                int i3 = nextState + 121;
                lastState = i3 % 128;
                if ((i3 % 2 != 0 ? 54 : 50) != 54) {
                    delegate.onClick();
                } else {
                    delegate.onClick();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
            int i3 = nextState + 103;
            lastState = i3 % 128;
            if ((i3 % 2 != 0 ? 57 : 78) != 78) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        @Override
        public void onLeaveApp() {
            int i1 = nextState + 23;
            lastState = i1 % 128;
            int i2 = i1 % 2 != 0 ? 32 : 48;
            int i3 = 0;
            if (i2 != 48) {
                outerClass.dispatch(this, adInfo, decodeString(46, 45, '\0').intern());
                if ((delegate == null ? 1 : i3) == 1) {
                    return;
                }
            } else {
                outerClass.dispatch(this, adInfo, decodeString(27, 117, '\0').intern());
                if ((delegate != null ? 1 : i3) != 1) {
                    return;
                }
            }
            delegate.onLeaveApp();
            int i4 = nextState + 93;
            lastState = i4 % 128;
            int i5 = i4 % 2;
        }

        @Override
        public void showFullScreen() {
            int i1 = nextState + 101;
            lastState = i1 % 128;
            if (i1 % 2 != 0) {
                outerClass.dispatch(this, adInfo, decodeString(6, 31751, '\0').intern(), new Object[1]);
                if ((delegate != null ? 98 : 53) == 53) {
                    return;
                }
            } else {
                outerClass.dispatch(this, adInfo, decodeString(31, 144, '\0').intern());
                if ((delegate != null ? 60 : 70) != 60) {
                    return;
                }
            }
            delegate.showFullScreen();
            int i2 = nextState + 115;
            lastState = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void closeFullScreen() {
            int i1 = nextState + 49;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            outerClass.dispatch(this, adInfo, decodeString(32, 175, '\u28db').intern());
            if ((delegate != null ? 1 : 0) != 0) {
                int i3 = nextState + 91;
                lastState = i3 % 128;
                if ((i3 % 2 != 0 ? 40 : 99) != 40) {
                    delegate.closeFullScreen();
                } else {
                    delegate.closeFullScreen();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
        }

        @Override
        public void onCloseBanner() {
            int i1 = nextState + 73;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            outerClass.dispatch(this, adInfo, decodeString(30, 207, '\u378c').intern());
            if ((delegate != null ? 84 : 92) == 84) {
                int i3 = nextState + 117;
                lastState = i3 % 128;
                int i4 = i3 % 2;
                delegate.onCloseBanner();
            }
        }

        @Override
        public final Object getDelegate() {
            int i1 = nextState + 9;
            lastState = i1 % 128;
            BannerAdListener listener;
            if ((i1 % 2 != 0 ? 92 : 1) != 1) {
                listener = this.delegate;
                try {
                    ((BannerAdListenerAdapter) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                listener = this.delegate;
            }
            int i2 = lastState + 13;
            nextState = i2 % 128;
            int i3 = i2 % 2;
            return listener;
        }

        private static String decodeString(int length, int offset, char key) {
            int i3 = nextState + 83;
            lastState = i3 % 128;
            if (i3 % 2 != 0) {}
            char[] decoded = new char[length];
            int i4 = 0;
            while ((i4 < length ? 1 : 0) == 1) {
                decoded[i4] = (char) (int) (keyTable[offset + i4] ^ i4 * keyMultiplier ^ key);
                i4++;
                int i5 = nextState + 43;
                lastState = i5 % 128;
                if (i5 % 2 != 0) {}
            }
            return new String(decoded);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
