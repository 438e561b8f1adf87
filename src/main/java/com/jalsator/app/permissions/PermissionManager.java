/*
 * Turns Android's callback-based permission requests into RxJava observables. Each request takes a
 * fresh code from the counter, stores a processor under that code and asks the activity. When the
 * host passes the result to checkPermissionsResult, that processor emits one permission-to-granted
 * map and completes.
 */
package com.jalsator.app.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionManager {
    protected Context m_context;
    /**
     * Comes from the caller, so every holder of the same counter draws codes from one sequence.
     */
    protected AtomicInteger m_requestCounter;
    protected HashMap<Integer, PublishProcessor<HashMap<String, Boolean>>> m_requestSubjects;

    public PermissionManager(Context context, AtomicInteger requestCounter){
        m_context = context;
        m_requestCounter = requestCounter;
        m_requestSubjects = new HashMap<>();
    }

    public void checkPermissionsResult(int requestCode, String[] permissions, int[] grantResultsArray){
        // Unknown codes are ignored, and since the entry is removed, a repeated result for the
        // same code does nothing.
        if(m_requestSubjects.containsKey(requestCode)) {
            PublishProcessor<HashMap<String, Boolean>> subject = m_requestSubjects.remove(requestCode);
            subject.onNext(mapPermissions(permissions, grantResultsArray));
            subject.onComplete();
        }
    }

    public boolean hasPermission(String permission){
        int result = ContextCompat.checkSelfPermission(m_context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<HashMap<String, Boolean>> requestPermissions(Activity context, String[] permissions){
        int requestCode = m_requestCounter.incrementAndGet();
        PublishProcessor<HashMap<String, Boolean>> subject = PublishProcessor.create();
        m_requestSubjects.put(requestCode, subject);
        ActivityCompat.requestPermissions(context, permissions, requestCode);
        // The processor does not replay, so a subscriber must attach before the result arrives or
        // it sees nothing.
        return subject.toObservable();
    }

    protected HashMap<String, Boolean> mapPermissions(String[] permissions, int[] results){
        HashMap<String, Boolean> map = new HashMap<String, Boolean>();
        for(int i = 0, len = permissions.length; i < len; i++){
            // Pairs by index: ["a","b"] with [GRANTED, DENIED] gives {a=true, b=false}, and empty
            // arrays give an empty map.
            map.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED);
        }
        return map;
    }
}
