/*
 * Tests the start screen: its buttons, signing in to open the leaderboard and achievements,
 * signing out when the screen is destroyed, the settings screen's sounds check box, and the help
 * dialog. Sign-in is a static flag shared by the whole process, and Host.prepare clears it before
 * each test. Preferences written by one screen affect only start screens created afterwards.
 */
package com.dravavio.admin.sanamania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The toast text expected when leaderboard or achievements is tapped while signed out.
     */
    private static final String NOT_SIGNED_IN = "Et ole kirjautunut Google Play palveluun";

    @Before
    public void setUp() {
        Host.prepare();
    }

    @Test
    public void opensWithItsButtons() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        for (String label : new String[] {"Aloita", "Tulostaulu", "Saavutukset", "Asetukset", "Ohjeet"}) {
            // Ui.withText ignores case. isShown() is true only if the view and all its ancestors
            // are visible in an attached window.
            assertTrue(label, Ui.withText(activity, label).isShown());
        }
        assertTrue(activity.findViewById(R.id.login_button).isShown());
        // The leaderboard stays disabled until sign-in succeeds.
        assertFalse(activity.findViewById(R.id.leader_button).isEnabled());
    }

    @Test
    public void startOpensTheGameSilentlyWhileSoundsAreOff() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        View start = activity.findViewById(R.id.start_button);
        start.performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tap both starts MainActivity and runs an animation on the button. With sounds off by
        // default, the button sound is not started.
        assertNotNull(start.getAnimation());
        assertFalse(Ui.played(activity, "mp_button"));
    }

    @Test
    public void signInOpensLeaderboardAndAchievements() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.achivement_button).performClick();
        assertEquals(NOT_SIGNED_IN, ShadowToast.getTextOfLatestToast());
        // Signed out, the achievements tap only shows a toast and starts nothing for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity.findViewById(R.id.login_button).performClick();

        // After sign-in the login button is hidden and the leaderboard button is enabled.
        assertEquals(View.GONE, activity.findViewById(R.id.login_button).getVisibility());
        View leader = activity.findViewById(R.id.leader_button);
        assertTrue(leader.isEnabled());
        leader.performClick();
        IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, shown.requestCode);
        // The leaderboard intent carries its id in the "leaderboard" extra, as
        // getLeaderboardIntent builds it.
        assertEquals("YOUR_LEADERBOARD_ID", shown.intent.getStringExtra("leaderboard"));
        activity.findViewById(R.id.achivement_button).performClick();
        assertEquals(200, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void leavingSignsOut() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        controller.get().findViewById(R.id.login_button).performClick();

        // Destroying the screen clears the global flag and also disconnects the activity's client.
        // getApiClient() still returns that client afterwards.
        controller.destroy();

        assertFalse(Games.signedIn);
        assertFalse(controller.get().getApiClient().isConnected());
    }

    @Test
    public void soundsTickedInSettingsPlayOnTheNextStartScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Ui.withText(activity, "Asetukset").performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // Builds the settings screen from the intent that the Asetukset tap sent.
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        ListView list = screen.findViewById(android.R.id.list);
        // Row 0 is the sounds check box; clicking it turns sounds on, since the preference
        // defaults to false.
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("sounds", false));
        activity.findViewById(R.id.start_button).performClick();
        // The existing start screen read the preference when it was created, so it stays silent.
        assertFalse(Ui.played(activity, "mp_button"));
        StartActivity next = Robolectric.buildActivity(StartActivity.class).setup().get();
        next.findViewById(R.id.start_button).performClick();
        // A start screen created after the change reads sounds as on and plays the button sound.
        assertTrue(Ui.played(next, "mp_button"));
    }

    @Test
    public void helpShowsTheRulesFullScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        Ui.withText(activity, "Ohjeet").performClick();

        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The help dialog's window has the FLAG_FULLSCREEN bit set.
        assertTrue((help.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(Ui.withText(help.getWindow().getDecorView(), activity.getString(R.string.help_text)).isShown());
    }
}
