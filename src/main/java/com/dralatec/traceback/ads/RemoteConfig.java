package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {

    private final List<String> whitelist = Arrays.asList(decodeString('\u0000', 0, 20).intern(), decodeString('\u59b2', 20, 15).intern(), "");
    private final List<String> blacklist = new ArrayList<>();
    private final JSONArray patterns = new JSONArray(Arrays.asList(decodeString('\u0000', 35, 80).intern(), decodeString('\u681b', 115, 35).intern(), decodeString('\u0000', 150, 33).intern(), decodeString('\u32d5', 183, 37).intern(), decodeString('\u1500', 220, 44).intern(), decodeString('\u9d8b', 264, 50).intern()));
    private final JSONArray fallbackPatterns = new JSONArray(Arrays.asList(decodeString('\udee9', 314, 39).intern()));
    private JSONObject config;
    private static int callCounter;
    private static long xorKey;
    private static char[] charTable;
    private static int stepCounter = 1;

    // Loads the encoded character table used by decodeString.
    static {
        try {
            char[] cs = new char[3562];
            ByteBuffer.wrap(new byte[2 * 3562]).asCharBuffer().get(cs, 0, cs.length);
            charTable = cs;
            xorKey = 3835714650297201281L;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public RemoteConfig() {
        decodeString('\u1f20', 353, 3152).intern();
        decodeString('\uf965', 3505, 3).intern();
        decodeString('\u0000', 3508, 4).intern();
        decodeString('\uc9e7', 3512, 3).intern();
        decodeString('\u0000', 3515, 4).intern();
        decodeString('\ud514', 3519, 3).intern();
        decodeString('\u0000', 3522, 3).intern();
        decodeString('\u0000', 3525, 3).intern();
        decodeString('\u0000', 3528, 4).intern();
        decodeString('\ua59b', 3532, 6).intern();
        decodeString('\ueb2f', 3538, 4).intern();
        config = new JSONObject();
    }

    final void load(ContentLoader loader) {
        String s = decodeString('\u0000', 3542, 9).intern();
        String s1 = decodeString('\u0000', 3551, 3).intern();
        RemoteConfig self = this;
        ConfigCallback o = new ConfigCallback() {
            @Override
            public final void onResult(String s3) {
                int i = callCounter + 5;
                stepCounter = i % 128;
                if ((i % 2 == 0 ? 79 : 20) != 20) {
                    boolean empty = TextUtils.isEmpty(s3);
                    try {
                        Object[] o = null;
                        int i1 = o.length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(s3)) {
                        return;
                    }
                }
                try {
                    self.config = new JSONObject(s3);
                } catch (JSONException e) {
                    return;
                }
                int i2 = stepCounter + 101;
                callCounter = i2 % 128;
                int i3 = i2 % 2;
            }
        };
        String s2 = loader.load(new ContentUrl.HostUrl(s, s1), o);
        if (!TextUtils.isEmpty(s2)) {
            try {
                config = new JSONObject(s2);
            } catch (JSONException e) {
                return;
            }
            int i = callCounter + 107;
            stepCounter = i % 128;
            if ((i % 2 == 0 ? 33 : 84) != 84) {
                try {
                    Object[] array = null;
                    int i1 = array.length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    final List<String> getWhitelist() {
        int i = callCounter + 67;
        stepCounter = i % 128;
        int i1 = i % 2;
        List<String> list = JsonHelper.getStringList(config, decodeString('\uf965', 3505, 3).intern(), whitelist);
        int i2 = stepCounter + 45;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    final int getMaxRetries() {
        int i = callCounter + 51;
        stepCounter = i % 128;
        int i1 = i % 2;
        int optInt = config.optInt(decodeString('\u0000', 3508, 4).intern(), 7);
        int i2 = stepCounter + 63;
        callCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return optInt;
        }
        try {
            int i3 = 3 / 0;
            return optInt;
        } catch (Throwable e) {
            throw e;
        }
    }

    final List<String> getBlacklist() {
        int i = stepCounter + 75;
        callCounter = i % 128;
        JSONObject object;
        int i1;
        if ((i % 2 != 0 ? (char) 0 : '\001') != 1) {
            object = config;
            i1 = 31091;
        } else {
            object = config;
            i1 = 3512;
        }
        List<String> list = JsonHelper.getStringList(object, decodeString('\uc9e7', i1, 3).intern(), blacklist);
        int i2 = callCounter + 67;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    final int getLevel() {
        int i = callCounter + 23;
        stepCounter = i % 128;
        int i1 = i % 2;
        JSONObject object;
        int i2;
        int i3;
        if ((i1 == 0 ? (char) 0 : '\001') != 0) {
            object = config;
            i2 = 3515;
            i3 = 4;
        } else {
            object = config;
            i2 = 11756;
            i3 = 5;
        }
        int optInt = object.optInt(decodeString('\u0000', i2, i3).intern(), 2);
        int i4 = stepCounter + 103;
        callCounter = i4 % 128;
        if ((i4 % 2 == 0 ? (char) 0 : '\n') != '\n') {
            return optInt;
        }
        try {
            Object[] o = null;
            int i5 = o.length;
            return optInt;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final List<String> getHosts() {
        List<String> list = JsonHelper.getStringList(config, decodeString('\ud514', 3519, 3).intern(), new ArrayList());
        int i = stepCounter + 97;
        callCounter = i % 128;
        if ((i % 2 != 0 ? (char) 16 : '\''  ) != 16) {
            return list;
        }
        try {
            int i1 = 5 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final List<String> getPaths() {
        List<String> list = JsonHelper.getStringList(config, decodeString('\u0000', 3522, 3).intern(), new ArrayList());
        int i = callCounter + 111;
        stepCounter = i % 128;
        if ((i % 2 == 0 ? (char) 0 : '\001') != 0) {
            return list;
        }
        try {
            int i1 = 30 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final JSONArray getPatterns() {
        int i = stepCounter + 23;
        callCounter = i % 128;
        int i1 = i % 2;
        JSONArray array = config.optJSONArray(decodeString('\u0000', 3525, 3).intern());
        if ((array != null ? 67 : 38) != 67) {
            return patterns;
        }
        int i2 = callCounter + 37;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return array;
    }

    public final JSONArray getFallbackPatterns() {
        JSONArray array = config.optJSONArray(decodeString('\u0000', 3528, 4).intern());
        if ((array != null ? true : false) != true) {
            JSONArray array1 = fallbackPatterns;
            int i = callCounter + 119;
            stepCounter = i % 128;
            int i1 = i % 2;
            return array1;
        }
        int i = callCounter + 97;
        stepCounter = i % 128;
        int i1 = i % 2;
        return array;
    }

    public final JSONObject getSettings() {
        int i = callCounter + 49;
        stepCounter = i % 128;
        int i1 = i % 2;
        JSONObject object = config.optJSONObject(decodeString('\ua59b', 3532, 6).intern());
        if (object == null) {
            object = new JSONObject();
            int i2 = stepCounter + 23;
            callCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        return object;
    }

    final int getTimeout() {
        int i = callCounter + 1;
        stepCounter = i % 128;
        JSONObject object;
        String s;
        int i1;
        if ((i % 2 == 0 ? (char) '\b' : 16) != '\b') {
            object = config;
            s = decodeString('\ueb2f', 3538, 4).intern();
            i1 = 500;
        } else {
            object = config;
            s = decodeString('\ueb2f', 19466, 2).intern();
            i1 = 32318;
        }
        int optInt = object.optInt(s, i1);
        int i2 = stepCounter + 55;
        callCounter = i2 % 128;
        if ((i2 % 2 != 0 ? (char) 1 : 'N') != 1) {
            return optInt;
        }
        try {
            int i3 = 78 / 0;
            return optInt;
        } catch (Throwable e) {
            throw e;
        }
    }

    final int getIntervalMillis() {
        int i = callCounter + 39;
        stepCounter = i % 128;
        JSONObject object;
        String s;
        int i1;
        if ((i % 2 == 0 ? true : false) != true) {
            object = config;
            s = decodeString('\u0000', 3554, 4).intern();
            i1 = 10000;
        } else {
            object = config;
            s = decodeString('\u0000', 27640, 4).intern();
            i1 = 30762;
        }
        return object.optInt(s, i1);
    }

    public final JSONObject getNested() {
        int i = callCounter + 19;
        stepCounter = i % 128;
        int i1 = i % 2;
        JSONObject object = config;
        int i2 = 4;
        if ((object.isNull(decodeString('\u0000', 3558, 4).intern()) ? true : false) != false) {
            int i3 = stepCounter + 111;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
            return parseDefaults();
        }
        JSONObject object1 = config.optJSONObject(decodeString('\u0000', 3558, 4).intern());
        int i3 = callCounter + 9;
        stepCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 'C' : i2) != 'C') {
            try {
                ((RemoteConfig) null).callSuperHashCode();
                return object1;
            } catch (Throwable e) {
                throw e;
            }
        }
        return object1;
    }

    private static JSONObject parseDefaults() {
        JSONObject object;
        try {
            object = new JSONObject(decodeString('\u1f20', 353, 3152).intern());
        } catch (JSONException e) {
            return new JSONObject();
        }
        int i = callCounter + 95;
        stepCounter = i % 128;
        if ((i % 2 == 0 ? (char) 0 : '\001') != 1) {
            return object;
        }
        try {
            ((RemoteConfig) null).callSuperHashCode();
            return object;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string of the given length from charTable, starting at the given offset.
    private static String decodeString(char c, int i, int i1) {
        char[] cs = new char[i1];
        int i2 = stepCounter + 63;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        while ((i4 < i1 ? 'W' : (char) 0) != 0) {
            int i5 = stepCounter + 13;
            callCounter = i5 % 128;
            if ((i5 % 2 != 0 ? 'V' : 4) != 4) {
                cs[i4] = (char)(charTable[i * i4] - (i4 ^ xorKey) ^ c);
                i4 += 85;
            } else {
                cs[i4] = (char)(charTable[i + i4] ^ (i4 * xorKey) ^ c);
                i4++;
            }
            int i6 = stepCounter + 17;
            callCounter = i6 % 128;
            if (i6 % 2 != 0) {
            }
        }
        return new String(cs);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    private int callSuperHashCode() {
        return super.hashCode();
    }

}
