/*
 * Throwable that carries an HTTP status code for callers to inspect.
 */
package com.jalsator.net.okhttp

class OKHTTPResponseException(val code: Int) : Throwable()
