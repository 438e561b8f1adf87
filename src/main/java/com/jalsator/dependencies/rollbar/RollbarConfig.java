/*
 * Holds the settings that RollbarTracker.configure passes to Rollbar. The defaults are the
 * production environment, logcat included, warning for caught and error for uncaught exceptions,
 * and enabled. Each setter returns this so calls can be chained, e.g. new
 * RollbarConfig().setAccessToken(token).setEnabled(false). RollbarConfig$$Parcelable reads and
 * writes these public fields directly.
 */
package com.jalsator.dependencies.rollbar;

import org.parceler.Parcel;

@Parcel
public class RollbarConfig {
    public String accessToken;
    /**
     * Left null by default, and configure then skips setting an endpoint.
     */
    public String endpoint;
    public String environment = "production";
    public boolean includeLogCat = true;
    /**
     * Defaults to false, and is passed straight to Rollbar.init.
     */
    public boolean reportUncaughtExceptions;
    public boolean sendOnUncaughtException;
    public String defaultCaughtExceptionLevel = "warning";
    public String uncaughtExceptionLevel = "error";
    /**
     * When false, RollbarTracker.track drops all data, though configure still initializes Rollbar.
     */
    public boolean enabled = true;

    public RollbarConfig setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public RollbarConfig setDefaultCaughtExceptionLevel(String defaultCaughtExceptionLevel) {
        this.defaultCaughtExceptionLevel = defaultCaughtExceptionLevel;
        return this;
    }

    public RollbarConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public RollbarConfig setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public RollbarConfig setEnvironment(String environment) {
        this.environment = environment;
        return this;
    }

    public RollbarConfig setIncludeLogCat(boolean includeLogCat) {
        this.includeLogCat = includeLogCat;
        return this;
    }

    public RollbarConfig setReportUncaughtExceptions(boolean reportUncaughtExceptions) {
        this.reportUncaughtExceptions = reportUncaughtExceptions;
        return this;
    }

    public RollbarConfig setSendOnUncaughtException(boolean sendOnUncaughtException) {
        this.sendOnUncaughtException = sendOnUncaughtException;
        return this;
    }

    public RollbarConfig setUncaughtExceptionLevel(String uncaughtExceptionLevel) {
        this.uncaughtExceptionLevel = uncaughtExceptionLevel;
        return this;
    }
}
