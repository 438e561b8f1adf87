/*
 * Signals that Google Play services are unavailable; recoverable tells whether the user could
 * still resolve the problem.
 */
package com.jalsator.dependencies.google.api;

public class GoogleAPINotAvailableException extends Throwable {
    public final boolean recoverable;

    public GoogleAPINotAvailableException(boolean recoverable) {
        this.recoverable = recoverable;
    }
}
