/*
 * Shows the summary of a finished round and gives access to the game services. onCreate reads the
 * extras that MainActivity.GameOverFinal puts into its intent and fills three labels and a word
 * list from them. The leaderboard button is enabled or disabled by the sign-in result. The
 * leaderboard and achievement screens open only while the API client is connected; otherwise a
 * short toast is shown.
 */
package com.dravavio.admin.sanamania;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class GameOverActivity extends BaseGameActivity{

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_over);

        Bundle extras = getIntent().getExtras();
        // The keys and types must match the putExtra calls in MainActivity.GameOverFinal: the word
        // count and longest word are strings, the score is an int, and the words are a string
        // array.
        String wordcnt = extras.getString("wordcnt");
        String longestWord = extras.getString("longestword");
        int score = extras.getInt("score");

        TextView msgText=(TextView)findViewById(R.id.txtMsg); // Creating text object for TextView
        msgText.setText("Sanojen lkm: "+wordcnt);

        TextView msgLongest=(TextView)findViewById(R.id.txtLongest); // Creating text object for TextView
        msgLongest.setText("Pisin sana: "+longestWord);

        TextView msgScore=(TextView)findViewById(R.id.txtScore); // Creating text object for TextView
        msgScore.setText(score+" pistettä");

        String[] words = extras.getStringArray("words");
        ListView listview = (ListView) findViewById(R.id.wordlist);
        // Each findable word of the board becomes one row, laid out with word_list_item.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.word_list_item, words);
        listview.setAdapter(adapter);
       }
  
    @Override
	public void onSignInSucceeded() {
	   findViewById(R.id.leader_button).setEnabled(true);
	}

    @Override
	public void onSignInFailed() {
	   findViewById(R.id.leader_button).setEnabled(false);
	}
    
	public void startGame(View v) {
		// A fresh MainActivity deals a new board in its own onCreate.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}
    
   	public void showLeaderboard(View v){
	    // The client is tested for null before isConnected, so a missing client falls through to
	    // the toast.
	    if (getApiClient() != null && getApiClient().isConnected()){
	        startActivityForResult(Games.Leaderboards
	            .getLeaderboardIntent(getApiClient(),
	            "YOUR_LEADERBOARD_ID"),
	            100);
	    } else {
	    	Toast toast=Toast.makeText(getApplicationContext(),"Et ole kirjautunut Google Play palveluun",Toast.LENGTH_SHORT);
			toast.show();
	    }
	}
	
	public void showAchievements(View v){
	    if (getApiClient()!= null && getApiClient().isConnected()){
	        startActivityForResult(Games.Achievements
	            .getAchievementsIntent(getApiClient()),
	            200);
	     } else {
	    	 Toast toast=Toast.makeText(getApplicationContext(),"Et ole kirjautunut Google Play palveluun",Toast.LENGTH_SHORT);
 			toast.show();
	    }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // The client is still connected at this point, so it can be signed out before it is
        // disconnected.
        if (getApiClient() != null && getApiClient().isConnected()) {
            Games.signOut(getApiClient());
            getApiClient().disconnect();
        }
	}
}
