/*
 * Holds three strings, prefix, suffix and name, each cut by decodeChars from its own slice of one
 * static char table. wrap joins the prefix, a one-char separator from the same table, and a value.
 * The static initializer fills the table and lng before any instance exists, so field initializers
 * can call decodeChars. Getters and setters also move the shared static counters, and parity
 * checks on those counters guard their returns.
 */
package com.dralatec.traceback.ads;

public final class StringConstants {

    /**
     * Slices are contiguous: prefix 0–23, suffix 24–45, name 46–60; offset 61 gives wrap's
     * separator and 62–76 the static block's string.
     */
    private String prefix = decodeChars('\0', 0, 24).intern();
    private String suffix = decodeChars('\u3105', 24, 22).intern();
    private String name = decodeChars('\0', 46, 15).intern();
    private static int branchSeed = 1;
    private static int branchCounter;
    private static long lng;

    private static char[] sliceChars;

    static {
        // Must run first: decodeChars reads sliceChars and lng.
        initTables();
        // The decoded string is interned, but its reference is not kept.
        decodeChars('\0', 62, 15).intern();
        branchCounter = (branchSeed + 63) % 128;
    }

    /**
     * Public Methods
     */
    public final String wrap(String value) {
        // A null prefix contributes nothing, so the result then starts with the separator.
        StringBuilder builder = new StringBuilder()
                .append(prefix != null ? prefix : "")
                .append(decodeChars('\ucabe', 61, 1).intern());

        if (value != null) {
            int step = branchCounter + 75;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                // integrity trap: always throws ArithmeticException
                int magicNum = 46 / 0;
            }
        } else {
            branchCounter = (branchSeed + 103) % 128;
            // A null value is appended as an empty string, giving just prefix plus separator.
            value = "";
        }

        return builder.append(value).toString();
    }

    /**
     * Getters
     **/
    public final String getPrefix() {
        int step = branchSeed + 85;
        branchCounter = step % 128;

        String prefix = this.prefix;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        step = branchSeed + 93;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int magicNum = 1 / 0;
        }

        return prefix;
    }

    public final String getSuffix() {
        int step = branchCounter + 45;
        branchSeed = step % 128;

        String suffix = this.suffix;
        if (step % 2 == 0) {
            int magicNum = 74 / 0;
        }

        return suffix;
    }

    /**
     * Setters
     **/
    public final void setPrefix(String value) {
        branchCounter = (branchSeed + 31) % 128;

        prefix = value;

        int step = branchSeed + 33;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int magicNum = 12 / 0;
    }

    public final void setSuffix(String value) {
        branchSeed = (branchCounter + 33) % 128;

        suffix = value;

        branchCounter = (branchSeed + 11) % 128;

    }


    /**
     * Getters
     **/
    public final String getName() {
        branchCounter = (branchSeed + 81) % 128;

        String name = this.name;
        int step = branchCounter + 41;
        branchSeed = step % 128;

        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return name;
    }


    public StringConstants() {
    }

    /**
     * Each char is the table entry at aOffset + i, XORed with i * lng and with aKey, then cut to
     * 16 bits. branchSeed doesn't change inside the loop, so every iteration takes the same
     * branch. The other branch advances i by 94, which ends the loop after one char for any
     * aLength up to 94.
     */
    private static String decodeChars(char aKey, int aOffset, int aLength) {
        branchSeed = (branchCounter + 49) % 128;
        char[] chars = new char[aLength];

        int i = 0;
        while (i < aLength) {
            int step = branchSeed + 67;
            branchCounter = step % 128;

            if (step % 2 != 0) {
                chars[i] = (char) (int) (sliceChars[aOffset + i] / (i + lng) / aKey);
                i += 94;
                continue;
            }
            chars[i] = (char) (int) (sliceChars[aOffset + i] ^ (i * lng) ^ aKey);
            i++;
        }

        String s = new String(chars);

        // Counter update runs once per call, after the whole string is built.
        branchSeed = (branchCounter + 95) % 128;

        return s;
    }

    static void initTables() {
        // 77 entries cover offsets 0 through 76, the highest index any caller's slice reaches.
        sliceChars = new char[77];
        // Mixed into each char by its index through i * lng, so equal table entries at different
        // positions yield different chars.
        lng = -3437157904244141442L;
    }


}
