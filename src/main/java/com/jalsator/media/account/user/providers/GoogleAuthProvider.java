/*
 * Runs Google sign-in for an Android activity and hands the resulting ID token to callers as a
 * one-shot RxJava stream. configure must run first, since it stores the activity and creates the
 * sign-in client that every other method uses. login and register open the sign-in screen and
 * return a fresh subject; the host activity routes the result back through checkResult, which
 * completes whichever subject is pending. checkSignedIn tries a silent sign-in instead. At most
 * one of the two subjects is live at a time, and each is set to null once it has emitted or
 * failed, so later results are dropped.
 */
package com.jalsator.media.account.user.providers;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.fenvera.apps.svod.R;
import com.jalsator.media.account.user.constants.SocialProvider;
import com.jalsator.media.account.user.services.params.LoginSocialParams;
import com.jalsator.media.account.user.services.params.RegisterSocialParams;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

public class GoogleAuthProvider {

    private static final String TAG = "GoogleAuthProvider";

    /**
     * Request code passed to startActivityForResult and matched in checkResult so that this
     * provider claims only its own results.
     */
    private static final int RC_GET_AUTH_CODE = 9003;
    /**
     * Held weakly so the provider does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    protected WeakReference<Activity> m_activity;
    protected PublishSubject<LoginSocialParams> m_loginSubject;
    protected PublishSubject<RegisterSocialParams> m_registerSubject;
    /**
     * Account from the last interactive sign-in, kept so its ID token can still be read after the
     * result has been handled.
     */
    protected GoogleSignInAccount m_pendingGoogleSignInAccount;
    protected GoogleSignInClient m_signInClient;

    public String getPendingRegistrationCredential() {
        // Returns null until checkResult has stored an account.
        if (m_pendingGoogleSignInAccount == null) return null;
        return m_pendingGoogleSignInAccount.getIdToken();
    }

    public void configure(WeakReference<Activity> activity) {
        m_activity = activity;
        // Asks for an ID token for the server client ID read from string resources, plus the email
        // scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(m_activity.get().getString(R.string.google_server_client_id))
                .requestEmail()
                .build();
        m_signInClient = GoogleSignIn.getClient(m_activity.get(), gso);
    }

    public Observable<LoginSocialParams> checkSignedIn() {
        Task<GoogleSignInAccount> task = m_signInClient.silentSignIn();
        // If the silent sign-in has already succeeded, the token is returned at once as a
        // single-item Observable and no subject is created.
        if (task.isSuccessful()) {
            GoogleSignInAccount account = task.getResult();
            return Observable.just(new LoginSocialParams(account.getIdToken(), SocialProvider.GOOGLE));
        } else {
            // Otherwise the listener reads m_loginSubject when it fires, so it reports to the
            // subject created just below, unless a later login or register has replaced it by
            // then.
            task.addOnCompleteListener(t -> {
                try {
                    GoogleSignInAccount account = t.getResult(ApiException.class);
                    handleLogIn(account);
                } catch (ApiException apiException) {
                    if (m_loginSubject != null) {
                        m_loginSubject.onError(apiException);
                        m_loginSubject = null;
                    }
                }
            });
            // Clearing both subjects drops any pending login or register stream without notifying
            // its subscribers.
            resetSubjects();
            m_loginSubject = PublishSubject.create();
            return m_loginSubject;
        }
    }

    public boolean checkResult(int request, int result, Intent data) {
        // Returns false for other request codes so the caller can pass them on.
        if (request == RC_GET_AUTH_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                m_pendingGoogleSignInAccount = account;

                // register leaves m_registerSubject set and login leaves it null, so its presence
                // tells which flow opened the sign-in screen.
                if (m_registerSubject != null) {
                    handleRegister(account);
                } else {
                    handleLogIn(account);
                }
            } catch (ApiException apiException) {
                Log.w(TAG, "Google auth failed code=" + apiException.getStatusCode());
                // The error goes to both subjects, though at most one is non-null at a time.
                handleError(apiException);
            }
            return true;
        }
        return false;
    }


    public Observable<LoginSocialParams> login() {
        Intent signInIntent = m_signInClient.getSignInIntent();
        m_activity.get().startActivityForResult(signInIntent, RC_GET_AUTH_CODE);
        // The subject can be created after the screen is launched because the result arrives
        // later, through checkResult.
        resetSubjects();
        m_loginSubject = PublishSubject.create();
        return m_loginSubject;
    }

    public Observable<RegisterSocialParams> register() {
        Intent signInIntent = m_signInClient.getSignInIntent();
        m_activity.get().startActivityForResult(signInIntent, RC_GET_AUTH_CODE);

        resetSubjects();
        m_registerSubject = PublishSubject.create();
        return m_registerSubject;
    }

    private void handleError(Exception e) {
        if (m_loginSubject != null) {
            m_loginSubject.onError(e);
            m_loginSubject = null;
        }
        if (m_registerSubject != null) {
            m_registerSubject.onError(e);
            m_registerSubject = null;
        }
    }

    /**
     * Emits one LoginSocialParams, completes, and clears the field so that a second result for the
     * same flow is ignored.
     */
    private void handleLogIn(GoogleSignInAccount account) {
        if (m_loginSubject == null) return;
        m_loginSubject.onNext(new LoginSocialParams(account.getIdToken(), SocialProvider.GOOGLE));
        m_loginSubject.onComplete();
        m_loginSubject = null;
    }

    /**
     * Same one-shot pattern as handleLogIn, for the registration stream.
     */
    private void handleRegister(GoogleSignInAccount account) {
        if (m_registerSubject == null) return;
        m_registerSubject.onNext(new RegisterSocialParams(account.getIdToken(), SocialProvider.GOOGLE));
        m_registerSubject.onComplete();
        m_registerSubject = null;
    }

    private void resetSubjects() {
        m_loginSubject = null;
        m_registerSubject = null;
    }
}
