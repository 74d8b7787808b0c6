package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.OnMTGMediaViewListener;

public final class AdEventRelay extends AbstractBridge {
    private static char[] obfKeyChars;
    static int keyIntA = 1;

    class MediaViewListenerAdapter implements OnMTGMediaViewListener, TracebackListener {
        // Opaque control-flow state that drives the branches below.
        private static int flowSeed;
        private static int flowState = 1;
        private static char[] obfuscatedChars = {};
        private static long obfuscationKey = -2919921116508426318L;

        private OnMTGMediaViewListener delegate;
        private BridgeContext session;
        private AdEventRelay owner;

        MediaViewListenerAdapter(OnMTGMediaViewListener listener, BridgeContext bridgeContext) {
            this.delegate = listener;
            this.session = bridgeContext;
            this.owner = AdEventRelay.this;
        }

        @Override
        public void onEnterFullscreen() {
            int step = flowSeed + 9;
            flowState = step % 128;
            int parity = step % 2;
            this.owner.dispatch(this, this.session, decodeString(40, 0, '\0').intern());
            if (this.delegate != null) {
                step = flowState + 125;
                flowSeed = step % 128;
                parity = step % 2;
                this.delegate.onEnterFullscreen();
                step = flowSeed + 117;
                flowState = step % 128;
                parity = step % 2;
            }
            step = flowState + 95;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onExitFullscreen() {
            int n;
            this.owner.dispatch(this, this.session, decodeString(39, 40, '\0').intern());
            if (this.delegate != null) {
                n = 0;
            } else {
                n = 1;
            }
            if (n != 1) {
                int step = flowState + 75;
                flowSeed = step % 128;
                int parity = step % 2;
                this.delegate.onExitFullscreen();
                step = flowState + 111;
                flowSeed = step % 128;
                parity = step % 2;
            }
        }

        @Override
        public void onStartRedirection(Campaign criteria, String url) {
            this.owner.dispatch(this, this.session, decodeString(41, 79, '\0').intern(), criteria, url);
            boolean flag;
            if (this.delegate == null) {
                flag = true;
            } else {
                flag = false;
            }
            if (!flag) {
                int step = flowState + 63;
                flowSeed = step % 128;
                if (step % 2 != 0) {
                    this.delegate.onStartRedirection(criteria, url);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    this.delegate.onStartRedirection(criteria, url);
                }
            }
            int step = flowSeed + 77;
            flowState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onFinishRedirection(Campaign criteria, String url) {
            int step = flowState + 115;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                String event = decodeString(122, 97, '\0').intern();
                Object[] args = new Object[3];
                args[0] = criteria;
                args[0] = url;
                this.owner.dispatch(this, this.session, event, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.owner.dispatch(this, this.session, decodeString(42, 120, '\0').intern(), criteria, url);
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onFinishRedirection(criteria, url);
            step = flowState + 73;
            flowSeed = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onRedirectionFailed(Campaign criteria, String url) {
            int step = flowSeed + 9;
            flowState = step % 128;
            int parity = step % 2;
            this.owner.dispatch(this, this.session, decodeString(42, 162, '\u887b').intern(), criteria, url);
            if (this.delegate != null) {
                step = flowSeed + 51;
                flowState = step % 128;
                parity = step % 2;
                this.delegate.onRedirectionFailed(criteria, url);
            }
            step = flowSeed + 43;
            flowState = step % 128;
            parity = step % 2;
        }

        @Override
        public void onVideoAdClicked(Campaign criteria) {
            int n;
            int step = flowState + 59;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                n = 8;
            } else {
                n = 40;
            }
            int parity;
            if (n != 8) {
                this.owner.dispatch(this, this.session, decodeString(39, 204, '\0').intern(), criteria);
                if (this.delegate == null) {
                    step = flowState + 59;
                    flowSeed = step % 128;
                    parity = step % 2;
                    return;
                }
            } else {
                String event = decodeString(44, 4727, '\0').intern();
                Object[] args = new Object[1];
                args[1] = criteria;
                this.owner.dispatch(this, this.session, event, args);
                if (this.delegate == null) {
                    step = flowState + 59;
                    flowSeed = step % 128;
                    parity = step % 2;
                    return;
                }
            }
            step = flowSeed + 123;
            flowState = step % 128;
            parity = step % 2;
            this.delegate.onVideoAdClicked(criteria);
            step = flowState + 59;
            flowSeed = step % 128;
            parity = step % 2;
        }

        @Override
        public void onVideoStart() {
            this.owner.dispatch(this, this.session, decodeString(35, 243, '\0').intern());
            if (this.delegate != null) {
                int step = flowSeed + 89;
                flowState = step % 128;
                int parity = step % 2;
                this.delegate.onVideoStart();
            }
            int step = flowState + 123;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                try {
                    ((MediaViewListenerAdapter) null).superHashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public final Object getListener() {
            int step = flowSeed + 97;
            flowState = step % 128;
            int parity = step % 2;
            OnMTGMediaViewListener result = this.delegate;
            step = flowState + 95;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                try {
                    ((MediaViewListenerAdapter) null).superHashCode();
                    return result;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return result;
        }

        private static String decodeString(int length, int offset, char xor) {
            char[] chars = new char[length];
            int key = 0;
            while (key < length) {
                int step = flowSeed + 37;
                flowState = step % 128;
                int parity = step % 2;
                chars[key] = (char) (obfuscatedChars[offset + key] ^ (key * obfuscationKey) ^ xor);
                key++;
                step = flowSeed + 73;
                flowState = step % 128;
                parity = step % 2;
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AppWallRelay implements AppWallTrackingListener, TracebackListener {

        private AppWallTrackingListener delegate;
        private BridgeContext session;
        private AdEventRelay owner;

        AppWallRelay(AppWallTrackingListener appWallTrackingListener, BridgeContext bridgeContext) {
            owner = AdEventRelay.this;
            this.delegate = appWallTrackingListener;
            this.session = bridgeContext;
        }

        private static String decodeString(int n, int offset, char xor) {
            int modVal = flowState + 117;
            flowSeed = modVal % 128;
            int modVal2 = modVal % 2;
            char[] retChars = new char[n];

            int i = 0;
            while (i < n) {
                modVal = flowSeed + 17;
                flowState = modVal % 128;
                if (modVal % 2 == 0) {
                    retChars[i] = (char) ((obfuscatedChars[offset - i] + (i ^ obfuscationKey)) / xor);
                    i += 17;
                } else {
                    retChars[i] = (char) (obfuscatedChars[offset + i] ^ (i * obfuscationKey) ^ xor);
                    i++;
                }
                modVal = flowSeed + 97;
                flowState = modVal % 128;
                int parity = modVal % 2;
            }

            return new String(retChars);
        }

        @Override
        public void gotoGooglePlay() {
            int mtcMod = flowSeed + 75;
            flowState = mtcMod % 128;

            if (mtcMod % 2 == 0) {
                owner.dispatch(this, session, decodeString(38, 1, '\0').intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.dispatch(this, session, decodeString(38, 0, '\0').intern());
                if (delegate == null) {
                    return;
                }
            }

            mtcMod = flowState + 87;
            flowSeed = mtcMod % 128;
            int mtcE;
            if (mtcMod % 2 != 0) {
                mtcE = 26;
            } else {
                mtcE = 73;
            }

            if (mtcE != 73) {
                delegate.gotoGooglePlay();
                try {
                    int mtcF = 95 / 0;
                } catch (Throwable ignored) {
                    throw ignored;
                }
            } else {
                delegate.gotoGooglePlay();
            }
        }

        @Override
        public final Object getListener() {
            int modVal = flowState + 105;
            flowSeed = modVal % 128;
            AppWallTrackingListener result;

            if (modVal % 2 == 0) {
                result = this.delegate;
            } else {
                result = this.delegate;
                try {
                    int len = ((Object[]) null).length;
                } catch (Throwable ignored) {
                    throw ignored;
                }
            }

            modVal = flowState + 9;
            flowSeed = modVal % 128;
            if (modVal % 2 != 0) {
                try {
                    int highModVal = 42 / (0);
                    return result;
                } catch (Throwable ignored) {
                    throw ignored;
                }
            }

            return result;
        }

        private static char[] obfuscatedChars = {};
        private static long obfuscationKey = -2704432416894966718L;
        // Opaque control-flow state that drives the branches above.
        private static int flowSeed;
        private static int flowState = 1;
    }
}
