package com.google.android.exoplayer;

/**
 * Contains information about a specific decoder.
 */
public final class DecoderInfo {

  /**
   * The name of this decoder.
   */
  public final String name;
  /**
   * Set once at construction, and only this package can create instances.
   */
  public final boolean adaptive;

  /* package */ DecoderInfo(String name, boolean adaptive) {
    this.name = name;
    this.adaptive = adaptive;
  }

}
