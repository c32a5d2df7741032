package com.dravavio.admin.sanamania;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Host gaps of Robolectric, filled before an activity starts: MediaPlayer.create needs to know
 * the sounds, and the AsyncTasks run on an executor that the caller runs with runAll().
 */
final class Host {

    static PausedExecutorService prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        return background;
    }
}
