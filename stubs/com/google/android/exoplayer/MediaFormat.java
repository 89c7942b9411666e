// Small working replacement for the player library's media format: a track's type and length.
package com.google.android.exoplayer;

public final class MediaFormat {

    public final String mimeType;
    public final long durationUs;

    public MediaFormat(String mimeType, long durationUs) {
        this.mimeType = mimeType;
        this.durationUs = durationUs;
    }
}
