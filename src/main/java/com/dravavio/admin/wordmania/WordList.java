package com.dravavio.admin.wordmania;

import android.app.Application;

import java.util.List;

/**
 * One instance exists per app process, so these fields are shared by all activities but held only
 * in memory.
 */
public class WordList extends Application{
    /**
     * Null until setWordList is called.
     */
    private List<String> globalWordList;
    /**
     * False until set.
     */
    private boolean tosAccepted;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
    //returns the List of strings
    public List<String> getWordList(){
        return globalWordList;
    }
    //sets the List of strings
    public void setWordList(List<String> newValue){
        globalWordList = newValue;
    }
    //sets whether the ToS dialog was accepted
    public void setTosAcceptance(boolean newValue){
        tosAccepted = newValue;
    }
    //returns value of ToS user data
    public boolean getTosAcceptance(){
        return tosAccepted;
    }



}
