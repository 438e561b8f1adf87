/*
 * Keeps the signed-in account state in a SessionCookie and drives login, registration, Google
 * sign-in, logout, refresh and profile updates through the injected services. configure must run
 * first: it copies the services from Config, subscribes to the cookie's SessionStateChangedEvent
 * and re-posts it on this bus, and, unless OSUtil.isAmazon(), sets up GoogleAuthProvider and tries
 * a silent Google login. Each operation returns an Observable whose doOnNext steps write the token
 * and user into the cookie, so nothing changes until a caller subscribes. A Google account with
 * unset fields gets a token but no stored user until finalizeRegistration completes.
 */
package com.jalsator.media.account.user;

import android.app.Activity;
import android.content.Intent;

import com.jalsator.events.RxBus;
import com.jalsator.media.account.common.services.errors.ErrorCode;
import com.jalsator.media.account.common.services.errors.ErrorResponse;
import com.jalsator.media.account.session.SessionCookie;
import com.jalsator.media.account.user.constants.SocialProvider;
import com.jalsator.media.account.user.data.LoginResponse;
import com.jalsator.media.account.user.data.User;
import com.jalsator.media.account.user.events.SessionStateChangedEvent;
import com.jalsator.media.account.user.providers.GoogleAuthProvider;
import com.jalsator.media.account.user.services.GetUserService;
import com.jalsator.media.account.user.services.LoginService;
import com.jalsator.media.account.user.services.LogoutService;
import com.jalsator.media.account.user.services.RegisterService;
import com.jalsator.media.account.user.services.ResetPasswordService;
import com.jalsator.media.account.user.services.UpdateUserService;
import com.jalsator.media.account.user.services.params.FinalizeRegistrationParams;
import com.jalsator.media.account.user.services.params.GetUserParams;
import com.jalsator.media.account.user.services.params.LoginParams;
import com.jalsator.media.account.user.services.params.LogoutParams;
import com.jalsator.media.account.user.services.params.RegisterParams;
import com.jalsator.media.account.user.services.params.ResetPasswordParams;
import com.jalsator.media.account.user.services.params.UpdateUserParams;
import com.jalsator.utils.OSUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

@SuppressWarnings("ALL")
public class UserManager extends RxBus
{
    private static final String TAG = UserManager.class.getSimpleName();

    //==============================================
    // Public Methods
    //==============================================

    public Observable<Boolean> configure(Config config)
    {
        // Copies every service from the config and subscribes to the cookie's session events; each
        // call subscribes again. Fields stay null until this runs, so other methods need configure
        // first.
        m_getService = config.m_getService;
        m_loginService = config.m_loginService;
        m_logoutService = config.m_logoutService;
        m_registerService = config.m_registerService;
        m_resetPasswordService = config.m_resetPasswordService;

        (m_sessionCookie = config.m_sessionCookie).on(SessionStateChangedEvent.class,this).subscribe(this::onSessionStateChanged);

        m_updateService = config.m_updateService;

        // if we are on the amazon environment skip initializing the google provider
        if(OSUtil.isAmazon())
        {
            // On this path m_googleProvider stays null and the Observable emits true at once, with
            // no silent sign-in attempt.
            return Observable.just(true);
        }

        // configure google communicator
        m_googleProvider = new GoogleAuthProvider();
        // The provider receives the weak reference built in Config.setActivity, or null if that
        // setter was never called.
        m_googleProvider.configure(config.m_activity);

        // if we already have a cookie there is no reason to check google
        if(m_sessionCookie.hasSession()) return Observable.just(true);

        // check if we are already signed in to google
        return m_googleProvider.checkSignedIn().flatMap(
                params -> m_loginService.send(params).doOnNext(
                        response -> {
                            // Silent sign-in: Google parameters go to the login service and the
                            // token is stored first; any failure in this chain clears the cookie
                            // and still ends as true rather than onError.
                            m_sessionCookie.setToken(response.token);

                            // if response comes back with fields to set don't set the user into the session cookie
                            if (response.user.unsetFields != null && !response.user.unsetFields.isEmpty()) return;

                            // Reached only when unsetFields is null or empty; otherwise the cookie
                            // keeps the token without a user.
                            m_sessionCookie.setUser(response.user);
                        }
                )
        ).doOnError(
            e -> m_sessionCookie.clear()
        ).map(r->true)
        .onErrorReturn(e->true);
    }

