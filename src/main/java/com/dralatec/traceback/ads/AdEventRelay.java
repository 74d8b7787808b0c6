package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.MTGConfiguration;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public final class AdEventRelay extends AbstractBridge
{
    static int counter2;
    static int counter = 1;
    private static char[] encodedChars;
    private static long decodeKey;

    // Loads the encoded character table used by decode()
    static {
        try {
            char[] cs = new char[3052];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3052);
            encodedChars = cs;
            decodeKey = 655213620107550200L;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public AdEventRelay(final String key, final IAgent agent) {
        super(key, agent);
    }
    
    @Override
    public final String getRawValue() {
        AdEventRelay.counter2 = (AdEventRelay.counter + 109) % 128;
        String s;
        if (AdEventRelay.counter2 % 2 == 0) {
            s = decode(18, 1, '\0');
        }
        else {
            s = decode(66, 0, '\0');
        }
        final String first = this.getAgent().getFirstString(MTGConfiguration.class, s.intern());
        AdEventRelay.counter = (AdEventRelay.counter2 + 121) % 128;
        return first;
    }
    
    @Override
    public final String getValue() {
        AdEventRelay.counter = (AdEventRelay.counter2 + 5) % 128;
        final String raw = this.getRawValue();
        final int marker = (raw != null) ? 58 : 52;
        if (marker != 52) {
            return raw.split(decode(1, 0, '\0').intern())[1];
        }
        AdEventRelay.counter = (AdEventRelay.counter2 + 51) % 128;
        return null;
    }
}
