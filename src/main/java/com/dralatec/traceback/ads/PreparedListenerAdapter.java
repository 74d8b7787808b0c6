/*
 * Adapts a plain MediaPlayer prepared listener to the callback PreparedWrapper calls, forwarding
 * each invoke to onPrepared and ignoring the wrapper argument.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class PreparedListenerAdapter implements PreparedWrapper.PreparedCallback {
    private MediaPlayer.OnPreparedListener listener;

    PreparedListenerAdapter(MediaPlayer.OnPreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void invoke(PreparedWrapper owner, MediaPlayer mediaPlayer) {
        this.listener.onPrepared(mediaPlayer);
    }
}
