package com.google.android.exoplayer;

import com.google.android.exoplayer.util.Util;

/**
 * Gives 1020 below API 23, and 3198 * 2 = 6396 from API 23 up.
 */
public final class BufferSizes {

  /**
   * Buffer size; larger on API level 23 and above.
   */
  public static final int DEFAULT_BUFFER_SIZE = Util.SDK_INT < 23 ? 1020 : 3198 * 2;

}
