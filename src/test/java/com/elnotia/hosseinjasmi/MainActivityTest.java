/*
 * Drives MainActivity through Robolectric as a user would and checks what the screen and the
 * shadow player show afterwards. Each test gets a fresh activity from Launcher.start, which gives
 * every song URL a stream of 180000 + 1000 × index ms and keeps the newest MediaPlayer in
 * Launcher.player, so every player assertion reads whichever player the activity created last.
 * Time passes only through Launcher.waitFor, which idles the main looper and also sleeps so the
 * background seek-bar thread gets a reading.
 */
package com.elnotia.hosseinjasmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private SeekBar sb;

    @Before
    public void start() {
        activity = Launcher.start();
        sb = activity.findViewById(R.id.seekBar);
    }

    private void tap(int position) {
        Launcher.tap(activity, position);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return Launcher.text(activity, id);
    }

    // The song that the player holds, its state, the title and the total time on the screen.
    private void assertPlaying(int song, State state) {
        // Comparing data sources shows which song was actually loaded, beyond the title the screen
        // displays.
        assertEquals(DataSource.toDataSource(activity.songs_urls[song]), shadowOf(Launcher.player).getDataSource());
        assertEquals(state, shadowOf(Launcher.player).getState());
        assertEquals(activity.songs_name[song], text(R.id.name));
        // Song 3 lasts 183000 ms, so this expects "3:03".
        assertEquals(activity.milliSecondsToTimer(Launcher.length(song)), text(R.id.textViewDuration));
    }

    private int playIcon() {
        return Launcher.playIcon(activity);
    }

    // A button pressed before any tap plays its song, shows the pause icon and starts the seek-bar thread.
    private void assertFirstPlayStartsTheUpdates(int button, int song) throws InterruptedException {
        click(button);
        assertPlaying(song, State.STARTED);
        assertEquals(android.R.drawable.ic_media_pause, playIcon());
        // waitFor idles 2000 ms of playback before the seek-bar thread's reading, so the clock
        // should read "0:02".
        Launcher.waitFor(2000);
        assertEquals("0:02", text(R.id.textViewCurrentTime));
    }

    @Test
    public void startListsTheSongsAndRequestsAnInterstitial() {
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(88, lv.getCount());
        // A child count above zero means the rows were laid out, not just handed to the adapter.
        assertTrue(lv.getChildCount() > 0);
        for (int i = 0; i < 88; i++) {
            assertEquals(activity.songs_name[i], lv.getItemAtPosition(i));
        }
        // Renders row 2 on its own to check that the row layout's text view holds that song's
        // name.
        assertEquals("\u0632\u0641\u0629 \u0627\u0644\u0648\u0631\u062f", ((TextView) lv.getAdapter().getView(2, null, lv).findViewById(R.id.tx)).getText().toString());
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void tapPlaysThatSong() {
        tap(3);
        assertPlaying(3, State.STARTED);
        assertEquals("3:03", text(R.id.textViewDuration));
        assertEquals(183000, sb.getMax());
        assertEquals(android.R.drawable.ic_media_pause, playIcon());
    }

    @Test
    public void nextPlaysTheNextSong() throws InterruptedException {
        // With no song tapped yet, next expects song 1, so the current position starts at 0.
        assertFirstPlayStartsTheUpdates(R.id.imageButton_next, 1);
        tap(3);
        click(R.id.imageButton_next);
        assertPlaying(4, State.STARTED);
        assertEquals(184000, sb.getMax());
    }

    @Test
    public void prevPlaysThePreviousSong() throws InterruptedException {
        // Previous from the start wraps to the last of the 88 songs, index 87.
        assertFirstPlayStartsTheUpdates(R.id.imageButton_prev, 87);
        tap(3);
        click(R.id.imageButton_prev);
        assertPlaying(2, State.STARTED);
    }

    @Test
    public void nextAndPrevWrapAround() {
        tap(87);
        click(R.id.imageButton_next);
        assertPlaying(0, State.STARTED);
        click(R.id.imageButton_prev);
        assertPlaying(87, State.STARTED);
    }

    @Test
    public void playPausesAndResumes() {
        tap(3);
        click(R.id.imageButton_play);
        assertPlaying(3, State.PAUSED);
        assertEquals(android.R.drawable.ic_media_play, playIcon());
        click(R.id.imageButton_play);
        assertPlaying(3, State.STARTED);
        assertEquals(android.R.drawable.ic_media_pause, playIcon());
    }

    @Test
    public void playBeforeAnyTapPlaysTheFirstSong() throws InterruptedException {
        assertFirstPlayStartsTheUpdates(R.id.imageButton_play, 0);
    }

    @Test
    public void lettingGoOfTheSeekBarMovesPlayback() {
        tap(3);
        Launcher.seek(activity, 60000);
        // The seek is applied through work posted to the main looper, so it has to run before the
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, Launcher.player.getCurrentPosition());
    }

    @Test
    public void elapsedTimeFollowsPlayback() throws InterruptedException {
        tap(3);
        // After this the looper has run 5000 ms, then 1000 more, so playback sits at 6000 ms; the
        // next 2000 ms bring it to 8000, hence "0:08".
        Launcher.waitFor(5000);
        assertEquals("0:05", text(R.id.textViewCurrentTime));
        assertTrue(sb.getProgress() >= 5000);
        Launcher.waitFor(2000);
        assertEquals("0:08", text(R.id.textViewCurrentTime));
        // Runs past the end of song 3's 183000 ms; the next song's clock should then count again
        // from zero.
        Launcher.waitFor(Launcher.length(3));
        click(R.id.imageButton_next);
        Launcher.waitFor(5000);
        assertEquals("0:05", text(R.id.textViewCurrentTime));
    }

    @Test
    public void timerReadsMinutesAndSecondsThenHours() {
        assertEquals("0:05", activity.milliSecondsToTimer(5000));
        // Seconds are truncated, so 3599999 ms is 59 min 59 s rather than an hour.
        assertEquals("59:59", activity.milliSecondsToTimer(3599999));
        // 3605000 ms is 1 h 0 min 5 s; the minutes carry no leading zero once hours appear.
        assertEquals("1:0:05", activity.milliSecondsToTimer(3605000));
    }

    @Test
    public void backStopsPlaybackAndCloses() {
        tap(3);
        activity.onBackPressed();
        assertEquals(State.STOPPED, shadowOf(Launcher.player).getState());
        assertTrue(activity.isFinishing());
    }

    // As when the screen is turned: the player, the seek-bar thread and the timer end with the screen.
    @Test
    public void closingTheScreenReleasesThePlayerAndStopsTheUpdates() throws InterruptedException {
        tap(3);
        // Walks the lifecycle down to destroy, the same path a screen turn takes.
        Launcher.controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(Launcher.player).getState());
        // Waits up to two seconds for the seek-bar thread to notice and end.
        activity.updateSeekBar.join(2000);
        assertFalse(activity.updateSeekBar.isAlive());
        Launcher.waitFor(2000);
        // A zero next-task time means nothing is left scheduled on the main looper, so the timer
        // stopped too.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void interstitialIsShownWhenASongStartsAndRequestedAgain() {
        // This first show resets loaded to false; for the check below to pass, the activity's own
        // listener must request a new ad on close.
        activity.mInterstitialAd.show();
        assertTrue(activity.mInterstitialAd.isLoaded());
        int[] shown = {0};
        activity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
            }
        });
        tap(3);
        click(R.id.imageButton_next);
        click(R.id.imageButton_prev);
        click(R.id.imageButton_play);
        // The counting listener replaces the activity's, and each show closes at once, so the four
        // song starts give exactly four closes, and the ad is still expected loaded afterwards.
        assertEquals(4, shown[0]);
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void aStreamThatCannotBeOpenedLeavesTheScreenWorking() {
        // Opening song 5 now throws, as an unreachable server would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity.songs_urls[5]), new IOException("unreachable"));
        tap(5);
        assertEquals(activity.songs_name[5], text(R.id.name));
        // Previous lands on song 4, so the failed song still became the current position.
        click(R.id.imageButton_prev);
        assertPlaying(4, State.STARTED);
    }
}