    public boolean isLoggedIn()
    {
        return m_sessionCookie.hasSession();
    }

    public Observable<User> finalizeRegistration(RegisterParams registerParams)
    {
        // The pending credential comes from the Google provider; with no provider (Amazon path) or
        // no credential the call fails with an empty ErrorResponse.
        String credential = m_googleProvider != null ? m_googleProvider.getPendingRegistrationCredential() : null;

        if(credential == null) return Observable.error(new ErrorResponse());

        // Combines the credential and GOOGLE with the password and marketing choice from the
        // register parameters and the token already in the cookie.
        FinalizeRegistrationParams params = new FinalizeRegistrationParams(
                credential,SocialProvider.GOOGLE,registerParams.password,registerParams.marketing,m_sessionCookie.getToken());

        return m_updateService.send(params).doOnNext(
                user -> {
                    m_sessionCookie.setUser(user);

                    // Unlike login, this posts a logged-in SessionStateChangedEvent carrying the
                    // current token once the user is stored.
                    this.post(new SessionStateChangedEvent(true,m_sessionCookie.getToken()));
                }
        );
    }
    
    public User get()
    {
        return m_sessionCookie.getUser();
    }

    public String getSessionToken()
    {
        return m_sessionCookie.getToken();
    }
 
    public boolean checkResult(int requestCode, int resultCode, Intent data)
    {
        // Passes an activity result to the Google provider and returns its answer; the provider is
        // null when configure took the Amazon branch or has not run.
        return m_googleProvider.checkResult(requestCode,resultCode,data);
    }

    public Observable<LoginResponse> login(LoginParams loginParams)
    {
        // Stores the returned user, then the token, in the cookie on each response; no
        // SessionStateChangedEvent is posted here.
        return m_loginService.send(loginParams).doOnNext(
                response -> {
                    m_sessionCookie.setUser(response.user);
                    m_sessionCookie.setToken(response.token);
                }
        );
    }

    public Observable<LoginResponse> loginSocial(SocialProvider socialProvider)
    {
        // Only GOOGLE is handled: parameters from the provider's register flow are sent to the
        // login service, not the register service.
        if(socialProvider == SocialProvider.GOOGLE)
        {
            return m_googleProvider.register().flatMap(
                    params -> m_loginService.send(params).doOnNext(
                            response -> {
                                // Same handling as the silent sign-in in configure: the token is
                                // always stored, the user only when no fields remain unset.
                                m_sessionCookie.setToken(response.token);

                                // if response comes back with fields to set don't set the user into the session cookie
                                if (response.user.unsetFields != null && !response.user.unsetFields.isEmpty()) return;

                                m_sessionCookie.setUser(response.user);
                            }
                    )
            );
        }

        // Any other provider yields an ErrorResponse with no error entries.
        return Observable.error(new ErrorResponse());
    }

    public Observable<Boolean> logout()
    {
        // Observable.create defers the work, so the token is read and the logout request sent only
        // on subscription.
        return Observable.create(emitter -> {
            LogoutParams params = new LogoutParams();
            params.token = getSessionToken();

            // Errors from the logout service become a success value, so the local cookie is
            // cleared even when the server call fails.
            m_logoutService
                    .send(params)
                    .onErrorResumeNext((Throwable throwable) -> Observable.just(true))
                    .subscribe(
                            r -> {
                                m_sessionCookie.clear();

                                // Emits true and completes after clearing; the emitter has no
                                // error path.
                                emitter.onNext(true);
                                emitter.onComplete();
                            });
        });
    }

    public Observable<User> refresh()
    {
        // if we don't have a session return an error
        if(!m_sessionCookie.hasSession())
        {

            // Without a session, fails with an ErrorResponse holding one INVALID_TOKEN error
            // instead of calling the service.
            ErrorResponse response = new ErrorResponse();
            response.errors.add(new com.jalsator.media.account.common.services.errors.Error(ErrorCode.INVALID_TOKEN,null,null));

            return Observable.error(response);
        }

        // Refetches the user with the current token; the emitted value is the user read back from
        // the cookie after fetchUserAndSetSession stores it.
        return fetchUserAndSetSession(m_sessionCookie.getToken()).map(r -> m_sessionCookie.getUser());
    }

