/*
 * Defines a player that is prepared with TrackRenderer instances, controlled by play-when-ready,
 * seek, stop and release, and observed through EventListener callbacks. MessageTarget lets
 * sendMessage deliver a typed payload to a component, and its handler may fail with
 * ExoPlaybackException. Factory.create always returns an ExoPlayerImpl built with the given
 * renderer count and buffer durations.
 */
package com.google.android.exoplayer;

public abstract interface Player
{
  public abstract int getPlaybackState();

  public abstract void seekTo(long positionMs);

  public abstract void sendMessage(MessageTarget target, int messageType, Object message);

  public abstract void addListener(EventListener listener);

  public abstract void setPlayWhenReady(boolean playWhenReady);

  public abstract void prepare(TrackRenderer... renderers);

  public abstract boolean getPlayWhenReady();

  public abstract void stop();

  public abstract void release();

  public abstract long getCurrentPosition();

  public abstract long getDuration();

  public static abstract interface MessageTarget
  {
    public abstract void handleMessage(int messageType, Object message)
      throws ExoPlaybackException;
  }

  public static abstract interface EventListener
  {
    public abstract void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    public abstract void onPlayerError(ExoPlaybackException error);

    /**
     * ExoPlayerImpl calls this only once every pending setPlayWhenReady change has been
     * acknowledged.
     */
    public abstract void onPlayWhenReadyCommitted();
  }

  public static final class Factory
  {
    public static Player create(int rendererCount, int minBufferMs, int playbackBufferMs)
    {
      return new ExoPlayerImpl(rendererCount, minBufferMs, playbackBufferMs);
    }
  }
}
