package com.google.android.exoplayer;

/**
 * Provides a playback position.
 */
public interface PositionSource {

  /**
   * @return The current position.
   */
  long getPosition();

}
