/*
 * Delivers one set of attribution data from AttributionManager to its callback on the thread that
 * runs it. It then marks the manager as having sent, which stops the manager's delayed fallback.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class SendDataTask extends SafeRunnable {
    private static int decodeKey = 43;
    private Context context;
    private AttributionCallback dataCallback;
    private Map dataMap;
    private static short[] shortArray;
    private static byte[] byteArray = {-41, -21};
    private AttributionManager owner;
    private static int decodeOffset = 470487846;
    private static int decodeBase = -2128988487;

    SendDataTask(AttributionManager owner2, AttributionCallback callback2, Map<String, String> data, Context context2) {
        this.owner = owner2;
        this.dataCallback = callback2;
        this.dataMap = data;
        this.context = context2;
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void safeRun() throws Exception {
        // The event name comes from the byte table. The map may be null when it came from invalid
        // JSON, and the ID may be null when the SDK call failed.
        this.dataCallback.onEvent(decodeString((byte) 0, 2128988584, (short) 26, -44, -470487846).intern(), this.dataMap, AttributionManager.getAppsFlyerUid(this.context));
        // This is only reached when onEvent returns normally; if it throws, dataSent stays false.
        this.owner.dataSent = true;
    }

    // Decodes a string from the byte table; the length comes from the table when dataSize yields -1.
    private static String decodeString(byte index, int len, short start, int dataSize, int padding) {
        StringBuilder builder = new StringBuilder();
        int count = dataSize + decodeKey;
        boolean countFromTable = count == -1;
        if (countFromTable) {
            if (byteArray != null) {
                count = (byte) (byteArray[decodeOffset + padding] + decodeKey);
            } else {
                count = (short) (shortArray[decodeOffset + padding] + decodeKey);
            }
        }
        if (count > 0) {
            // Table reads start at this position and move backwards by one for each char after the
            // first.
            int position = padding + count - 2 + decodeOffset + (countFromTable ? 1 : 0);
            char c = (char) (len + decodeBase);
            builder.append(c);
            for (int i = 1; i < count; i++) {
                short value;
                if (byteArray != null) {
                    value = (byte) (byteArray[position] + start);
                } else {
                    value = (short) (shortArray[position] + start);
                }
                position--;
                // Each char after the first is the previous char plus the table value shifted by
                // start and XORed with index, so every output char depends on all the ones before
                // it.
                c += value ^ index;
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
