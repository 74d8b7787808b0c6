/*
 * Adapts a plain MediaPlayer completion listener to the callback MediaCompletionWrapper calls,
 * forwarding each invoke to onCompletion and ignoring the wrapper argument.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class CompletionListenerAdapter implements MediaCompletionWrapper.CompletionCallback {
    private MediaPlayer.OnCompletionListener listener;

    CompletionListenerAdapter(MediaPlayer.OnCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void invoke(MediaCompletionWrapper owner, MediaPlayer mediaPlayer) {
        this.listener.onCompletion(mediaPlayer);
    }
}
