// Stand-in for the Play Games client: Play services are not served here and a sign-in service is
// not rebuilt. It only keeps whether it is connected.
package com.google.android.gms.common.api;

public class GoogleApiClient {

    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
