/*
 * Tracks the lifecycle of AppCompatActivity subclasses: each override calls the superclass first,
 * then stores the matching state for getLifeCycleState.
 */
package com.jalsator.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAppCompatActivity extends AppCompatActivity{
    protected ActivityLifeCycleState m_lifeCycleState;

    public BaseAppCompatActivity(){
        // UNINITIALIZED marks an instance whose onCreate has not run yet.
        m_lifeCycleState = ActivityLifeCycleState.UNINITIALIZED;
    }

    public ActivityLifeCycleState getLifeCycleState(){
        return m_lifeCycleState;
    }

    /**
     * Protected: subclasses may overwrite the state, while outside code can only read it.
     */
    protected void setLifeCycleState(ActivityLifeCycleState lifeCycleState){
        m_lifeCycleState = lifeCycleState;
    }

    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setLifeCycleState(ActivityLifeCycleState.CREATED);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // After onDestroy the state stays DESTROYED, since nothing resets it.
        setLifeCycleState(ActivityLifeCycleState.DESTROYED);
    }

    @Override
    protected void onPause(){
        super.onPause();
        setLifeCycleState(ActivityLifeCycleState.PAUSED);
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        // onRestart comes before onStart, so RESTARTED is seen briefly before STARTED.
        setLifeCycleState(ActivityLifeCycleState.RESTARTED);
    }

    @Override
    protected void onResume(){
        super.onResume();
        setLifeCycleState(ActivityLifeCycleState.RESUMED);
    }

    @Override
    protected void onStart(){
        super.onStart();
        setLifeCycleState(ActivityLifeCycleState.STARTED);
    }

    @Override
    protected void onStop(){
        super.onStop();
        setLifeCycleState(ActivityLifeCycleState.STOPPED);
    }
}
