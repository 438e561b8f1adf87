/*
 * Fragment base that keeps the name of the last lifecycle callback it received, readable through
 * getLifeCycleState.
 */
package com.jalsator.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * No constructor sets this, so it is null until the first callback, normally onAttach.
     */
    protected FragmentLifeCycleState m_lifeCycleState;

    public FragmentLifeCycleState getLifeCycleState(){
        return m_lifeCycleState;
    }

    protected void setLifeCycleState(FragmentLifeCycleState lifeCycleState){
        m_lifeCycleState = lifeCycleState;
    }

    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
        // ACTIVITY_CREATED is stored once the host activity has been created and the superclass
        // callback returns.
        setLifeCycleState(FragmentLifeCycleState.ACTIVITY_CREATED);
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        setLifeCycleState(FragmentLifeCycleState.ATTACHED);
    }

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // Each override stores its state after the superclass call, so a state shows only once
        // that callback has finished.
        setLifeCycleState(FragmentLifeCycleState.CREATED);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        setLifeCycleState(FragmentLifeCycleState.DESTROYED);
    }

    @Override
    public void onDetach(){
        super.onDetach();
        // DETACHED is the last state written, and the fragment keeps it from then on.
        setLifeCycleState(FragmentLifeCycleState.DETACHED);
    }

    @Override
    public void onPause(){
        super.onPause();
        setLifeCycleState(FragmentLifeCycleState.PAUSED);
    }

    @Override
    public void onResume(){
        super.onResume();
        setLifeCycleState(FragmentLifeCycleState.RESUMED);
    }

    @Override
    public void onStart(){
        super.onStart();
        setLifeCycleState(FragmentLifeCycleState.STARTED);
    }

    @Override
    public void onStop(){
        super.onStop();
        setLifeCycleState(FragmentLifeCycleState.STOPPED);
    }
}
