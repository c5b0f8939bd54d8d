/*
 * Checks the analytics and logging paths: an event sent through AnalyticsHub reaches both the
 * Firebase and Amplitude recorders, some stored preferences become user properties, play status
 * changes become events until AnalyticsUtils.shutdown, and only warnings and errors logged through
 * Timber reach the crash reporter.
 */
package com.alsavik.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsHub;
import app.player.BasePlayer;
import app.player.PlayerRegistry;
import app.prefs.Prefs;

import com.alsavik.model.MusicalScale;
import com.amplitude.api.StoredAnalytics;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

import timber.log.Timber;

public class AnalyticsTest extends AppTestBase {

    @Test
    public void eachEventReachesBothProviders() throws Exception {
        AnalyticsHub.dispatch(new AnalyticsEvent("TEST").put("button", "+1").put("value", 1));

        // The newest recorded Firebase event is checked; earlier tests or start-up may have added
        // others.
        final Pair<String, Bundle> firebaseEvent = firebase.events.get(firebase.events.size() - 1);
        assertEquals("TEST", firebaseEvent.first);
        assertEquals("+1", firebaseEvent.second.getString("button"));
        // The Bundle keeps the value as an int, not as text.
        assertEquals(1, firebaseEvent.second.getInt("value"));
        // StoredAnalytics keeps each client event as JSON, its name under event_type and the put
        // values under event_properties.
        final List<JSONObject> clientEvents = StoredAnalytics.events();
        final JSONObject clientEvent = clientEvents.get(clientEvents.size() - 1);
        assertEquals("TEST", clientEvent.getString("event_type"));
        assertEquals("+1", clientEvent.getJSONObject("event_properties").getString("button"));
        assertEquals(1, clientEvent.getJSONObject("event_properties").getInt("value"));
    }

    @Test
    public void syncedPreferencesBecomeUserProperties() throws Exception {
        Prefs.put(Saazs.FREQUENCY, 240f);
        Prefs.put(PlayerRegistry.scaleSetting, MusicalScale.B3);
        // Only frequency and scale are expected as user properties; bpm is stored but not sent.
        Prefs.put(Tabla.BPM, 90);

        // Firebase gets text: the float 240f as "240.0", the scale as its JSON text.
        assertEquals("240.0", firebase.userProperties.get("frequency"));
        assertEquals("\"B3\"", firebase.userProperties.get("scale"));
        assertFalse(firebase.userProperties.containsKey("bpm"));
        final JSONObject clientProperties = StoredAnalytics.userProperties();
        // The client keeps the frequency as a number, so it is read as a double.
        assertEquals(240.0, clientProperties.getDouble("frequency"), 0.0001);
        // Values that are neither primitives nor strings go out as their JSON text.
        assertEquals("\"B3\"", clientProperties.getString("scale"));
        assertFalse(clientProperties.has("bpm"));
    }

    @Test
    public void shutdownEndsThePlayStatusEvents() {
        Saazs.TABLA.setPlayStatus(BasePlayer.PlayStatus.PAUSED);
        // Each status change sends PLAY_STATUS_CHANGED with the status, the instrument and the
        // taal's display name.
        assertEquals("PAUSED", lastEvent("PLAY_STATUS_CHANGED", "status"));
        assertEquals("TABLA", lastEvent("PLAY_STATUS_CHANGED", "instrument"));
        assertEquals(Saazs.TABLA.getTaal().getDisplayName(), lastEvent("PLAY_STATUS_CHANGED", "taal"));

        AnalyticsUtils.shutdown();
        Saazs.TABLA.setPlayStatus(BasePlayer.PlayStatus.STOPPED);

        // After shutdown the STOPPED change sends nothing, so the last event still says PAUSED.
        assertEquals("PAUSED", lastEvent("PLAY_STATUS_CHANGED", "status"));
    }

    @Test
    public void warningsAndErrorsReachTheCrashReporter() {
        Timber.d("quiet");
        Timber.i("quiet");
        // Debug and info logs are not reported.
        assertTrue(crashReporter.reports.isEmpty());

        Timber.w("careful");
        final IllegalStateException broken = new IllegalStateException("broken");
        Timber.tag("audio").e(broken, "failed");

        // The warning and the error make exactly two reports, in the order logged.
        assertEquals(2, crashReporter.reports.size());
        final Pair<Throwable, Map<String, String>> warning = crashReporter.reports.get(0);
        // A warning logged without a throwable is reported with one whose message is the log text.
        assertEquals("careful", warning.first.getMessage());
        // The priorities are Android's Log levels, 5 for WARN and 6 for ERROR.
        assertEquals("5", warning.second.get("priority"));
        assertEquals("careful", warning.second.get("message"));
        final Pair<Throwable, Map<String, String>> error = crashReporter.reports.get(1);
        assertSame(broken, error.first);
        assertEquals("6", error.second.get("priority"));
        assertEquals("audio", error.second.get("tag"));
        // Timber appends the throwable's stack trace after a newline, so only the start of the
        // message is the logged text.
        assertTrue(error.second.get("message").startsWith("failed\n"));
    }
}
