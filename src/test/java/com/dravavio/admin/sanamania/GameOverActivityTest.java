/*
 * Tests the screen shown after a round, both the GameOverActivity of this package and the one in
 * the wordmania package, built from the same extras that results() supplies. Sign-in works through
 * Games.signedIn, a static flag shared by the whole test process. Clicking the start screen's
 * login button sets it, so results screens built after that click start signed in. Host.prepare
 * resets the flag before each test.
 */
package com.dravavio.admin.sanamania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    /** The extras that a round sends. */
    private static <T extends Activity> ActivityController<T> results(Class<T> type) {
        // These extras drive the assertions in theEnglishResultsScreen: a word count of "2", KALA
        // as the longest word, 7 points, and SUO at index 1 of the word list.
        Intent intent = new Intent()
                .putExtra("wordcnt", "2")
                .putExtra("longestword", "KALA")
                .putExtra("score", 7)
                .putExtra("words", new String[] {"KALA", "SUO"});
        // setup() runs create, start, resume and visible, so the screen's sign-in check on start
        // has already run when get() returns.
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void leaderboardAndAchievementsNeedSignIn() {
        GameOverActivity signedOut = results(GameOverActivity.class).get();
        // While signed out, the leaderboard button starts disabled. The achievements button stays
        // clickable and answers with a toast instead.
        assertFalse(signedOut.findViewById(R.id.leader_button).isEnabled());
        Ui.withText(signedOut, "Saavutukset").performClick();
        assertEquals("Et ole kirjautunut Google Play palveluun", ShadowToast.getTextOfLatestToast());

        // The sign-in lasts beyond this start screen because it lives in the static flag, so the
        // next results screen starts connected.
        Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.login_button).performClick();
        ActivityController<GameOverActivity> controller = results(GameOverActivity.class);
        GameOverActivity signedIn = controller.get();
        assertTrue(signedIn.findViewById(R.id.leader_button).isEnabled());
        signedIn.findViewById(R.id.leader_button).performClick();
        // Request code 100 belongs to the leaderboard intent and 200 to the achievements intent;
        // StartActivityTest expects the same codes.
        assertEquals(100, shadowOf(signedIn).getNextStartedActivityForResult().requestCode);
        Ui.withText(signedIn, "Saavutukset").performClick();
        assertEquals(200, shadowOf(signedIn).getNextStartedActivityForResult().requestCode);

        // Destroying the results screen clears the process-wide sign-in.
        controller.destroy();
        assertFalse(Games.signedIn);
    }

    @Test
    public void theEnglishResultsScreen() {
        com.dravavio.admin.wordmania.GameOverActivity screen =
                results(com.dravavio.admin.wordmania.GameOverActivity.class).get();

        // The wordmania screen formats the same extras with English labels. RoundTest checks the
        // Finnish labels.
        assertEquals("Word count: 2", Ui.text(screen, R.id.txtMsg));
        assertEquals("Longest word: KALA", Ui.text(screen, R.id.txtLongest));
        assertEquals("7 points", Ui.text(screen, R.id.txtScore));
        assertEquals("SUO", ((ListView) screen.findViewById(R.id.wordlist)).getAdapter().getItem(1));
        screen.findViewById(R.id.leader_button).performClick();
        assertEquals("Login to Google Play first", ShadowToast.getTextOfLatestToast());
        // Ui.withText ignores case, so this finds the new-game button whatever case the layout
        // uses.
        Ui.withText(screen, "Uusi peli").performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
