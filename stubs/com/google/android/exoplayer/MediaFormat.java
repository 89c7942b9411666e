// Small working replacement for the player library's media format: a track's length.
package com.google.android.exoplayer;

public final class MediaFormat {

    public final long durationUs;

    public MediaFormat(long durationUs) {
        this.durationUs = durationUs;
    }
}
