// Small working replacement for the player library's internal player. It runs on its own thread
// and reports on the event handler with the codes that ExoPlayerImpl handles: 1 prepared (arg1
// the state, obj the track selections), 2 state change (arg1), 3 play-when-ready acknowledged,
// 4 error (obj the ExoPlaybackException).
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

/**
 * Plays nothing: the position is a wall clock that runs only while the player is ready and
 * play-when-ready is set, starting from the value saved at each prepare, play toggle, seek or
 * stop, and capped at the longest track's length. Every call is queued on its own thread, prepare
 * only reads each renderer's formats, and minBufferMs and playbackBufferMs are ignored; unlike the
 * library's player, it never buffers or ends, so STATE_READY is the last state it reports.
 */
final class ExoPlayerImplInternal {

    static final int STATE_IDLE = 1;
    static final int STATE_PREPARING = 2;
    static final int STATE_READY = 4;

    private final Handler eventHandler;
    private final int[] rendererTypes;
    private final HandlerThread thread;
    private final Handler handler;

    private volatile boolean playWhenReady;
    private volatile int state = STATE_IDLE;
    private volatile long durationMs = -1;
    private volatile long positionMs;
    private volatile long playStartedAt = -1;

    ExoPlayerImplInternal(Handler eventHandler, boolean playWhenReady, int[] rendererTypes,
            int minBufferMs, int playbackBufferMs) {
        this.eventHandler = eventHandler;
        this.playWhenReady = playWhenReady;
        this.rendererTypes = rendererTypes;
        thread = new HandlerThread("ExoPlayerImplInternal");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    void prepare(final TrackRenderer[] renderers) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setState(STATE_PREPARING);
                MediaFormat[][] selections = new MediaFormat[rendererTypes.length][];
                long longestUs = -1;
                try {
                    for (int i = 0; i < renderers.length && i < selections.length; i++) {
                        selections[i] = renderers[i].getFormats();
                        for (MediaFormat format : selections[i]) {
                            longestUs = Math.max(longestUs, format.durationUs);
                        }
                    }
                } catch (ExoPlaybackException e) {
                    eventHandler.obtainMessage(4, e).sendToTarget();
                    setState(STATE_IDLE);
                    return;
                }
                durationMs = longestUs < 0 ? -1 : longestUs / 1000;
                positionMs = 0;
                state = STATE_READY;
                updateClock();
                eventHandler.obtainMessage(1, STATE_READY, 0, selections).sendToTarget();
            }
        });
    }

    void setPlayWhenReady(final boolean playWhenReady) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                positionMs = getCurrentPosition();
                ExoPlayerImplInternal.this.playWhenReady = playWhenReady;
                updateClock();
                eventHandler.obtainMessage(3).sendToTarget();
            }
        });
    }

    void seekTo(final long seekPositionMs) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                positionMs = durationMs < 0 ? seekPositionMs : Math.min(seekPositionMs, durationMs);
                updateClock();
            }
        });
    }

    void sendMessage(final Player.MessageTarget target, final int messageType, final Object message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    target.handleMessage(messageType, message);
                } catch (ExoPlaybackException e) {
                    eventHandler.obtainMessage(4, e).sendToTarget();
                }
            }
        });
    }

    void stop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                positionMs = getCurrentPosition();
                setState(STATE_IDLE);
                updateClock();
            }
        });
    }

    void release() {
        thread.quitSafely();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    long getCurrentPosition() {
        long position = positionMs;
        if (playStartedAt >= 0) {
            position += SystemClock.elapsedRealtime() - playStartedAt;
        }
        return durationMs < 0 ? position : Math.min(position, durationMs);
    }

    long getDuration() {
        return durationMs;
    }

    private void updateClock() {
        playStartedAt = (playWhenReady && state == STATE_READY) ? SystemClock.elapsedRealtime() : -1;
    }

    private void setState(int newState) {
        state = newState;
        eventHandler.obtainMessage(2, newState, 0).sendToTarget();
    }
}
