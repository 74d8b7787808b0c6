/*
 * Wraps a MediaPlayer.OnInfoListener. Each info event goes to the InfoCallback, whose boolean
 * result is ignored. onInfo then returns what the wrapped listener answers, or false when none is
 * wrapped. A throwable from the callback is logged through ErrorLogger. decodeString builds the
 * log strings from a starting char and a walk over byteTable or shortTable, adding one stepped
 * value per char.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnInfoListener;

public final class MediaInfoWrapper extends ValueHolder<android.media.MediaPlayer.OnInfoListener> implements android.media.MediaPlayer.OnInfoListener
{

    public MediaInfoWrapper(OnInfoListener oninfolistener, InfoCallback infocallback)
    {
        super(oninfolistener);
        callback = infocallback;
    }

    private InfoCallback callback;

    @Override
	public final boolean onInfo(MediaPlayer player, int what, int extra)
    {
        stateSeed = (stateIndex + 71) % 128;
        try
        {
            // The callback's boolean is discarded; only the wrapped listener decides whether the
            // info event counts as handled.
            callback.invoke(this, player, what, extra);
            stateIndex = (stateSeed + 5) % 128;
        }
        catch(Throwable throwable)
        {
            ErrorLogger.logDebug(decodeString((byte)120, -943148888, (short)0, 0, 1092223021).intern(), decodeString((byte)-123, -943148898, (short)0, 4, 1092223043).intern(), throwable);
        }
        if (getValue() != null)
        {
            int check = stateIndex + 119;
            stateSeed = check % 128;
            if (check % 2 == 0)
            {
                boolean handled = getValue().onInfo(player, what, extra);
                int length = ((Object[]) null).length;
                return handled;
            }
            return getValue().onInfo(player, what, extra);
        }
        // With no wrapped listener, false reports to MediaPlayer that the event was not handled.
        return false;
    }

    public static interface InfoCallback
    {

        public abstract boolean invoke(MediaInfoWrapper mediainfowrapper, MediaPlayer mediaplayer, int i, int j);
    }

	// state counters stepped on every call; their parity selects the guard branches
	private static int stateSeed = (int) 1;
	private static int stateIndex = (int) 0;
	private static int offset = (int) 23;
	private static byte[] byteTable = new byte[48];
	private static short[] shortTable;
	private static int keyA = (int) -1092223021;
	private static int keyB = (int) 943148967;

	/**
	 * Decodes an encoded string constant by walking the lookup table backwards and
	 * accumulating each char from the previous one.
	 */
	private static String decodeString(byte key1, int key2, short index1, int index2, int length) {
		StringBuilder sb = new StringBuilder();
		// The number of chars produced is the static offset plus index2: with index2 0 that is 23
		// chars, and with index2 4 it is 27.
		int offset = (int) MediaInfoWrapper.offset + index2;
		// Only an offset of exactly -1 switches to reading the length from a table slot instead of
		// using it directly.
		boolean ISUTF = offset == -1;
		if (ISUTF) {
			byte[] ts = byteTable;
			if (ts != null) {
				offset = (byte) (ts[keyA + length] + MediaInfoWrapper.offset);
			} else {
				offset = (short) (shortTable[keyA + length] + MediaInfoWrapper.offset);
			}
		}
		// A zero or negative offset produces no chars, and the method returns an empty string.
		if (offset > 0) {
			// length and keyA cancel here (1092223021 + -1092223021 = 0), so start is offset - 2,
			// for example 21 when offset is 23.
			int start = length + offset - 2 + keyA;
			int shift;
			if (ISUTF) {
				stateIndex = (stateSeed + 111) % 128;
				shift = 1;
			} else {
				shift = 0;
			}
			int k = start + shift;
			// The first char comes from key2 alone; each later char is derived from the one before
			// it.
			char val = (char) (key2 + keyB);
			sb.append(val);
			// The loop runs offset - 1 times after the first char, so the result holds exactly
			// offset chars.
			for (int j = 1; j < offset; j++) {
				byte[] bs = byteTable;
				int next;
				if (bs != null) {
					int check = stateIndex + 117;
					stateSeed = check % 128;
					if (check % 2 == 0) {
						next = k + 54;
						val >>>= (byte) (bs[k] - index1) | key1;
					} else {
						next = k - 1;
						short step = (byte) (bs[k] + index1);
						val += step ^ key1;
					}
				} else {
					short[] ss = shortTable;
					// On the shortTable path the index moves one slot down per char, and val grows
					// by the table entry plus index1, XORed with key1.
					next = k - 1;
					short step = (short) (ss[k] + index1);
					val += step ^ key1;
				}
				k = next;
				sb.append(val);
			}
		}
		return sb.toString();
	}

}
