package com.elnotia.hosseinjasmi;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// The start: Robolectric hosts MainActivity as Android would. Its ShadowMediaPlayer stands in for the
// device's player, and the streams registered here for the song servers. The user's touches come in
// -Dactions, e.g. -Dactions="tap 3,next,prev,play,seek 60000,wait 5000,rotate,back"; the screen is printed after each.
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    static MediaPlayer player;
    static ActivityController<MainActivity> controller;

    // Every song streams for 3:00 plus a second per place in the list.
    static int length(int song) {
        // Song 3 gives 183000 ms, shown as 3:03.
        return 180000 + 1000 * song;
    }

    // A new player has an empty source, as on a device.
    static MainActivity start() {
        // Registered before any player exists, because the listener below gives each new player
        // this source and the shadow refuses a source it has no media info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("none"), new ShadowMediaPlayer.MediaInfo(0, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            shadow.doSetDataSource(DataSource.toDataSource("none"));
            // Always the newest player, so after a rotate it is the recreated activity's one.
            player = created;
        });
        // buildActivity does not run onCreate yet, so the song list can be read and every stream
        // registered before the activity opens one.
        controller = Robolectric.buildActivity(MainActivity.class);
        String[] urls = controller.get().songs_urls;
        for (int i = 0; i < urls.length; i++) {
            // A preparation delay of zero makes a prepare on these sources complete at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(urls[i]), new ShadowMediaPlayer.MediaInfo(length(i), 0));
        }
        return controller.setup().get();
    }

    // Lets playback time pass, gives the seek-bar thread (every 500 ms of real time) a reading, then one tick of the timer.
    static void waitFor(long milliseconds) throws InterruptedException {
        ShadowLooper.idleMainLooper(milliseconds, TimeUnit.MILLISECONDS);
        // Real time, because that thread does not run on the looper's clock.
        Thread.sleep(1000);
        // This idle moves the clock a second too, so each call advances playback by milliseconds +
        // 1000.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    }

    static void tap(MainActivity activity, int position) {
        shadowOf((ListView) activity.findViewById(R.id.lv)).performItemClick(position);
    }

    // Touches the seek bar, drags it to the position and lets go.
    static void seek(MainActivity activity, int position) {
        SeekBar sb = activity.findViewById(R.id.seekBar);
        shadowOf(sb).getOnSeekBarChangeListener().onStartTrackingTouch(sb);
        // setProgress from code reports fromUser false, so only the start and stop calls stand for
        // the user's touch.
        sb.setProgress(position);
        shadowOf(sb).getOnSeekBarChangeListener().onStopTrackingTouch(sb);
    }

    @Test
    public void run() throws InterruptedException {
        MainActivity activity = start();
        ListView lv = activity.findViewById(R.id.lv);
        for (int i = 0; i < lv.getCount(); i++) {
            System.out.println(i + ". " + lv.getItemAtPosition(i));
        }
        show(activity);
        for (String action : System.getProperty("actions", "").split(",")) {
            String[] words = action.trim().split(" ");
            // An empty property or an unknown word is skipped unprinted. A missing or non-numeric
            // number fails the run.
            switch (words[0]) {
                case "tap": tap(activity, Integer.parseInt(words[1])); break;
                case "next": activity.findViewById(R.id.imageButton_next).performClick(); break;
                case "prev": activity.findViewById(R.id.imageButton_prev).performClick(); break;
                case "play": activity.findViewById(R.id.imageButton_play).performClick(); break;
                case "seek": seek(activity, Integer.parseInt(words[1])); break;
                case "wait": waitFor(Long.parseLong(words[1])); break;
                case "back": activity.onBackPressed(); break;
                case "rotate":
                    // Kept because a player created by the new activity overwrites player.
                    MediaPlayer before = player;
                    activity = controller.recreate().get();
                    System.out.println("the player from before the turn: " + shadowOf(before).getState());
                    break;
                default: continue;
            }
            System.out.println("> " + action.trim());
            show(activity);
        }
    }

    private static void show(MainActivity activity) {
        SeekBar sb = activity.findViewById(R.id.seekBar);
        System.out.println("[" + text(activity, R.id.name) + "] " + text(activity, R.id.textViewCurrentTime) + " / "
                + text(activity, R.id.textViewDuration) + "  seek bar " + sb.getProgress() + "/" + sb.getMax()
                + "  button: " + (playIcon(activity) == android.R.drawable.ic_media_pause ? "pause" : "play")
                + (activity.isFinishing() ? "  (closed)" : ""));
    }

    static int playIcon(MainActivity activity) {
        // The resource id the button's background was loaded from. show reads anything but the
        // pause icon as play.
        return shadowOf(activity.findViewById(R.id.imageButton_play).getBackground()).getCreatedFromResId();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
