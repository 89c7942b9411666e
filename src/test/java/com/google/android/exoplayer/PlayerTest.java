/*
 * Robolectric tests of the Player's listener events, errors, messages and release. Recorder turns
 * each event into one string. renderer builds a TrackRenderer that reports one format with the
 * given duration, or throws "no source" when the duration is negative. Listener callbacks arrive
 * through the main looper, so await and the tests idle it before they check what was heard.
 */
package com.google.android.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** Records what a listener hears, one line an event. */
    static class Recorder implements Player.EventListener {
        final List<String> heard = new ArrayList<>();

        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            heard.add("state " + playWhenReady + " " + playbackState);
        }

        public void onPlayerError(ExoPlaybackException error) {
            heard.add("error " + error.getMessage());
        }

        public void onPlayWhenReadyCommitted() {
            heard.add("committed");
        }
    }

    static TrackRenderer renderer(final long durationUs) {
        return new TrackRenderer() {
            protected MediaFormat[] getFormats() throws ExoPlaybackException {
                if (durationUs < 0) {
                    throw new ExoPlaybackException("no source");
                }
                return new MediaFormat[] {new MediaFormat(durationUs)};
            }
        };
    }

    /** Runs the main looper until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s, failing with "timed out".
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Sleeps so the player's work can advance before the looper is drained again.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listenersHearPreparePlayAndOneCommitAfterAllAcknowledgements() throws Exception {
        Player player = Player.Factory.create(1, 1000, 5000);
        final Recorder recorder = new Recorder();
        player.addListener(recorder);
        // The same recorder is added twice, yet the expected list holds each event once, so it
        // must not be told twice.
        player.addListener(recorder);

        player.prepare(renderer(10_000_000));
        await(() -> player.getPlaybackState() == 4);
        assertEquals(10_000, player.getDuration());

        player.setPlayWhenReady(true);
        // Four calls but only three state events are expected: the repeated true produces none.
        player.setPlayWhenReady(true);
        player.setPlayWhenReady(false);
        player.setPlayWhenReady(true);
        await(() -> recorder.heard.contains("committed"));
        // Waits a little longer so that a late second "committed" would show up in the exact
        // comparison.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = new ArrayList<>();
        expected.add("state false 2");
        expected.add("state false 4");
        expected.add("state true 4");
        expected.add("state false 4");
        expected.add("state true 4");
        expected.add("committed");
        assertEquals(expected, recorder.heard);

        player.seekTo(4_000);
        await(() -> player.getCurrentPosition() >= 4_000);
        // The position never passes the 10,000 ms duration.
        assertTrue(player.getCurrentPosition() <= 10_000);
        player.release();
    }

    @Test
    public void errorsReachTheListenersAndMessagesReachTheirTarget() throws Exception {
        Player player = Player.Factory.create(1, 1000, 5000);
        final Recorder recorder = new Recorder();
        player.addListener(recorder);
        player.prepare(renderer(-1));
        await(() -> recorder.heard.contains("error no source"));

        final List<Object> delivered = new ArrayList<>();
        player.sendMessage((type, message) -> delivered.add(type + ":" + message), 7, "volume");
        player.sendMessage((type, message) -> {
            throw new ExoPlaybackException("bad message " + type);
        }, 8, null);
        // The throwing target's exception reaches the listeners as an error, while the first
        // message is delivered exactly once as "7:volume".
        await(() -> recorder.heard.contains("error bad message 8"));
        assertEquals(1, delivered.size());
        assertEquals("7:volume", delivered.get(0));
        assertEquals(1, player.getPlaybackState());
        player.release();
    }

    @Test
    public void releaseDropsQueuedMessages() throws Exception {
        Player player = Player.Factory.create(2, 1000, 5000);
        Recorder recorder = new Recorder();
        player.addListener(recorder);
        player.prepare(renderer(1_000_000), renderer(2_000_000));
        // Gives both renderers time to post events, so the empty list shows that release drops
        // what is still queued.
        Thread.sleep(100);
        player.release();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), recorder.heard);
    }
}
