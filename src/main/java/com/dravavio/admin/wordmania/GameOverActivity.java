/*
 * Shows the end-of-game summary from the launching intent's extras: word count, longest word,
 * score and the list of found words. It also lets the player start a new game and open Play Games
 * leaderboard or achievement screens when the inherited API client is connected. When the activity
 * is destroyed, it signs out of that client. Sign-in callbacks enable or disable the leaderboard
 * button.
 */
package com.dravavio.admin.wordmania;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravavio.admin.sanamania.MainActivity;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class GameOverActivity extends BaseGameActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);

        // get values from intent
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, since getExtras returns null otherwise. Count
        // and longest word are read as strings and score as an int, which defaults to 0 when
        // absent.
        String wordcnt = extras.getString("wordcnt");
        String longestWord = extras.getString("longestword");
        int score = extras.getInt("score");

        TextView msgText = (TextView) findViewById(R.id.txtMsg);
        msgText.setText("Word count: " + wordcnt);
        TextView msgLongest= (TextView) findViewById(R.id.txtLongest);
        msgLongest.setText("Longest word: " + longestWord);
        TextView msgScore = (TextView) findViewById(R.id.txtScore);
        // For example, a score of 42 shows as "42 points".
        msgScore.setText(score + " points");

        // get words
        String[] words = extras.getStringArray("words");

        // show words in a listview
        ListView listview = (ListView) findViewById(R.id.wordlist);
        // Each entry of the words array becomes one row built from the word_list_item layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.word_list_item, words);
        listview.setAdapter(adapter);
    }

    @Override
    public void onSignInSucceeded() {
        // Once we have connected, update the UI to enable the leaderboard button
        findViewById(R.id.leader_button).setEnabled(true);
    }

    @Override
    public void onSignInFailed() {
        // Disable leaderboard button until we have connected
        findViewById(R.id.leader_button).setEnabled(false);
    }

    public void startGame(View view){
        Intent intent = new Intent(this, MainActivity.class);
        // There is no finish() call, so this summary screen stays on the back stack under the new
        // game.
        this.startActivity(intent);
    }

    public void showLeaderboard(View view){
        // check that the API object is connected
        if((getApiClient() != null ) && (getApiClient().isConnected())) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
                    "YOUR_LEADERBOARD_ID"), 100);
        }
        else{
            Toast toast = Toast.makeText(getApplicationContext(), "Login to Google Play first", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    public void showAchievements(View view){
        // check that the API object is connected
        if((getApiClient() != null ) && (getApiClient().isConnected())) {
            startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 200);
        }
        else{
            Toast toast = Toast.makeText(getApplicationContext(), "Login to Google Play first", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Handle achievement tracker sign-out when the activity is destroyed.
        if((getApiClient() != null ) && (getApiClient().isConnected())) {
            // Sign-out and disconnect run only when the client is connected, so a client that
            // never connected is left untouched.
            Games.signOut(getApiClient());
            getApiClient().disconnect();
        }

    }

}
