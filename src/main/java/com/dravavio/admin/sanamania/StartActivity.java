/*
 * Runs the start menu: onCreate wires four buttons to the listener fields, loads one shared button
 * animation and click sound, and reads the sound setting once. Start opens MainActivity. The
 * leaderboard and achievement buttons open Play Games screens only when the inherited API client
 * is connected, and otherwise show a short toast. Sign-in callbacks from the base class hide or
 * show the sign-in button and enable or disable the leaderboard button. onDestroy releases the
 * sound player and signs out of the games client.
 */
package com.dravavio.admin.sanamania;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.SignInButton;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class StartActivity extends BaseGameActivity {

    private Button leaderButton;
    private SignInButton loginButton;
    private Button achievementButton;
    private Animation animBtn;
    /**
     * One player is reused for every menu click sound; it is created in onCreate and released in
     * onDestroy.
     */
    private MediaPlayer mp_button;
    /**
     * Copied from the default preferences only in onCreate, so a change made in the settings
     * screen takes effect only when this activity is created again.
     */
    private boolean soundsEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        Button startButton = (Button)findViewById(R.id.start_button);
        startButton.setOnClickListener(startButtonHandler);
		
        leaderButton = (Button)findViewById(R.id.leader_button);
        leaderButton.setOnClickListener(leaderButtonHandler);
		
        loginButton = (SignInButton)findViewById(R.id.login_button);
        loginButton.setOnClickListener(loginButtonHandler);
		
        achievementButton = (Button)findViewById(R.id.achivement_button);
        achievementButton.setOnClickListener(achievementButtonHandler);

        // Haetaan nappi-animaatio
        animBtn = AnimationUtils.loadAnimation(this, R.anim.anim_mainbtn);
        
        // Create the MediaPlayer
        mp_button = MediaPlayer.create(getApplicationContext(), R.raw.mainbutton);

	    // Hae jaetut asetukset
		SharedPreferences myPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // A missing "sounds" key reads as false, so clicks stay silent until the setting has been
        // saved as true.
        soundsEnabled = myPreferences.getBoolean("sounds", false);
    }

    // Painikkeiden kuuntelijat/käsittely
	
    View.OnClickListener startButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// Soita ääni
        	if (soundsEnabled)	mp_button.start();
            // The animation is started on the clicked view and startGame runs right after it, so
            // the game screen opens without waiting for the animation to end.
            v.startAnimation(animBtn);     
        	startGame();
        }
    };
    
    View.OnClickListener leaderButtonHandler = new View.OnClickListener() {
        public void onClick(View v) {
        	// Soita ääni
        	if (soundsEnabled)	mp_button.start();
        	showLeaderBoard();
        }
    };
	
    View.OnClickListener achievementButtonHandler = new View.OnClickListener() {
        public void onClick(View v) {
        	// Soita ääni
        	if (soundsEnabled)	mp_button.start();
        	showAchievements();
        }
    };
	
    View.OnClickListener loginButtonHandler = new View.OnClickListener() {
        public void onClick(View v) {
        	// Starts the base class sign-in flow; its outcome comes back through onSignInSucceeded
        	// or onSignInFailed below.
        	beginUserInitiatedSignIn();
        }
    };
	
	
    // Google Play hienoudet
	
    @Override
    public void onSignInSucceeded() {
        // Piilotetaan login-nappi ja aktivoidaan leaderboard-nappi
        findViewById(R.id.login_button).setVisibility(View.GONE);
        // Enabling the button does not replace the connection check, which showLeaderBoard still
        // makes on every click.
        findViewById(R.id.leader_button).setEnabled(true);
    }
 
    @Override
    public void onSignInFailed() {
        // Näytetään login-nappi ja disabloidaan leaderboard-nappi
        findViewById(R.id.login_button).setVisibility(View.VISIBLE);
        findViewById(R.id.leader_button).setEnabled(false);
    }
	
	
	
    public void startGame() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
	
    public void showLeaderBoard() {
	// "Aktivoidaan" leaderboard, jos käyttäjä on kirjautunut peli-rajapintaan
    if ((getApiClient() != null) && (getApiClient().isConnected())){
        // Request code 100 tags the leaderboard screen, while showAchievements uses 200, so the
        // two results can be told apart.
        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), "YOUR_LEADERBOARD_ID"), 100);
    }
    else {
        Toast toast = Toast.makeText(getApplicationContext(), "Et ole kirjautunut Google Play palveluun", Toast.LENGTH_SHORT);
        toast.show();
    }
    }
	
	


    // Asetukset
    
    public void gameSettings(View v){
    	Intent intent = new Intent(this, SettingsActivity.class);
    	this.startActivity(intent);
    }

    // Ohjeet
    
    public void gameHelp(View v){
		Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.frame_help);
		dialog.show();
    }

    public void showAchievements() {
	// "Aktivoidaan" achievementit, jos käyttäjä on kirjautunut peli-rajapintaan
    if ((getApiClient() != null) && (getApiClient().isConnected())){
        startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 200);
    }
    else {
        Toast toast = Toast.makeText(getApplicationContext(), "Et ole kirjautunut Google Play palveluun", Toast.LENGTH_SHORT);
        toast.show();
    }
    }

	
    @Override 
    public void onDestroy() {
    super.onDestroy();
	// The player is freed after the superclass teardown, matching its creation in onCreate.
	mp_button.release();
	// Handle achievement tracker sign-out when the activity is destroyed.
	if ((getApiClient() != null) && (getApiClient().isConnected())){
	        // Sign-out and disconnect run only when the client exists and is connected, so the
	        // games API is never called on a client that did not connect.
	        Games.signOut(getApiClient());
	        getApiClient().disconnect();
		}
    }	
	
	
}
