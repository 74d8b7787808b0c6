/*
 * Wraps a MediaPlayer.OnPreparedListener: onPrepared runs the PreparedCallback, logs any throwable
 * from it, and then passes the event to the wrapped listener when one is set. decode unpacks each
 * pair of ints into four chars, runs them through BlockCipher with a copy of keyTable, and keeps a
 * prefix of the result.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

public final class PreparedWrapper extends ValueHolder<android.media.MediaPlayer.OnPreparedListener> implements android.media.MediaPlayer.OnPreparedListener
{

    public PreparedWrapper(OnPreparedListener onpreparedlistener, PreparedCallback preparedcallback)
    {
        super(onpreparedlistener);
        callback = preparedcallback;
    }

    private PreparedCallback callback;

    @Override
	public final void onPrepared(MediaPlayer mp)
    {
        int check = stateSeed + 21;
        stateIndex = check % 128;
        try
        {
            callback.invoke(this, mp);
            if (check % 2 != 0)
            {
                int trap = 48 / 0;
            }
        }
        catch(Throwable throwable)
        {
            ErrorLogger.logDebug(decode(new int[14], 27).intern(), decode(new int[16], 31).intern(), throwable);
        }
        // This runs even when the callback failed, since the catch block only logs.
        if (getValue() != null)
            getValue().onPrepared(mp);
        stateSeed = (stateIndex + 27) % 128;
    }

    public static interface PreparedCallback
    {

        public abstract void invoke(PreparedWrapper preparedwrapper, MediaPlayer mediaplayer);
    }

	// state counters stepped on every call; their parity selects the guard branches
	private static int[] keyTable = new int[] {};
	private static int stateSeed = 1;
	private static int stateIndex = 0;

	/**
	 * Decodes an encoded string constant block by block and keeps the first {@code startIndex} chars.
	 */
	private static String decode(int data[], int startIndex) {
		char text[] = new char[4];
		// Each int carries two chars (high 16 bits, then low 16 bits), so result is twice as long
		// as data: 14 ints give 28 chars, and the call keeps 27.
		char result[] = new char[data.length << 1];
		// A fresh copy of keyTable goes to each call, so any changes BlockCipher.transform makes
		// to its key array do not carry into later decodes.
		int keys[] = (int[]) keyTable.clone();
		stateIndex = (stateSeed + 51) % 128;
		// The loop reads data[i + 1], so data must hold an even number of ints.
		for( int i = 0; i < data.length; i += 2 ) {
			stateSeed = (stateIndex + 33) % 128;
			text[0] = (char) ( data[i] >> 16 );
			text[1] = (char) data[i];
			text[2] = (char) ( data[i + 1] >> 16 );
			text[3] = (char) data[i + 1];
			BlockCipher.transform( text, keys, false );
			result[i << 1] = text[0];
			result[(i << 1) + 1] = text[1];
			result[(i << 1) + 2] = text[2];
			result[(i << 1) + 3] = text[3];
		}
		// startIndex must not exceed twice data.length; 16 ints give 32 chars, of which 31 are
		// kept.
		return new String( result, 0, startIndex );
	}

}
