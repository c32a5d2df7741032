/*
 * Plays rounds of MainActivity under Robolectric. The tests cover the word-list load, dealing, the
 * countdown, building words from tiles, scoring, the timeout that opens the results screen, Play
 * Games unlocks, and sounds. Host.prepare routes AsyncTasks to a paused executor. Each test
 * therefore runs background.runAll() and then idles the main looper before the board is dealt or
 * the results intent is sent. Assertions read package-visible activity fields such as alphabets,
 * doubleTile, wordList, wordGameWords, score and usedWords. The tile ids come from btns by
 * reflection.
 */
package com.dravavio.admin.sanamania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

    /**
     * A fresh executor per test, returned by Host.prepare; it holds the activity's AsyncTasks
     * until runAll() is called.
     */
    private PausedExecutorService background;

    @Before
    public void setUp() {
        background = Host.prepare();
    }

    /** A game screen once the word list is read and the board dealt. */
    private MainActivity dealt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // runAll() runs the word-list read. The following idle() delivers its result on the main
        // thread, where the board is dealt.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<Button> tiles(MainActivity activity) {
        List<Button> tiles = new ArrayList<Button>();
        // btns holds the view ids of the tiles in board order.
        for (int id : ReflectionHelpers.<int[]>getField(activity, "btns")) {
            tiles.add((Button) activity.findViewById(id));
        }
        return tiles;
    }

    /** Taps, for each piece, an enabled tile showing it. */
    private static void tap(MainActivity activity, String... pieces) {
        for (String piece : pieces) {
            Button tile = null;
            for (Button candidate : tiles(activity)) {
                // The tile == null check keeps the first match. A tapped tile is disabled, so
                // tapping the same letter twice uses two different tiles.
                if (tile == null && candidate.isEnabled() && candidate.getText().toString().equals(piece)) {
                    tile = candidate;
                }
            }
            // Fails with the piece as the message when no enabled tile shows it.
            assertNotNull(piece, tile);
            tile.performClick();
        }
    }

    private static String[] letters(String word) {
        // Splits a word into one-character strings: "KALA" becomes {"K","A","L","A"}.
        return word.chars().mapToObj(c -> String.valueOf((char) c)).toArray(String[]::new);
    }

    private static String aWord(MainActivity activity) {
        // Takes the first board word longer than two letters; get() throws NoSuchElementException
        // if there is none.
        return activity.wordGameWords.stream().filter(word -> word.length() > 2).findFirst().get();
    }

    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void firstLaunchReadsTheListInTheBackgroundThenDeals() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Until the background read finishes, the tiles and the check button stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.check_button).getVisibility());

        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> cached = ((WordList) RuntimeEnvironment.getApplication()).getWordList();
        assertSame(activity.wordList, cached);
        assertTrue(cached.contains("KALA"));
        int doubles = 0;
        for (Button tile : tiles(activity)) {
            assertEquals(View.VISIBLE, tile.getVisibility());
            // Every tile shows one letter except the double tile, which shows two. The summed
            // extra length is therefore exactly 1.
            doubles += tile.getText().length() - 1;
        }
        assertEquals(1, doubles);
        assertTrue(Arrays.asList("AN", "AI", "IE", "UL", "EN", "EU", "LE", "EL", "AU", "US").contains(activity.doubleTile));
        assertTrue(activity.wordGameWords.size() >= 200);
        // The countdown starts at 60 and drops by one each second of looper time, so 10 seconds
        // leave 50.
        assertEquals("60", Ui.text(activity, R.id.txtTime));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50", Ui.text(activity, R.id.txtTime));
        assertTrue(activity.onCreateOptionsMenu(new PopupMenu(activity, null).getMenu()));
    }

    @Test
    public void leavingMidRoundStopsTheClockUntilTheGameIsBack() {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // While stopped the clock does not advance: two minutes pass and it still shows 50. After
        // restart it goes on from 50 and reaches 40 ten seconds later.
        game.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("50", Ui.text(game.get(), R.id.txtTime));
        game.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("40", Ui.text(game.get(), R.id.txtTime));
    }

    @Test
    public void tilesBuildTheWordAndClearTakesOffTheLastPiece() {
        MainActivity activity = dealt();
        // alphabets holds the single-letter tiles, so board[i] is the text of the i-th single
        // tile.
        String[] board = letters(activity.alphabets);

        tap(activity, board[0], board[1], activity.doubleTile);
        assertEquals(board[0] + board[1] + activity.doubleTile, Ui.text(activity, R.id.txtInput));
        // Each tap disables its tile, so three taps leave three tiles disabled.
        assertEquals(3, tiles(activity).stream().filter(tile -> !tile.isEnabled()).count());

        // Clear removes the whole last piece, here the two-letter tile, and enables that tile
        // again. That is why doubleTile can be tapped again at the end of the test.
        press(activity, R.id.clear_button);
        assertEquals(board[0] + board[1], Ui.text(activity, R.id.txtInput));
        tap(activity, board[2], board[3]);
        press(activity, R.id.clear_button);
        // Only board[3] came off, so board[3] is free once more for the final tap.
        assertEquals(board[0] + board[1] + board[2], Ui.text(activity, R.id.txtInput));
        tap(activity, board[3], activity.doubleTile);
    }

    @Test
    public void checkScoresANewWordOnce() {
        MainActivity activity = dealt();
        String word = aWord(activity);
        // A new word of n letters scores n(n-1)/2; for example, a four-letter word gives 4*3/2 =
        // 6.
        String points = String.valueOf(word.length() * (word.length() - 1) / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        tap(activity, letters(word));
        press(activity, R.id.check_button);
        assertEquals(points, Ui.text(activity, R.id.txtScore));
        assertEquals("+ " + points, ShadowToast.getTextOfLatestToast());
        // Ten seconds had left 50 on the clock, and the accepted word moves it to 56.
        assertEquals("56", Ui.text(activity, R.id.txtTime));
        assertEquals("", Ui.text(activity, R.id.txtInput));
        assertTrue(tiles(activity).stream().allMatch(View::isEnabled));
        // Sounds are off by default, so the correct-word player was never started.
        assertFalse(Ui.played(activity, "mp_correct"));

        tap(activity, letters(word));
        press(activity, R.id.check_button);
        assertEquals("Sana on jo käytetty!", ShadowToast.getTextOfLatestToast());
        // Checking a word already used only shows a toast; the score stays the same.
        assertEquals(points, Ui.text(activity, R.id.txtScore));

        String first = board(activity, 0);
        tap(activity, first);
        int toasts = ShadowToast.shownToastCount();
        press(activity, R.id.check_button);
        assertEquals(first, Ui.text(activity, R.id.txtInput));
        // A single letter is neither checked nor cleared: the input keeps it and no toast is
        // shown.
        assertEquals(toasts, ShadowToast.shownToastCount());

        int other = 1;
        // Walks along the board until the first letter plus another letter is not in the list, so
        // the next check must fail.
        while (activity.wordList.contains(first + board(activity, other))) {
            other++;
        }
        tap(activity, board(activity, other));
        press(activity, R.id.check_button);
        assertEquals("Väärä sana!", ShadowToast.getTextOfLatestToast());
        // No one is signed in, so no achievement is unlocked.
        assertTrue(Games.Achievements.unlocked.isEmpty());
    }

    private static String board(MainActivity activity, int at) {
        return activity.alphabets.substring(at, at + 1);
    }

    @Test
    public void theDoubleTileDoublesTheScore() {
        MainActivity activity = dealt();
        String word = null;
        // Looks for a list word that contains the double pair and whose other letters can all come
        // from the 15 single tiles. If the deal has no such word, newGame() deals again.
        while (word == null) {
            String pair = activity.doubleTile;
            String singles = activity.alphabets.substring(0, 15);
            word = activity.wordList.stream()
                    .filter(w -> w != null && w.contains(pair) && fits(activity, w.replaceFirst(pair, ""), singles))
                    .findFirst().orElse(null);
            if (word == null) {
                activity.newGame();
            }
        }
        // The word is tapped in three parts: the letters before the pair, the double tile, then
        // the letters after the pair.
        int at = word.indexOf(activity.doubleTile);

        tap(activity, letters(word.substring(0, at)));
        tap(activity, activity.doubleTile);
        tap(activity, letters(word.substring(at + 2)));
        press(activity, R.id.check_button);

        // A word that uses the double tile scores n(n-1), twice the usual amount. A five-letter
        // word gives 5*4 = 20 instead of 10; the pair counts as two of the n letters.
        assertEquals(String.valueOf(word.length() * (word.length() - 1)), Ui.text(activity, R.id.txtScore));
    }

    private static boolean fits(MainActivity activity, String word, String letters) {
        for (char c : word.toCharArray()) {
            int at = letters.indexOf(c);
            if (at < 0) {
                return false;
            }
            // Each used letter is removed from the pool, so repeated letters need as many copies.
            // "AA" fits "ABA" but not "AB".
            letters = activity.removeCharAt(letters, at);
        }
        return true;
    }

    @Test
    public void timeOutListsTheBoardsWordsOnTheResultsScreen() {
        MainActivity activity = dealt();
        // A copy of the single-tile words, taken while the round is still running.
        List<String> singleWords = new ArrayList<String>(activity.wordGameWords);

        // The full 60 seconds run out with nothing checked. The input then shows the game-over
        // text and every control is disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Peli loppui", Ui.text(activity, R.id.txtInput));
        assertFalse(activity.findViewById(R.id.check_button).isEnabled());
        assertFalse(activity.findViewById(R.id.clear_button).isEnabled());
        assertFalse(activity.findViewById(R.id.btn1).isEnabled());
        // The results intent is started only after this background work runs and the main looper
        // delivers its result.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        Intent results = shadowOf(activity).getNextStartedActivity();
        String[] words = results.getStringArrayExtra("words");
        assertTrue(Arrays.asList(words).containsAll(singleWords));
        String longest = "";
        for (String word : words) {
            // Every listed word either comes from the single tiles or uses the double pair. The
            // first of several equally long words counts as the longest.
            assertTrue(singleWords.contains(word) || word.contains(activity.doubleTile));
            longest = word.length() > longest.length() ? word : longest;
        }
        GameOverActivity screen = Robolectric.buildActivity(GameOverActivity.class, results).setup().get();
        assertEquals("Sanojen lkm: " + words.length, Ui.text(screen, R.id.txtMsg));
        assertEquals("Pisin sana: " + longest, Ui.text(screen, R.id.txtLongest));
        assertEquals("0 pistettä", Ui.text(screen, R.id.txtScore));
        assertEquals(words.length, ((ListView) screen.findViewById(R.id.wordlist)).getAdapter().getCount());
        // Nothing was scored, so no score was submitted.
        assertTrue(Games.Leaderboards.scores.isEmpty());

        Ui.withText(screen, "Uusi peli").performClick();
        MainActivity next = Robolectric.buildActivity(MainActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // A new game reuses the list cached in the application. No background task is queued, the
        // tiles are visible at once, and both screens share the same list object.
        assertEquals(0, background.runAll());
        assertEquals(View.VISIBLE, next.findViewById(R.id.btn1).getVisibility());
        assertSame(activity.wordList, next.wordList);
    }

    @Test
    public void aSignedInRoundUnlocksAchievementsAndSubmitsTheScore() {
        // Signing in on the start screen sets the process-wide flag, which the MainActivity built
        // in dealt() sees when it starts.
        Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.login_button).performClick();
        MainActivity activity = dealt();
        boolean longWord = false;
        for (String word : new ArrayList<String>(activity.wordGameWords)) {
            if (word.length() > 1) { // the game ignores a single letter
                tap(activity, letters(word));
                press(activity, R.id.check_button);
                // Records whether any checked word has eight or more letters.
                longWord |= word.length() >= 8;
            }
        }
        int score = activity.score;
        int words = activity.usedWords.size();

        // A day of looper time ends the round and runs everything it posts, including the score
        // submission and achievement unlocks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));

        // Host.prepare cleared the scores, so the best stored score equals this round's score.
        assertEquals(Long.valueOf(score), Games.Leaderboards.scores.get("YOUR_LEADERBOARD_ID"));
        assertEquals(longWord, Games.Achievements.unlocked.contains("YOUR_ACHIEVEMENT_ID_LONG_WORD"));
        for (int tier : new int[] {200, 500, 1000, 2000}) {
            // Each tier must be unlocked exactly when the score or the used-word count reaches it,
            // and not before.
            assertEquals(score >= tier, Games.Achievements.unlocked.contains("YOUR_ACHIEVEMENT_ID_SCORE_" + tier));
        }
        for (int count : new int[] {20, 30, 50}) {
            assertEquals(words >= count, Games.Achievements.unlocked.contains("YOUR_ACHIEVEMENT_ID_WORDS_" + count));
        }
    }

    @Test
    public void soundsPlayWhenTheyAreOn() {
        // commit() writes the preference before dealt() creates the activity, which reads it when
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("sounds", true).commit();
        MainActivity activity = dealt();

        tap(activity, letters(aWord(activity)));
        press(activity, R.id.check_button);
        assertTrue(Ui.played(activity, "mp_correct"));
        assertFalse(Ui.played(activity, "mp_fail"));
        // aWord returns the same word again, so this second check is a repeat and plays the fail
        // sound.
        tap(activity, letters(aWord(activity)));
        press(activity, R.id.check_button);
        assertTrue(Ui.played(activity, "mp_fail"));
        // Two minutes end the round, which starts the game-over sound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(Ui.played(activity, "mp_gameover"));
    }
}
