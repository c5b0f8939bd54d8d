// Stand-in for Firebase Authentication (not served here): sign-in is not rebuilt, so there is no
// signed-in user.
package com.google.firebase.auth;

import c.e.b.j.q;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /** The signed-in user. */
    public q f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
