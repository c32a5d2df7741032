/*
 * Runs one timed round of a Finnish word game on a board of 16 letter buttons. onCreate gets the
 * word list, either from the application object or from the wordlist asset through ReadFile, and
 * then newGame deals letters until the board allows at least 200 words. One button of the board
 * holds a two-letter tile. Pressed buttons append their text to the input and disable themselves,
 * and the check button scores an unused listed word and adds six seconds to the clock. When the
 * timer ends, FindWords recomputes every findable word in the background and GameOverFinal passes
 * the results to GameOverActivity.
 */
package com.dravavio.admin.sanamania;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@SuppressLint("DefaultLocale")
public class MainActivity extends BaseGameActivity {

	/**
	 * Words accepted this round; a word scores only once.
	 */
	public List<String> usedWords;
	/**
	 * Words the board allows. findAllWords refills this list while dealing, and FindWords refills
	 * it again at game end.
	 */
	public List<String> wordGameWords;
	public TextView wordText;
	public TextView scoreText;
	public TextView timeText;
	public TextView progressText;
	protected Button checkButton;
	protected ImageButton clearButton;
	public Animation animAlpha;
	public int score;
	/**
	 * A round lasts 60 s, and the display ticks once per second.
	 */
	private final long startTime = 60 * 1000;
	private final long interval = 1 * 1000;
	private CountDownTimer gameTimer;
	/**
	 * Set by onPause only when a timer exists, so onResume rebuilds the timer only after such a
	 * pause.
	 */
	private boolean timerPaused;
	public List<String> wordList;
	public String doubleTile;
	/**
	 * Index in the input where the tile's text starts; clearLetter uses it to remove both
	 * characters together.
	 */
	public int dblPlace;
	private boolean doubleLetter;
	private List<String> doubles;
	/**
	 * Board letters in upper case: 15 single letters followed by the two letters of the tile, 17
	 * characters in all.
	 */
	public String alphabets;
	/**
	 * The 16 board buttons; every loop over the board walks this array.
	 */
	private int[] btns = new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
			R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10,
			R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn15,
			R.id.btn16 };

	private boolean soundsEnabled;
	private MediaPlayer mp_correct;
	private MediaPlayer mp_fail;
	private MediaPlayer mp_gameover;
	private MediaPlayer mp_button;
	private Toast usedToast;
	private Toast correctToast;
	private Toast failToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		checkButton = (Button) findViewById(R.id.check_button);
		checkButton.setOnClickListener(checkButtonHandler);
		clearButton = (ImageButton) findViewById(R.id.clear_button);
		usedWords = new ArrayList<String>();
		wordGameWords = new ArrayList<String>();
		wordText = (TextView) findViewById(R.id.txtInput);
		scoreText = (TextView) findViewById(R.id.txtScore);
		timeText = (TextView) findViewById(R.id.txtTime);
		mp_correct = MediaPlayer.create(getApplicationContext(), R.raw.ding);
		mp_fail = MediaPlayer.create(getApplicationContext(), R.raw.fail);
		mp_gameover = MediaPlayer.create(getApplicationContext(),
				R.raw.gameover);
		mp_button = MediaPlayer
				.create(getApplicationContext(), R.raw.mainbutton);

		// The three toasts are built once and reused, each with the text view of its default
		// layout enlarged to size 30.
		correctToast = Toast.makeText(getApplicationContext(), "",
				Toast.LENGTH_SHORT);
		correctToast.setGravity(
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		LinearLayout toastLayout = (LinearLayout) correctToast.getView();
		TextView toastTV = (TextView) toastLayout.getChildAt(0);
		toastTV.setTextSize(30);
		
		failToast = Toast.makeText(getApplicationContext(),
				getString(R.string.wrong_toast), Toast.LENGTH_SHORT);
		failToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		LinearLayout toastLayout2 = (LinearLayout) failToast.getView();
		TextView toastTV2 = (TextView) toastLayout2.getChildAt(0);
		toastTV2.setTextSize(30);
		
		usedToast = Toast.makeText(getApplicationContext(),
				getString(R.string.used_toast), Toast.LENGTH_SHORT);
		usedToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		LinearLayout toastLayout3 = (LinearLayout) usedToast.getView();
		TextView toastTV3 = (TextView) toastLayout3.getChildAt(0);
		toastTV3.setTextSize(30);
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getBaseContext());
		// Sounds stay off unless the "sounds" preference is true.
		soundsEnabled = prefs.getBoolean("sounds", false);

		animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
		// The letter buttons stay hidden until a word list exists.
		SetButtonVisibility(View.GONE);
		// The word list lives in the application object, so a later MainActivity skips reading the
		// asset; on first run ReadFile loads it and then starts the game.
		wordList = ((WordList) getApplication()).getWordList();
		if (wordList == null) {
			ReadFile rfile = new ReadFile();
			rfile.execute("");
		} else {
			checkButton.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
			SetButtonVisibility(View.VISIBLE);
			newGame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The round's clock stops while the screen is away.
		if (gameTimer != null) {
			gameTimer.cancel();
			timerPaused = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The clock goes on from the seconds shown. A round that has ended stays at 0.
		if (timerPaused) {
			timerPaused = false;
			// Example: a pause while "37" is shown restarts the clock as a 37 000 ms timer.
			long l = Integer.parseInt(timeText.getText().toString()) * 1000;
			if (l > 0) {
				gameTimer = new CountDownTimer(l, interval) {

					@Override
					public void onTick(long millisUntilFinished) {
						int cntSecs = (int) TimeUnit.MILLISECONDS
								.toSeconds(millisUntilFinished);
						timeText.setText(cntSecs + "");
					}

					@Override
					public void onFinish() {
						timeText.setText("0");
						GameOver();
					}
				};
				gameTimer.start();
			}
		}
	}

	public void onDestroy() {
		super.onDestroy();
		if (gameTimer != null) {
			gameTimer.cancel();
		}
		mp_correct.release();
		mp_fail.release();
		mp_gameover.release();
		mp_button.release();
		if (getApiClient() != null && getApiClient().isConnected()) {
			Games.signOut(getApiClient());
			getApiClient().disconnect();
		}
		// Closes this activity together with those below it in the task that share its affinity.
		finishAffinity();
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	OnClickListener charButtonHandler = new OnClickListener() {
		@Override
		public void onClick(View v) {

			v.startAnimation(animAlpha);
			Button b = (Button) v;
			String s = b.getText().toString();
			// Only the tile has text longer than one character. dblPlace takes the input length
			// before the append, so the tile occupies dblPlace and dblPlace+1. Example: input "KA"
			// followed by tile "AN" gives dblPlace 2.
			if (s.length() > 1) {
				doubleLetter = true;
				dblPlace = wordText.length();
			}
			wordText.append(s);
			// A pressed button stays disabled until clearLetter or a check re-enables it, so each
			// board button is used at most once per word.
			b.setEnabled(false);
		}
	};

	public void newGame() {

		alphabets = "";
		doubleLetter = false;
		dblPlace = 0;

		// Deal new letters until the board allows at least 200 words
		do {
			alphabets = "";
			// getRandomChar counts the letters already in alphabets, so it limits copies only
			// within the deal being built.
			for (int i = 0; i < btns.length; i++) {
				Button mButton = (Button) findViewById(btns[i]);
				String s = getRandomChar() + "";
				mButton.setText(s.toUpperCase());
				alphabets += s.toUpperCase();
				mButton.setOnClickListener(charButtonHandler);
				mButton.setBackgroundResource(R.drawable.alphabutton);
			}
			Random rand = new Random();

			// One random button becomes the tile. indexOf removes the first copy of that button's
			// letter, which leaves the same set of letters as removing the button's own copy.
			int num = rand.nextInt(btns.length);
			Button mButton = (Button) findViewById(btns[num]);
			String removeLetter = mButton.getText().toString();

			int idx = alphabets.indexOf(removeLetter);
			alphabets = alphabets.substring(0, idx)
					+ alphabets.substring(idx + 1);
			// The 200-word test counts only words made from the 15 single letters; the tile is not
			// part of this search.
			findAllWords(alphabets);
			doubleTile = getDoubleAlphabet();
			mButton.setText(doubleTile);
			mButton.setBackgroundResource(R.drawable.doublebutton);
			
			alphabets +=  doubleTile;
		} while (wordGameWords.size() < 200);

		wordText.setText("");
		usedWords.clear();
		score = 0;
		scoreText.setText("" + score);

		gameTimer = new CountDownTimer(startTime, interval) {

			@Override
			public void onTick(long millisUntilFinished) {
				int cntSecs = (int) TimeUnit.MILLISECONDS
						.toSeconds(millisUntilFinished);
				timeText.setText(cntSecs + "");
			}

			@Override
			public void onFinish() {
				timeText.setText("0");
				GameOver();
			}
		};
		gameTimer.start();
		timeText.setText(String.valueOf(startTime));
	}

	public void clearLetter(View v) {
		String txtInput = wordText.getText().toString();
		String letter;
		if (txtInput.length() > 0) {
			// The last two characters are removed together only when they are the tile, located
			// through dblPlace. Example: input "KAN" with tile "AN" at 1: 3 - 2 == 1, so "AN" goes
			// and "K" stays.
			if (txtInput.length() - 2 == dblPlace && doubleLetter) {
				letter = txtInput.substring(txtInput.length() - 2,
						txtInput.length());
				txtInput = txtInput.substring(0, txtInput.length() - 2);
				doubleLetter = false;
			} else {
				letter = txtInput.substring(txtInput.length() - 1,
						txtInput.length());
				txtInput = txtInput.substring(0, txtInput.length() - 1);
			}
			wordText.setText(txtInput);

			// Re-enables the first disabled button whose text equals the removed text, ignoring
			// case. Duplicate letters carry the same text, so either copy may be the one
			// re-enabled.
			for (int i = 0; i < btns.length; i++) {
				Button mButton = (Button) findViewById(btns[i]);
				String l = mButton.getText().toString();
				if (!mButton.isEnabled() && letter.equalsIgnoreCase(l)) {
					mButton.setEnabled(true);
					break;
				}
			}
		}
	}

	private void GameOver() {
		FindWords findWords = new FindWords();
		// FindWords opens GameOverActivity once its search ends, while the score goes to the
		// leaderboard right away; submitScore ignores its level argument.
		findWords.execute("");
		if (soundsEnabled) {
			mp_gameover.start();
		}
		submitScore(0, score);
	}

	private void GameOverFinal() {
		String noOfWords = wordGameWords.size() + "";
		String longestWord = GetLongestWord();
		Intent intent = new Intent(this, GameOverActivity.class);
		intent.putExtra("wordcnt", noOfWords);
		intent.putExtra("longestword", longestWord);
		intent.putExtra("score", score);
		intent.putExtra("words",
				wordGameWords.toArray(new String[wordGameWords.size()]));
		startActivity(intent);
	}

	private String GetLongestWord() {
		String longestWord = "";
		// Strictly greater keeps the first of several equally long words; an empty list returns an
		// empty result.
		for (int i = 0; i < wordGameWords.size(); i++) {
			if (wordGameWords.get(i).length() > longestWord.length())
				longestWord = wordGameWords.get(i);
		}
		return longestWord;
	}

	View.OnClickListener checkButtonHandler = new OnClickListener() {

		@Override
		public void onClick(View v) {

			String checkWord = wordText.getText().toString();

			// Inputs of one character or none are ignored and left in the input.
			if (checkWord.length() > 1) {

				if (wordList.contains(checkWord)) {

					if (!usedWords.contains(checkWord)) {
						usedWords.add(checkWord);
						int wordScore = getWordScore(checkWord);
						// doubleLetter is true only if the tile was pressed into this word, and it
						// doubles the word's score. Example: "KANA" containing the tile scores 6 ×
						// 2 = 12.
						if (doubleLetter) {
							wordScore = wordScore * 2;
						}
						score += wordScore;
						
						scoreText.setText("" + score);
						if (soundsEnabled) {
							mp_correct.start();
						}
						correctToast.setText("+ " + wordScore);
						correctToast.show();
						// The running timer is replaced by one started from the shown seconds plus
						// 6. Example: "42" becomes a 48 000 ms timer.
						gameTimer.cancel();
						int newTime = Integer
								.parseInt(timeText.getText().toString()) + 6;
						long l = newTime * 1000;
						timeText.setText(String.valueOf(newTime));
						gameTimer = new CountDownTimer(l, interval) {

							@Override
							public void onTick(long millisUntilFinished) {
								int cntSecs = (int) TimeUnit.MILLISECONDS
										.toSeconds(millisUntilFinished);
								timeText.setText(cntSecs + "");
							}

							@Override
							public void onFinish() {
								timeText.setText("0");
								GameOver();
							}
						};
						gameTimer.start();

						if (checkWord.length() >= 8) {
							if (getApiClient() != null
									&& getApiClient().isConnected()) {
								unlockAchievement("YOUR_ACHIEVEMENT_ID_LONG_WORD"); // iso
																			// sana
																			// achievement
							}
						}

						if (getApiClient() != null && getApiClient().isConnected()) {
							// Each accepted word unlocks just the tier whose range holds the
							// current total.
							if (score >= 200) {

								if (score >= 200 && score < 500) {
									unlockAchievement("YOUR_ACHIEVEMENT_ID_SCORE_200"); // bronssi
																				// pisteet
								} else if (score >= 500 && score < 1000) {
									unlockAchievement("YOUR_ACHIEVEMENT_ID_SCORE_500"); // hopee
																				// pisteet
								} else if (score >= 1000 && score < 2000) {
									unlockAchievement("YOUR_ACHIEVEMENT_ID_SCORE_1000"); // kulta
																				// pisteet
								} else if (score >= 2000) {
									unlockAchievement("YOUR_ACHIEVEMENT_ID_SCORE_2000"); // platina
																				// pisteet
								}
							}
						}

						if (getApiClient() != null && getApiClient().isConnected()) {
							int wordsCount = usedWords.size();
							// Each accepted word unlocks just the word-count tier matching the
							// number of accepted words.
							if (wordsCount >= 20 && wordsCount < 30) {
								unlockAchievement("YOUR_ACHIEVEMENT_ID_WORDS_20");
							} else if (wordsCount >= 30 && wordsCount < 50) {
								unlockAchievement("YOUR_ACHIEVEMENT_ID_WORDS_30");
							} else if (wordsCount >= 50) {
								unlockAchievement("YOUR_ACHIEVEMENT_ID_WORDS_50");
							}
						}

					} else {
						usedToast.show();
						if (soundsEnabled) {
							mp_fail.start();
						}

					}
				} else {
					failToast.show();
					if (soundsEnabled) {
						mp_fail.start();
					}

				}
				// Every checked input, right or wrong, clears the word and the tile flag and
				// re-enables all 16 buttons.
				doubleLetter = false;
				wordText.setText("");
				SetButtonState(true);

			}
		}
	};

	private void SetButtonState(boolean state) {
		for (int i = 0; i < btns.length; i++) {
			Button mButton = (Button) findViewById(btns[i]);
			mButton.setEnabled(state);
		}
	}

	private void SetButtonVisibility(int state) {
		for (int i = 0; i < btns.length; i++) {
			Button mButton = (Button) findViewById(btns[i]);
			mButton.setVisibility(state);
		}
	}

	/**
	 * The loop adds each line as it is read, and last the null that ends the stream. The word
	 * searches stop one entry short for that reason.
	 */
	public void readWordFile() {
		AssetManager assetManager = getAssets();
		InputStream is;
		try {
			String line;
			wordList = new ArrayList<String>();
			is = assetManager.open("wordlist");
			InputStreamReader inputStreamReader = new InputStreamReader(is,
					"UTF-8");
			BufferedReader f = new BufferedReader(inputStreamReader);
			do {
				line = f.readLine();
				wordList.add(line);
			} while (line != null);
			f.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private int getWordScore(String word) {

		int n = word.length();
		int score = 0;

		// The score is the sum 0..n-1, that is n(n-1)/2: 2 letters give 1, and 5 letters give 10.
		for (int i = 0; i < n; i++) {
			score += i;
		}
		return score;
	}

	private class FindWords extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			// Drops the last two characters, the tile, and searches the 15 single letters; sorting
			// does not change which words match.
			String alphaWithoutDouble = alphabets.substring(0,
					alphabets.length() - 2);
			findAllWords(sortString(alphaWithoutDouble));
			// Adds, without clearing, the words buildable from all 17 characters that contain the
			// tile text.
			findAllWordsDouble(alphabets);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
				// Runs on the main thread once both searches are done.
				GameOverFinal();
		}

		@Override
		protected void onPreExecute() {
			// The input is locked so the board cannot change while the search runs.
			wordText.setText("Peli loppui");
			checkButton.setEnabled(false);
			clearButton.setEnabled(false);
			SetButtonState(false);

		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}

	private class ReadFile extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			readWordFile();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			checkButton.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
			SetButtonVisibility(View.VISIBLE);
			// setWordList stores the list before newGame, which needs wordList for findAllWords.
			setWordList();
			newGame();
		}

		@Override
		protected void onPreExecute() {
			clearButton.setVisibility(View.GONE);
			checkButton.setVisibility(View.GONE);

		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}

	/**
	 * A word matches if each of its characters can be taken from letters, each used at most once.
	 * For example, "AKS" allows "KAS" but not "KAA". Each word is added once.
	 */
	private void findAllWords(String letters) {
		wordGameWords.clear();

		for (int i = 0; i < wordList.size() - 1; i++) {
			boolean wordFound = true;
			String origStr = letters;

			String str = wordList.get(i).trim();
			char[] ca = str.toCharArray();
			int n;

			for (int j = 0; j < ca.length; j++) {
				char ch = ca[j];
				n = origStr.indexOf(ch);
				if (n == -1) {
					wordFound = false;
					break;
				} else {
					origStr = removeCharAt(origStr, n);
				}
			}
			if (wordFound && !wordGameWords.contains(str)) {
				wordGameWords.add(str);
			}
		}
	}

	/**
	 * Matching works as in findAllWords but over the tile's letters too. It does not clear the
	 * list, and it keeps only words containing the tile text as a whole, so the two tile letters
	 * must stand side by side as on the button.
	 */
	private void findAllWordsDouble(String letters) {

		for (int i = 0; i < wordList.size() - 1; i++) {
			boolean wordFound = true;
			String origStr = letters;

			String str = wordList.get(i).trim();
			char[] ca = str.toCharArray();
			int n;

			for (int j = 0; j < ca.length; j++) {
				char ch = ca[j];
				n = origStr.indexOf(ch);
				if (n == -1) {
					wordFound = false;
					break;
				} else {
					origStr = removeCharAt(origStr, n);
				}
			}
			if (wordFound && !wordGameWords.contains(str)
					&& str.contains(doubleTile)) {
				wordGameWords.add(str);
			}
		}
	}

	/**
	 * pos must lie in 0..length-1; for example, ("AKS", 1) gives "AS".
	 */
	public String removeCharAt(String s, int pos) {
		return s.substring(0, pos) + s.substring(pos + 1);
	}

	private void setWordList() {
		((WordList) getApplication()).setWordList(wordList);
	}

	private String sortString(String origStr) {
		// A null input is returned as null; otherwise the characters are returned in ascending
		// char order.
		if (origStr == null) {
			return null;
		} else {
			char ar[] = origStr.toCharArray();
			Arrays.sort(ar);
			return String.valueOf(ar);
		}
	}

	private char getRandomChar() {

		char c;
		boolean letterOk;
		do {
			Random rand = new Random();
			// b, c, f, g, q, w, x and z are mapped to other letters, so those eight never appear
			// and 't' comes from four of the 26 draws.
			c = (char) (rand.nextInt(26) + 'a');
			// Replace letters rare in Finnish with common ones
			if (c == 'x') {
				c = 'ä';
			} else if (c == 'z') {
				c = 'ö';
			} else if (c == 'w') {
				c = 'a';
			} else if (c == 'q') {
				c = 't';
			} else if (c == 'b') {
				c = 't';
			} else if (c == 'f') {
				c = 'i';
			} else if (c == 'c') {
				c = 'e';
			} else if (c == 'g') {
				c = 't';
			}

			int counter = 0;
			for (int i = 0; i < alphabets.length(); i++) {
				// alphabets is upper case, so each character is lowered before it is compared with
				// the lower-case draw.
				if (alphabets.toLowerCase().charAt(i) == c) {
					counter++;
				}
			}
			// The listed letters may appear at most twice on the board and the rest at most three
			// times; a refused letter is drawn again.
			if ((c == 'l' || c == 'i' || c == 'h' || c == 'm' || c == 'o'
					|| c == 'p' || c == 's' || c == 'r' || c == 'ö' || c == 'ä')
					&& counter > 1) {
				letterOk = false;
			} else if (counter > 2) {
				letterOk = false;
			} else {
				letterOk = true;
			}
		} while (letterOk == false);

		return c;
	}

	private String getDoubleAlphabet() {

		// The list is rebuilt on each call, and one of its ten tiles is picked uniformly.
		doubles = new ArrayList<String>();

        doubles.add("AN");
        doubles.add("AI");
        doubles.add("IE");
        doubles.add("UL");
        doubles.add("EN");
        doubles.add("EU");
        doubles.add("LE");
        doubles.add("EL");
        doubles.add("AU");
        doubles.add("US");

		Random rand = new Random();
		int num = rand.nextInt(doubles.size());

		return doubles.get(num);
	}

	public void submitScore(int level, int score) {
		// Does nothing unless a client exists and is connected.
		if (getApiClient() != null && getApiClient().isConnected()) {
			Games.Leaderboards.submitScore(getApiClient(),
					"YOUR_LEADERBOARD_ID", score);
		}
	}
	
	private void unlockAchievement(String id) {
		// The connection is checked again here, so a call with no connected client does nothing.
		if (getApiClient() != null && getApiClient().isConnected()) {
			Games.Achievements.unlock(getApiClient(), id);
		}
	}

	/**
	 * Sign-in results need no action here, since every service call checks the connection itself.
	 */
	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}

	
}
