// Stand-in for the Play Games base activity: it makes the client and reports sign-in results
// from the in-memory sign-in of the Games stand-in; no service is reached.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public abstract class BaseGameActivity extends Activity {

    private GoogleApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient = new GoogleApiClient();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A player who signed in earlier in this process, and has not signed out, is connected again.
        if (Games.signedIn) {
            apiClient.connect();
            onSignInSucceeded();
        } else {
            onSignInFailed();
        }
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void beginUserInitiatedSignIn() {
        Games.signedIn = true;
        apiClient.connect();
        onSignInSucceeded();
    }

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();
}
