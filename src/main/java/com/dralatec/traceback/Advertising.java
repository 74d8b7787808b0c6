/*
 * Groups the enums the SDK uses for ad kinds, advertiser id kinds and creative kinds; each
 * constant carries a fixed integer code that getValue() returns.
 */
package com.dralatec.traceback;

/**
 * The kinds of ads and advertiser ids the SDK reports.
 */
public final class Advertising {
    private Advertising() {
    }

    public enum AdType {
        UNKNOWN(0), BANNER(1), INTERSTITIAL(2), REWARDED_VIDEO(3), NATIVE(4), NATIVE_HTML(5), EXTERNAL(6);

        private final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans every constant for the code. An unknown code, such as 9, gives UNKNOWN and never
         * null. Only AdType has this reverse lookup.
         */
        public static AdType fromInt(int value) {
            for (AdType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public enum AdvertiserIdType {
        PACKAGE_NAME(0), AMAZON_ID(1), DOMAIN(2);

        private final int value;

        AdvertiserIdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CreativeType {
        UNKNOWN(0), STATIC(1), VIDEO(2);

        private final int value;

        CreativeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
