/*
 * Holds app-wide keys: a synced string preference for the application id, and a topic each user
 * interaction emits true on.
 */
package com.alsavik.tabla;

import app.prefs.PrefKey;

import io.reactivex.subjects.PublishSubject;

public class AppKeys {
    public static final PrefKey<String> APPLICATION_ID =
            new PrefKey<>("applicationId", String.class, true, "synced");

    public final static PublishSubject<Boolean> USER_CLICKED_TOPIC = PublishSubject.create();

}
