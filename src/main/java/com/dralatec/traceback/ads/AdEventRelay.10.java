package com.dralatec.traceback.ads;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

/**
 * Relays interstitial video callbacks through dispatch, tagging each one with the AdUnit the
 * wrapper was created for.
 */
public final class AdEventRelay extends BridgeBase {
    private static char[] keyTable;
    private static long decodeKey;
    static int counter;
    static int counter2 = 1;

    // Reports each interstitial video callback before passing it on to the wrapped listener.
    class InterVideoListenerWrapper implements InterVideoOutListener, AdCallback {
        /**
         * Static, so every wrapper decodes its event names from the same table and multiplier.
         */
        private static char[] dataChars;
        private static long dataMultiplier;
        /**
         * Both counters are static and only ever assigned a value % 128, so every wrapper moves
         * the same pair and each stays within 0..127.
         */
        private static int parityCounter;
        private InterVideoOutListener listener;
        private AdUnit adInfo;
        private static int flowCounter = 1;

        /**
         * The listener may be null. Every callback still reports its event and only forwards when
         * a listener is present.
         */
        InterVideoListenerWrapper(InterVideoOutListener listener, AdUnit adInfo) {
            this.listener = listener;
            this.adInfo = adInfo;
        }

        public void onLoadSuccess(String unitId) {
            int next = parityCounter + 67;
            // For example, parityCounter 100 gives next 167. flowCounter becomes 39, and because
            // 167 is odd the branch is 31, which takes the else path.
            flowCounter = next % 128;
            int branch = next % 2 == 0 ? 52 : 31;
            int nullFlag = 1;
            if (branch != 31) {
                AdEventRelay relay = AdEventRelay.this;
                AdUnit unit = adInfo;
                String event = decodeString(39, 0, '\0').intern();
                Object[] args = new Object[0];
                args[1] = unitId;
                relay.dispatch(this, unit, event, args);
                if ((listener != null ? 0 : nullFlag) != 0) {
                    return;
                }
            } else {
                // The event is dispatched before the wrapped listener is called, so a listener
                // that throws cannot stop the report.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(35, 0, '\0').intern(), unitId);
                if (listener == null) {
                    return;
                }
            }
            // This is reached only with a non-null listener, because both branches above return
            // when it is null.
            int after = flowCounter + 61;
            parityCounter = after % 128;
            int parity = after % 2;
            listener.onLoadSuccess(unitId);
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            int next = flowCounter + 71;
            parityCounter = next % 128;
            int parity = next % 2;
            AdEventRelay relay = AdEventRelay.this;
            AdUnit unit = adInfo;
            String event = decodeString(48, 35, '\u9bbb').intern();
            Object[] args = new Object[2];
            int zero = 0;
            args[0] = placementId;
            args[1] = unitId;
            relay.dispatch(this, unit, event, args);
            // 17 stands for a non-null listener, and only then is the two-argument success
            // forwarded.
            if ((listener != null ? 17 : 3) == 17) {
                int inner = parityCounter + 3;
                flowCounter = inner % 128;
                int innerParity = inner % 2;
                listener.onLoadSuccess(placementId, unitId);
            }
            int after = flowCounter + 79;
            parityCounter = after % 128;
            if ((after % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        public void onVideoLoadSuccess(String unitId) {
            // intern() returns the pooled instance of the decoded name, so repeated callbacks pass
            // dispatch the same String object for an event.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(40, 83, '\0').intern(), unitId);
            // Both sides evaluate to 0 only for a non-null listener, so a null listener skips
            // forwarding and the callback only reports.
            if ((listener != null ? 0 : 1) != 1) {
                int next = flowCounter + 41;
                parityCounter = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    listener.onVideoLoadSuccess(unitId);
                    try {
                        int trap = 10 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoLoadSuccess(unitId);
                }
            }
            int next = flowCounter + 55;
            parityCounter = next % 128;
            if ((next % 2 != 0 ? 65 : 90) != 90) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoLoadSuccess(String placementId, String unitId) {
            int next = parityCounter + 123;
            flowCounter = next % 128;
            int parity = next % 2;
            // The placement id goes before the unit id in the reported arguments, matching the
            // order in the listener call.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(53, 123, '\0').intern(), placementId, unitId);
            if ((listener != null ? 2 : 69) != 69) {
                int inner = flowCounter + 73;
                parityCounter = inner % 128;
                int innerParity = inner % 2;
                listener.onVideoLoadSuccess(placementId, unitId);
                int after = flowCounter + 95;
                parityCounter = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onVideoLoadFail(String error) {
            // The error string is reported unchanged before the listener sees it.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(37, 176, '\0').intern(), error);
            if ((listener != null ? 63 : 70) != 70) {
                int next = flowCounter + 83;
                parityCounter = next % 128;
                int parity = next % 2;
                listener.onVideoLoadFail(error);
                int after = parityCounter + 117;
                flowCounter = after % 128;
                if (after % 2 == 0) {}
            }
        }

        @Override
        public void onAdShow() {
            int next = parityCounter + 97;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 29 : 6) != 6) {
                AdEventRelay.this.dispatch(this, adInfo, decodeString(123, 6288, '\uf272').intern(), new Object[1]);
                if ((listener != null ? 1 : 0) != 1) {
                    return;
                }
            } else {
                // onAdShow has no parameters, so the event is reported with no arguments.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(30, 213, '\uf272').intern());
                if ((listener != null ? 0 : 1) != 0) {
                    return;
                }
            }
            int after = flowCounter + 33;
            parityCounter = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 1) {
                listener.onAdShow();
                try {
                    int trap = 77 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdClose(boolean completed, String rewardName, float rewardAmount) {
            // completed and rewardAmount are boxed so that all three values fit the Object
            // argument list of dispatch.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(31, 243, '\0').intern(), Boolean.valueOf(completed), rewardName, Float.valueOf(rewardAmount));
            InterVideoOutListener current = listener;
            int fallback = 76;
            if ((current != null ? 94 : 76) == 94) {
                int next = flowCounter + 29;
                parityCounter = next % 128;
                // Either result of the parity test forwards the close to the wrapped listener
                // exactly once.
                if ((next % 2 == 0 ? 37 : fallback) != 37) {
                    listener.onAdClose(completed, rewardName, rewardAmount);
                    try {
                        ((InterVideoListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onAdClose(completed, rewardName, rewardAmount);
                }
            }
            int after = flowCounter + 7;
            parityCounter = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onShowFail(String error) {
            AdEventRelay.this.dispatch(this, adInfo, decodeString(32, 274, '\0').intern(), error);
            // 55 marks a non-null listener. A null listener still gets the failure reported.
            if ((listener != null ? 55 : 87) == 55) {
                listener.onShowFail(error);
                int next = flowCounter + 75;
                parityCounter = next % 128;
                int parity = next % 2;
            }
            int next = parityCounter + 67;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 93 : 91) != 91) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        public void onVideoAdClicked(String unitId) {
            int next = flowCounter + 121;
            parityCounter = next % 128;
            int parity = next % 2;
            AdEventRelay.this.dispatch(this, adInfo, decodeString(38, 306, '\0').intern(), unitId);
            if ((listener != null ? 55 : 96) != 96) {
                listener.onVideoAdClicked(unitId);
            }
            int after = flowCounter + 111;
            parityCounter = after % 128;
            if ((after % 2 != 0 ? 89 : 29) != 89) {
                return;
            }
            try {
                ((InterVideoListenerWrapper) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        public void onVideoAdClicked(boolean flag, String unitId) {
            // The flag is boxed and reported ahead of the unit id, in the same order the listener
            // receives them.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(46, 344, '\0').intern(), Boolean.valueOf(flag), unitId);
            if ((listener != null ? 26 : 24) == 26) {
                int next = flowCounter + 99;
                parityCounter = next % 128;
                if (next % 2 != 0) {
                    listener.onVideoAdClicked(flag, unitId);
                    try {
                        int trap = 8 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoAdClicked(flag, unitId);
                }
                int after = flowCounter + 23;
                parityCounter = after % 128;
                if (after % 2 != 0) {}
            }
        }

        @Override
        public void onVideoAdClicked(boolean flag, String placementId, String unitId) {
            int next = parityCounter + 99;
            flowCounter = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity == 0) {
                AdEventRelay relay = AdEventRelay.this;
                AdUnit unit = adInfo;
                String event = decodeString(82, 7734, '\0').intern();
                Object[] args = new Object[3];
                args[0] = flag;
                args[1] = placementId;
                args[3] = unitId;
                relay.dispatch(this, unit, event, args);
                if ((listener != null ? 22 : 68) != 22) {
                    return;
                }
            } else {
                // This reports flag, placement id and unit id in listener order. The method
                // returns after reporting when there is no listener.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(51, 390, '\0').intern(), Boolean.valueOf(flag), placementId, unitId);
                if ((listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            // Reached only when a listener exists, since both branches return on null.
            listener.onVideoAdClicked(flag, placementId, unitId);
            int after = flowCounter + 119;
            parityCounter = after % 128;
            int afterParity = after % 2;
        }

        public void onVideoComplete(String unitId) {
            AdEventRelay.this.dispatch(this, adInfo, decodeString(37, 441, '\0').intern(), unitId);
            if ((listener != null ? 26 : 77) != 77) {
                int next = flowCounter + 27;
                parityCounter = next % 128;
                if ((next % 2 != 0 ? 62 : 40) != 40) {
                    listener.onVideoComplete(unitId);
                    try {
                        ((InterVideoListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoComplete(unitId);
                }
            }
            int next = flowCounter + 31;
            parityCounter = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onVideoComplete(String placementId, String unitId) {
            int next = parityCounter + 125;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                AdEventRelay relay = AdEventRelay.this;
                AdUnit unit = adInfo;
                String event = decodeString(64, 1659, '\0').intern();
                Object[] args = new Object[4];
                args[1] = placementId;
                args[0] = unitId;
                relay.dispatch(this, unit, event, args);
                if (listener == null) {
                    return;
                }
            } else {
                // The placement id comes first, then the unit id. When 9 is chosen there is no
                // listener, and the method ends after the report.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(50, 478, '\0').intern(), placementId, unitId);
                if ((listener != null ? 23 : 9) == 9) {
                    return;
                }
            }
            int after = parityCounter + 111;
            flowCounter = after % 128;
            int parity = after % 2;
            listener.onVideoComplete(placementId, unitId);
        }

        @Override
        public void onAdCloseWithIVReward(boolean completed, int rewardStatus) {
            int next = flowCounter + 49;
            parityCounter = next % 128;
            int parity = next % 2;
            // rewardStatus is boxed as an Integer next to the boxed completed flag.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(43, 528, '\ubf1a').intern(), Boolean.valueOf(completed), Integer.valueOf(rewardStatus));
            // 65 means a listener is present. Either parity outcome then forwards the reward close
            // once.
            if ((listener != null ? 65 : 68) != 68) {
                int inner = parityCounter + 65;
                flowCounter = inner % 128;
                if ((inner % 2 == 0 ? 59 : 42) != 42) {
                    listener.onAdCloseWithIVReward(completed, rewardStatus);
                    try {
                        int trap = 86 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onAdCloseWithIVReward(completed, rewardStatus);
                }
            }
        }

        public void onEndcardShow(String unitId) {
            int next = flowCounter + 81;
            parityCounter = next % 128;
            if ((next % 2 != 0 ? 41 : 99) != 41) {
                // This reports the unit id and returns afterwards if no listener is set, otherwise
                // it forwards below.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(35, 571, '\0').intern(), unitId);
                if ((listener != null ? 15 : 75) == 75) {
                    return;
                }
            } else {
                AdEventRelay relay = AdEventRelay.this;
                AdUnit unit = adInfo;
                String event = decodeString(36, 30158, '\0').intern();
                Object[] args = new Object[0];
                args[0] = unitId;
                relay.dispatch(this, unit, event, args);
                if (listener == null) {
                    return;
                }
            }
            listener.onEndcardShow(unitId);
            int after = flowCounter + 9;
            parityCounter = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            // The two-argument end card event is reported before forwarding, and forwarding
            // happens only for a non-null listener.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(48, 606, '\0').intern(), placementId, unitId);
            if ((listener != null ? 96 : 99) == 96) {
                listener.onEndcardShow(placementId, unitId);
                int next = parityCounter + 49;
                flowCounter = next % 128;
                if (next % 2 == 0) {}
            }
            int next = flowCounter + 89;
            parityCounter = next % 128;
            int parity = next % 2;
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped listener, which may be null, through the AdCallback interface so
            // callers can reach the original object.
            int next = parityCounter + 15;
            flowCounter = next % 128;
            InterVideoOutListener current;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                current = listener;
                try {
                    int trap = 25 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                current = listener;
            }
            int after = parityCounter + 1;
            flowCounter = after % 128;
            if ((after % 2 == 0 ? 76 : 98) != 98) {
                try {
                    int trap = 44 / 0;
                    return current;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return current;
        }

        // Decodes an event name from the shared character table.
        private static String decodeString(int length, int offset, char key) {
            int next = flowCounter + 103;
            parityCounter = next % 128;
            if (next % 2 != 0) {}
            // Reads dataChars[offset] through dataChars[offset + length - 1], so offset + length
            // must not exceed the table length or the loop throws ArrayIndexOutOfBoundsException.
            // A length of 0 returns an empty string.
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) != 1) {
                int step = flowCounter + 93;
                parityCounter = step % 128;
                int stepParity = step % 2;
                // The char is widened and XORed with the long index * dataMultiplier and with key,
                // and the cast keeps only the low 16 bits. At index 0 the multiplier term is zero,
                // so the first char depends only on the table entry and key.
                chars[index] = (char) (dataChars[offset + index] ^ index * dataMultiplier ^ key);
                index++;
                int after = flowCounter + 7;
                parityCounter = after % 128;
                int afterParity = after % 2;
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
