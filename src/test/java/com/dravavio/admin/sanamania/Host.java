package com.dravavio.admin.sanamania;

import com.google.android.gms.games.Games;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Host gaps of Robolectric, filled before an activity starts: MediaPlayer.create needs to know
 * the sounds, and the AsyncTasks run on an executor that the caller runs with runAll().
 * It also signs the Play Games stand-in out.
 */
final class Host {

    static PausedExecutorService prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The Play Games stand-in keeps its memory for the whole test run: each test starts signed out.
        Games.signedIn = false;
        Games.Leaderboards.scores.clear();
        Games.Achievements.unlocked.clear();
        return background;
    }
}
