/*
 * Stand-in for Google's sign-in service (Play services' sign-in activity, a host that isn't here). It makes the result
 * that the sign-in activity hands back to the app's pending sign-in request: an account for an email address that the
 * host gives it, whose ID token carries that email in its payload (unsigned: Google's key isn't here), or the answer of
 * a user who cancelled. The host (a test, or whoever drives a run) delivers it to the activity that asked.
 */
package com.google.android.gms.auth;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.UUID;

public class GoogleSignInService {

    protected static final long k_TOKEN_LIFETIME = 3600;

    /** The sign-in activity's result for the Google account of an email address. */
    public static Intent signedIn(String email) {
        String id = UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
        String idToken = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "."
                + base64("{\"sub\":\"" + id + "\",\"email\":\"" + email + "\"}") + ".";
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, idToken, email, null, null, null, null,
                System.currentTimeMillis() / 1000 + k_TOKEN_LIFETIME, id, Collections.emptySet());

        return new Intent().putExtra("googleSignInAccount", account);
    }

    /** The sign-in activity's result when the user cancels. */
    public static Intent cancelled() {
        return new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
    }

    protected static String base64(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
