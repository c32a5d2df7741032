package com.dravavio.admin.sanamania;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Asetukset: the "sounds" check box, stored in the default shared preferences that the start and
 * game screens read when they are created.
 */
public class SettingsActivity extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
