/*
 * Keeps app-wide state in the Application object: a word list and a terms-acceptance flag, held
 * only in memory through plain getters and setters. The list is null until setWordList is called,
 * and the flag starts false.
 */
package com.dravavio.admin.sanamania;

import android.app.Application;

import java.util.List;

public class WordList extends Application {

    private List<String> globalWordList;
    private boolean tosAccepted;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public List<String> getWordList(){
        return globalWordList;
    }

    public void setWordList(List<String> wordList){
        this.globalWordList = wordList;
    }

    public void setTosAcceptance(boolean accepted){
        this.tosAccepted = accepted;
    }

    public boolean getTosAcceptance(){
        return tosAccepted;
    }
}
