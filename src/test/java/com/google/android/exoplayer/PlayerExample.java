/*
 * Creates a player and prints every listener event. It prepares the player with one renderer,
 * waits for state 4, then starts play, seeks to 12 s, and prints the position and duration once
 * the play-when-ready commit has been heard.
 */
package com.google.android.exoplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's player example: prints what a listener hears. */
@RunWith(RobolectricTestRunner.class)
public class PlayerExample {

    @Test
    public void run() throws Exception {
        final Player player = Player.Factory.create(1, 1000, 5000);
        // A one-element array lets the anonymous listener set a flag that the later lambda reads,
        // since captured locals must be effectively final.
        final boolean[] committed = {false};
        player.addListener(new Player.EventListener() {
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                System.out.println("state: playWhenReady=" + playWhenReady + " playbackState=" + playbackState);
            }

            public void onPlayerError(ExoPlaybackException error) {
                System.out.println("error: " + error.getMessage());
            }

            public void onPlayWhenReadyCommitted() {
                System.out.println("play when ready committed");
                committed[0] = true;
            }
        });
        player.prepare(new TrackRenderer() {
            protected MediaFormat[] getFormats() {
                // The duration is given in microseconds: 30,000,000 µs reports as 30,000 ms, just
                // as PlayerTest's 10,000,000 gives 10,000.
                return new MediaFormat[] {new MediaFormat(30_000_000)};
            }
        });
        PlayerTest.await(() -> player.getPlaybackState() == 4);
        player.setPlayWhenReady(true);
        player.seekTo(12_000);
        // Waits for both the commit and the position reaching the seek target before printing.
        PlayerTest.await(() -> committed[0] && player.getCurrentPosition() >= 12_000);
        System.out.println("position: " + player.getCurrentPosition() + " of " + player.getDuration() + " ms");
        player.release();
    }
}
