/*
 * Caller-side Player that keeps playWhenReady, playback state and track selections itself and
 * forwards prepare, seek, stop, release and messages to ExoPlayerImplInternal. Results come back
 * as Messages posted to eventHandler, and handleMessage turns them into field updates and listener
 * callbacks. The Handler is created without a Looper, so it binds to the constructing thread's
 * Looper; the player must be built on such a thread, and callbacks run there. getPlaybackState
 * reports the last state delivered by a message, not a live value.
 */
package com.google.android.exoplayer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;

final class ExoPlayerImpl
  implements Player
{
  private final CopyOnWriteArraySet<Player.EventListener> listeners;
  private final ExoPlayerImplInternal internalPlayer;
  private final Handler eventHandler;
  private final MediaFormat[][] trackSelections;
  private final int[] rendererTypes;
  private boolean playWhenReady;
  private int playbackState;
  /**
   * Counts setPlayWhenReady changes not yet acknowledged by a type-3 message.
   */
  private int pendingSetPlayWhenReadyCount;

  @SuppressLint({"HandlerLeak"})
  public ExoPlayerImpl(int rendererCount, int minBufferMs, int playbackBufferMs)
  {
	Log.i("ExoPlayerImpl", "Init " + "1.5.6");
    this.playWhenReady = false;
    this.playbackState = 1;
    this.listeners = new CopyOnWriteArraySet<>();
    this.trackSelections = new MediaFormat[rendererCount][];
    this.rendererTypes = new int[rendererCount];
    this.eventHandler = new Handler()
    {
      public void handleMessage(Message msg) {
        ExoPlayerImpl.this.handleMessage(msg); 
      }
    };
    this.internalPlayer = new ExoPlayerImplInternal(this.eventHandler, this.playWhenReady, this.rendererTypes, minBufferMs, playbackBufferMs);
  }

  public int getPlaybackState()
  {
    return this.playbackState;
  }

  public void seekTo(long positionMs) {
    this.internalPlayer.seekTo(positionMs);
  }

  void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      // msg.obj must be an array whose elements fit MediaFormat[] and that holds at least
      // rendererCount entries, or System.arraycopy throws.
      System.arraycopy(msg.obj, 0, this.trackSelections, 0, this.trackSelections.length);
      this.playbackState = msg.arg1;
      for (EventListener listener : this.listeners) {
        listener.onPlayerStateChanged(this.playWhenReady, this.playbackState);
      }
      break;

    case 2:
      this.playbackState = msg.arg1;
      for (EventListener listener : this.listeners) {
        listener.onPlayerStateChanged(this.playWhenReady, this.playbackState);
      }
      break;

    case 3:
    	this.pendingSetPlayWhenReadyCount -= 1;
      // With two quick toggles, the count goes to 2. The first acknowledgement drops it to 1 with
      // no callback, and the second drops it to 0, so listeners hear once.
      if (this.pendingSetPlayWhenReadyCount == 0) {
    	for (EventListener listener : this.listeners) {
          listener.onPlayWhenReadyCommitted();
        }
      }
      break;

    case 4:
      ExoPlaybackException exception = (ExoPlaybackException)msg.obj;
      for (EventListener listener : this.listeners) {
        listener.onPlayerError(exception);
      }
      break;
    }
  }

  public void sendMessage(MessageTarget target, int messageType, Object message)
  {
    this.internalPlayer.sendMessage(target, messageType, message);
  }

  public void addListener(Player.EventListener listener)
  {
    this.listeners.add(listener);
  }

  public void setPlayWhenReady(boolean playWhenReady)
  {
    // An unchanged value is a no-op, so the counter is not raised and no callback fires.
    if (this.playWhenReady != playWhenReady) {
      this.playWhenReady = playWhenReady;
      this.pendingSetPlayWhenReadyCount += 1;
      this.internalPlayer.setPlayWhenReady(playWhenReady);
      // Listeners are told at once with the current playbackState, before any acknowledgement
      // arrives from the internal player.
      for (EventListener listener : this.listeners)
        listener.onPlayerStateChanged(playWhenReady, this.playbackState);
    }
  }

  public void prepare(TrackRenderer... renderers)
  {
    // Clears selections from an earlier prepare so stale formats are not kept until a new type-1
    // message arrives.
    Arrays.fill(this.trackSelections, null);
    this.internalPlayer.prepare(renderers);
  }

  public boolean getPlayWhenReady()
  {
    return this.playWhenReady;
  }

  public void stop()
  {
    this.internalPlayer.stop();
  }

  public void release() {
    this.internalPlayer.release();
    // Dropping queued messages stops any listener callback from arriving after release.
    this.eventHandler.removeCallbacksAndMessages(null);
  }

  public long getCurrentPosition() { return this.internalPlayer.getCurrentPosition(); }

  public long getDuration() {
    return this.internalPlayer.getDuration();
  }
}
