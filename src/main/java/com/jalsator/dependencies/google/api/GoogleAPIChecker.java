/*
 * Checks whether Google Play services are usable and, if they are not, shows the platform
 * resolution dialog and reports the outcome as an Observable. check returns true at once when
 * services are available. Otherwise it opens a request, a PublishProcessor tied to a request id
 * from the supplied counter, and later calls reuse that request until it ends. The request ends
 * through setResult, which the host calls with the returned request code, or through the dialog's
 * cancel and dismiss listeners. Failures are GoogleAPINotAvailableException, flagged recoverable
 * or not.
 */
package com.jalsator.dependencies.google.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.atomic.AtomicInteger;

public class GoogleAPIChecker {

    //region FIELDS
    protected GoogleApiAvailability m_api;
    protected Context m_context;

    protected PublishProcessor<Boolean> m_requestSubject;

    /**
     * Supplied by the caller, so several checkers can draw request codes from one counter and get
     * distinct values.
     */
    protected AtomicInteger m_requestCounter;
    /**
     * Request code given to the error dialog; setResult acts only when it receives this same code.
     */
    protected int m_requestID;

    protected boolean m_showUnresolvableErrors;
    //endregion

    public GoogleAPIChecker(Context context, AtomicInteger requestCounter) {
        m_api = GoogleApiAvailability.getInstance();
        m_context = context;
        m_requestCounter = requestCounter;
        m_showUnresolvableErrors = true;
    }

    public boolean isAvailable() {
        int result = m_api.isGooglePlayServicesAvailable(m_context);
        return (result == ConnectionResult.SUCCESS);
    }

    public void setResult(int requestCode) {
        // Calls with another code, or with no request pending, are ignored. The processor is
        // cleared afterwards so the next check starts a new request.
        if (m_requestID == requestCode && m_requestSubject != null) {
            if (isAvailable()) {
                m_requestSubject.onNext(true);
                m_requestSubject.onComplete();
            } else {
                // Services are still unavailable after the resolution flow, which is reported as
                // recoverable.
                m_requestSubject.onError(new GoogleAPINotAvailableException(true));
            }
            m_requestSubject = null;
        }
    }

    public GoogleAPIChecker setShowUnresolvableErrors(boolean show) {
        m_showUnresolvableErrors = show;
        return this;
    }

    public Observable<Boolean> check(Activity activity) {
        if (isAvailable()) {
            return Observable.just(true);
        } else {
            if (m_requestSubject == null) {
                int status = m_api.isGooglePlayServicesAvailable(m_context);
                // A dialog is shown only for user-resolvable statuses. Unrecoverable statuses also
                // need m_showUnresolvableErrors to be true; otherwise the caller gets an immediate
                // non-recoverable error.
                if (m_api.isUserResolvableError(status) && (isRecoverable() || m_showUnresolvableErrors)) {
                    m_requestID = m_requestCounter.incrementAndGet();
                    m_requestSubject = PublishProcessor.create();
                    showErrorDialog(activity, status);
                } else {
                    return Observable.error(new GoogleAPINotAvailableException(false));
                }
            }
            // Callers that arrive while a request is pending share this processor. A
            // PublishProcessor gives late subscribers only the events emitted after they
            // subscribe.
            return m_requestSubject.toObservable();
        }
    }

    /**
     * Any status other than SERVICE_MISSING, SERVICE_INVALID or API_UNAVAILABLE counts as
     * recoverable.
     */
    protected boolean isRecoverable() {
        int status = m_api.isGooglePlayServicesAvailable(m_context);
        return (
                status != ConnectionResult.SERVICE_MISSING &&
                status != ConnectionResult.SERVICE_INVALID &&
                status != ConnectionResult.API_UNAVAILABLE);
    }

    protected void showErrorDialog(Activity activity, int status) {
        Dialog dialog = m_api.getErrorDialog(activity, status, m_requestID);
        // Touching outside the dialog does not close it, so the cancel and dismiss listeners run
        // only on explicit user actions.
        dialog.setCanceledOnTouchOutside(false);
        // A cancel with a recoverable status ends the request as a recoverable error. With a
        // recoverable status, a plain dismiss leaves the request pending for setResult.
        dialog.setOnCancelListener(dialogInterface -> {
            if (isRecoverable()) {
                m_requestSubject.onError(new GoogleAPINotAvailableException(true));
                m_requestSubject = null;
            }
        });
        // With a non-recoverable status, any dismissal ends the request as a non-recoverable
        // error.
        dialog.setOnDismissListener(dialogInterface -> {
            if (!isRecoverable()) {
                m_requestSubject.onError(new GoogleAPINotAvailableException(false));
                m_requestSubject = null;
            }
        });
        dialog.show();
    }
}
