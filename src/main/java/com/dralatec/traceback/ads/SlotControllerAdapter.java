package com.dralatec.traceback.ads;

import com.lifestreet.android.lsmsdk.SlotController;
import com.dralatec.traceback.IAgent;

public final class SlotControllerAdapter implements NetworkProbe {
    private static int counter;
    private static int state = 1;
    private static char[] table = new char[78];
    private static long seed = -5250754153714890183L;

    @Override
    public final String getNetworkName() {
        int next = counter + 17;
        state = next % 128;
        return ((next % 2 == 0 ? 0 : 1) != 0 ? decode(44, 0, '\u59f1') : decode(29, 1, '\u59f1')).intern();
    }

    @Override
    public final Class getSdkClass() {
        int next = state + 1;
        counter = next % 128;
        Class<SlotController> cls;
        if ((next % 2 != 0 ? 38 : 77) != 38) {
            cls = SlotController.class;
        } else {
            cls = SlotController.class;
            try {
                int crash = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cls;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        ContentUrl.ChannelUrl channelUrl = new ContentUrl.ChannelUrl(decode(21, 44, '\u2f10').intern(), decode(3, 65, '\u0000').intern());
        int next = state + 83;
        counter = next % 128;
        if ((next % 2 != 0 ? 53 : 11) != 53) {
            return channelUrl;
        }
        try {
            ((SlotControllerAdapter) null).baseHashCode();
            return channelUrl;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AbstractBridge createAdapter(IAgent iAgent) {
        AbstractBridge slotTask = new SlotTask(decode(10, 68, '\u0000').intern(), iAgent);
        int next = counter + 121;
        state = next % 128;
        int parity = next % 2;
        return slotTask;
    }

    @Override
    public final String getSdkVersion() {
        int first = state + 83;
        counter = first % 128;
        int firstParity = first % 2;
        String intern = decode(10, 68, '\u0000').intern();
        int second = state + 109;
        counter = second % 128;
        int secondParity = second % 2;
        return intern;
    }

    // Decodes an obfuscated string literal from the shared table.
    private static String decode(int length, int offset, char key) {
        int first = state + 93;
        counter = first % 128;
        int firstParity = first % 2;
        char[] chars = new char[length];
        int second = state + 121;
        counter = second % 128;
        int secondParity = second % 2;
        for (int index = 0; (index < length ? 91 : 25) != 25; index++) {
            chars[index] = (char) (int) (table[offset + index] ^ index * seed ^ key);
        }
        return new String(chars);
    }

    // Called on a null receiver to raise a NullPointerException.
    private int baseHashCode() {
        return super.hashCode();
    }
}