    public Observable<LoginResponse> register(RegisterParams registerParams)
    {
        // Stores user and token, then posts a logged-in event with the new token so bus
        // subscribers learn of the session.
        return m_registerService.send(registerParams).doOnNext(
                response -> {
                    m_sessionCookie.setUser(response.user);
                    m_sessionCookie.setToken(response.token);

                    this.post(new SessionStateChangedEvent(true,response.token));
                }
        );
    }

    public Observable<LoginResponse> registerSocial(SocialProvider provider)
    {
        // Registers with Google parameters but stores only the token; no user is stored and no
        // event is posted here.
        if(provider == SocialProvider.GOOGLE)
        {
            return m_googleProvider.register().flatMap(
                params -> m_registerService.send(params).doOnNext(
                    response -> {
                        m_sessionCookie.setToken(response.token);
                    }
                )
            );
        }

        return Observable.error(new ErrorResponse());
    }

    public Observable<Boolean> resetPassword(ResetPasswordParams params)
    {
        // Passes straight through; no session is required and the cookie is untouched.
        return m_resetPasswordService.send(params);
    }

    public Observable<User> update(UpdateUserParams updateParams)
    {
        // Same INVALID_TOKEN guard as refresh.
        if(!m_sessionCookie.hasSession())
        {
            ErrorResponse response = new ErrorResponse();
            response.errors.add(new com.jalsator.media.account.common.services.errors.Error(ErrorCode.INVALID_TOKEN,null,null));

            return Observable.error(response);
        }

        // Overwrites the token on the caller's params object with the session token.
        updateParams.setToken(m_sessionCookie.getToken());

        // The returned user is passed through without being written to the cookie, unlike
        // finalizeRegistration.
        return m_updateService.send(updateParams);
    }

    //==============================================
    // Protected Methods
    //==============================================

    protected Observable<Boolean> fetchUserAndSetSession(String sessionToken)
    {
        // Stores the fetched user and the given token, then maps the emission to true; refresh
        // depends on the cookie being updated before its map reads the user back.
        GetUserParams params = new GetUserParams(sessionToken);

        return m_getService.send(params).doOnNext(
                user -> {
                    m_sessionCookie.setUser(user);
                    m_sessionCookie.setToken(sessionToken);
                }
        ).map(r -> true);
    }

    //==============================================
    // Event Handlers
    //==============================================

    protected void onSessionStateChanged(SessionStateChangedEvent event)
    {
        // Republishes cookie events on this manager's bus, so listeners can subscribe here rather
        // than to the cookie.
        this.post(event);
    }

    //==============================================
    // Properties
    //==============================================

    protected GetUserService m_getService;
    protected LoginService m_loginService;
    protected LogoutService m_logoutService;
    protected RegisterService m_registerService;
    protected ResetPasswordService m_resetPasswordService;
    protected SessionCookie m_sessionCookie;
    protected UpdateUserService m_updateService;
    /**
     * Null until configure passes the Amazon check.
     */
    protected GoogleAuthProvider m_googleProvider;

    //==============================================
    // Embedded Classes
    //==============================================

    public static class Config
    {
        /**
         * Each setter returns this so a Config can be built in one chain before configure.
         */
        public Config setActivity(Activity activity)
        {
            // Only a weak reference is kept, so the Config and the Google provider do not keep the
            // activity alive.
            m_activity = new WeakReference<>(activity);

            return this;
        }

        public Config setGetService(GetUserService getService)
        {
            m_getService = getService;

            return this;
        }

        public Config setLoginService(LoginService loginService)
        {
            m_loginService = loginService;

            return this;
        }

        public Config setLogoutService(LogoutService logoutService)
        {
            m_logoutService = logoutService;

            return this;
        }

        public Config setRegisterService(RegisterService registerService)
        {
            m_registerService = registerService;

            return this;
        }

        public Config setResetPasswordService(ResetPasswordService resetPasswordService)
        {
            m_resetPasswordService = resetPasswordService;

            return this;
        }

        public Config setSessionCookie(SessionCookie sessionCookie)
        {
            m_sessionCookie = sessionCookie;

            return this;
        }

        public Config setUpdateService(UpdateUserService updateService)
        {
            m_updateService = updateService;

            return this;
        }

        protected WeakReference<Activity> m_activity;
        protected GetUserService m_getService;
        protected LoginService m_loginService;
        protected LogoutService m_logoutService;
        protected RegisterService m_registerService;
        protected ResetPasswordService m_resetPasswordService;
        protected SessionCookie m_sessionCookie;
        protected UpdateUserService m_updateService;
    }
}
