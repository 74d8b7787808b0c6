package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.RewardVideoListener;

public final class AdEventRelay extends AbstractBridge {

    class NativeEventRelay implements NativeListener.NativeTrackingListener, TracebackListener {
        private static char cipherKey3 = '\u2771';
        private static int flowState;
        private static int flowSeed = 1;
        private static char cipherKey2 = '\u3f7e';
        private static char cipherKey0 = '\uff5b';
        private static char cipherKey1 = '\ud976';
        private AdEventRelay relay = AdEventRelay.this;
        private NativeListener.NativeTrackingListener listener;
        private BridgeContext adUnit;

        NativeEventRelay(NativeListener.NativeTrackingListener listener, BridgeContext adUnit) {
            this.listener = listener;
            this.adUnit = adUnit;
        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            relay.dispatch(this, this.adUnit, decryptString("").intern(), new Object[0]);
            if (this.listener == null) {
                return false;
            }
            return this.listener.onInterceptDefaultLoadingDialog();
        }

        @Override
        public void onShowLoading(Campaign campaign) {
            relay.dispatch(this, this.adUnit, decryptString("").intern(), campaign);
            if (this.listener != null) {
                this.listener.onShowLoading(campaign);
            }
        }

        @Override
        public void onDismissLoading(Campaign campaign) {
            relay.dispatch(this, this.adUnit, decryptString("").intern(), campaign);
            if (this.listener != null) {
                this.listener.onDismissLoading(campaign);
            }
        }

        @Override
        public void onStartRedirection(Campaign campaign, String url) {
            relay.dispatch(this, this.adUnit, decryptString("").intern(), campaign, url);
            if (this.listener != null) {
                this.listener.onStartRedirection(campaign, url);
            }
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String url) {
            relay.dispatch(this, this.adUnit, decryptString("").intern(), campaign, url);
            if (this.listener != null) {
                this.listener.onFinishRedirection(campaign, url);
            }
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String url) {
            relay.dispatch(this, this.adUnit, decryptString("").intern(), campaign, url);
            if (this.listener != null) {
                this.listener.onRedirectionFailed(campaign, url);
            }
        }

        @Override
        public void onDownloadStart(Campaign campaign) {
            relay.dispatch(this, this.adUnit, decryptString("").intern(), campaign);
            if (this.listener != null) {
                this.listener.onDownloadStart(campaign);
            }
        }

        @Override
        public void onDownloadFinish(Campaign campaign) {
            relay.dispatch(this, this.adUnit, decryptString("").intern(), campaign);
            if (this.listener != null) {
                this.listener.onDownloadFinish(campaign);
            }
        }

        @Override
        public void onDownloadProgress(int progress) {
            relay.dispatch(this, this.adUnit, decryptString("").intern(), Integer.valueOf(progress));
            if (this.listener != null) {
                this.listener.onDownloadProgress(progress);
            }
        }

        @Override
        public final Object getListener() {
            return this.listener;
        }

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
        private static String decryptString(String s) {
            char[] encoded = s != null ? s.toCharArray() : null;
            char[] decoded = new char[encoded.length];
            char[] pair = new char[2];
            for (int i = 0; i < encoded.length; i += 2) {
                pair[0] = encoded[i];
                int next = i + 1;
                pair[1] = encoded[next];
                CharCipher.decipher(pair, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
                decoded[i] = pair[0];
                decoded[next] = pair[1];
            }
            char length = decoded[0];
            return new String(decoded, 1, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class RewardVideoAdapter implements RewardVideoListener, TracebackListener {
        private static int flowState;
        private static int flowSeed = 1;
        private static char[] cipherTable;
        private static long cipherSeed;
        private AdEventRelay relay = AdEventRelay.this;
        private RewardVideoListener delegate;
        private BridgeContext adUnit;
    }

    static int counter2 = 1;
    private static char[] keyTable;
}
