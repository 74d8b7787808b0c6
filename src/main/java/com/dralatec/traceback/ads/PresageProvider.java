/*
 * Implements NetworkProbe for Presage.class, building every string from slices of the static
 * charTable through decode. getConfig wraps two such strings in a ContentUrl.ChannelUrl, and
 * createAdapter passes one string with the given IAgent to a PresageInterstitialAdapter. index and
 * lastIndex are static counters that every method steps modulo 128, so their parity, and therefore
 * the branch taken, depends on earlier calls.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;

public final class PresageProvider implements NetworkProbe {

    @Override
    public final String getNetworkName() {
        int i = lastIndex + 107;
        index = i % 128;
        // Offset 0 and length 18 read table entries 0..17.
        String str = decode(18, 0, '\0').intern();
        int j = index + 103;
        lastIndex = j % 128;
        if (j % 2 != 0) {
            // deliberately throws NullPointerException
            ((PresageProvider) null).superHashCode();
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int i = lastIndex + 101;
        index = i % 128;
        int j = index + 63;
        lastIndex = j % 128;
        if (j % 2 == 0) {
            return Presage.class;
        }
        Object obj = null;
        int length = ((Object[]) obj).length;
        return Presage.class;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // The two slices cover entries 18..33 and 34..36 of the 42-entry table.
        String str2 = decode(16, 18, '\u354b').intern();
        String str = decode(3, 34, '\u6ea7').intern();
        ContentUrl.ChannelUrl credentials = new ContentUrl.ChannelUrl(str2, str);
        int i = index + 75;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            Object str32 = null;
            int length = ((Object[]) str32).length;
        }
        return credentials;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent iAgent) {
        PresageInterstitialAdapter c = new PresageInterstitialAdapter(decode(5, 37, '\udb8c').intern(), iAgent);
        int i = lastIndex + 125;
        index = i % 128;
        if (i % 2 == 0) {
            ((PresageProvider) null).superHashCode();
        }
        return c;
    }

    @Override
    public final String getSdkVersion() {
        int i = lastIndex + 109;
        index = i % 128;
        // Before any other call lastIndex is 0, so the sum 109 is odd and offset 37 is used, the
        // same slice createAdapter passes to the adapter.
        String str = decode(5, i % 2 == 0 ? 103 : 37, '\udb8c').intern();
        int j = index + 15;
        lastIndex = j % 128;
        if (j % 2 != 0) {
            ((PresageProvider) null).superHashCode();
        }
        return str;
    }

    private static char[] charTable = new char[42];
    private static int index = 1;
    private static int lastIndex;
    private static long longKey = 845703750449772573L;

    // XORs each table char with its position times longKey and with c.
    private static String decode(int n2, int n3, char c) {
        // Each char is built from entries n3..n3 + n2 - 1, so n3 + n2 must not exceed the table's
        // 42 entries; the cast to char keeps only the low 16 bits of id * longKey.
        char[] res = new char[n2];
        int i = lastIndex + 65;
        index = i % 128;
        for (int id = 0; id < n2; id++) {
            int j = index + 109;
            lastIndex = j % 128;
            res[id] = (char) (charTable[n3 + id] ^ id * longKey ^ c);
        }
        return new String(res);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
