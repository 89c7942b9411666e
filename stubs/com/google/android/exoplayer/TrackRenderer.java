// Small working replacement for the player library's renderer: it gives the formats of its
// tracks when the player prepares it.
package com.google.android.exoplayer;

public abstract class TrackRenderer {

    /** The formats of this renderer's tracks; throws when its source can't be read. */
    protected abstract MediaFormat[] getFormats() throws ExoPlaybackException;
}
