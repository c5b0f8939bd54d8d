package com.alsavik.tabla;

import app.prefs.PrefKey;

import d.b.a.h.a_2;

public class AppKeys {
    public static final PrefKey<String> APPLICATION_ID =
            new PrefKey<>("applicationId", String.class, true, new String[]{"synced"});

    /**
     * MainActivity publishes true here after each tap, drag or style pick on its controls.
     */
    public final static a_2<Boolean> USER_CLICKED_TOPIC = new a_2<>();

}
