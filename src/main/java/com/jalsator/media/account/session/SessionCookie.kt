/*
 * Keeps the login token and user in memory, backed by private SharedPreferences, and posts a
 * SessionStateChangedEvent on its bus when a session starts or ends. The constructor restores both
 * values and clears everything if the stored user cannot be decoded. A session needs both a token
 * and a user. setToken posts a login event whenever no full session existed before the call, even
 * if the user is still missing.
 */
package com.jalsator.media.account.session

import android.content.Context
import android.content.SharedPreferences

import com.jalsator.events.RxBus
import com.jalsator.media.account.user.data.User
import com.jalsator.media.account.user.data.decoders.UserDecoder
import com.jalsator.media.account.user.data.encoders.UserEncoder
import com.jalsator.media.account.user.events.SessionStateChangedEvent

import org.json.JSONObject

class SessionCookie(p_context: Context) : RxBus() {

    private var _token: String? = null
    private var _user: User? = null
    private val prefs: SharedPreferences

    init {
        prefs = p_context.getSharedPreferences(
            PREFS_KEY,
            Context.MODE_PRIVATE
        )

        if (prefs.contains(KEY_USER)) {
            try {
                _user = UserDecoder().decode(JSONObject(prefs.getString(KEY_USER, null) ?: "{}"))
                // The token is only restored together with a stored user, so a token saved without
                // a user stays on disk but is not loaded.
                _token = prefs.getString(KEY_TOKEN, null)
            }
            catch (t: Throwable) {
                this.clear()
            }
        }
    }

    fun hasSession(): Boolean {
        return _token != null && _user != null
    }

    fun setToken(p_value: String?) {
        val wasAlreadyLoggedIn = hasSession()

        with (prefs.edit()) {
            putString(KEY_TOKEN, p_value)
            // commit writes synchronously, so the token is on disk before the in-memory value
            // changes and the event is posted.
            commit()
        }

        _token = p_value

        if (!wasAlreadyLoggedIn) {
            post(SessionStateChangedEvent(true, p_value))
        }
    }

    fun setUser(p_value: User?) {
        try {
            with (prefs.edit()) {
                putString(KEY_USER, UserEncoder().encode(p_value).toString())
                commit()
            }

            // The in-memory user only changes once encoding and commit succeed, and any failure
            // leaves the previous user in place.
            _user = p_value
        }
        catch (t: Throwable) {
        }
    }

    fun getToken(): String? {
        return _token
    }

    fun getUser(): User? {
        return _user
    }

    fun clear() {
        val hadSession = hasSession()

        _token = null
        _user = null

        prefs.edit().remove(KEY_TOKEN).apply()
        prefs.edit().remove(KEY_USER).apply()

        // A logout event is posted only if a full session existed, so clearing an empty cookie
        // stays silent.
        if (hadSession) {
            post(SessionStateChangedEvent(false, null))
        }
    }

    companion object {
        private val PREFS_KEY = "jalsator_purchases_session"

        private val KEY_USER = "user"
        private val KEY_TOKEN = "token"
    }
}
