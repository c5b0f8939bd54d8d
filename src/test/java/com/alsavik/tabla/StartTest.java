/*
 * Checks what application start builds: a single logging tree of the application's own class, the
 * preference context and application id, two analytics providers in a fixed order, foreground
 * tracking, the tabla player and its audio manager, and the default A3# scale at 233.08 Hz. The
 * restart tests store values, reset the statics and call onCreate() again on the same application.
 */
package com.alsavik.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.analytics.AnalyticsHub;
import app.analytics.FirebaseEventProvider;
import app.analytics.SdkEventProvider;
import app.player.PlayerRegistry;
import app.prefs.Prefs;

import com.alsavik.model.MusicalScale;
import com.amplitude.api.StoredAnalytics;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

public class StartTest extends AppTestBase {

    @Test
    public void theApplicationStartsEveryPart() {
        final Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof TablaApplication);
        assertEquals(1, Timber.treeCount());
        assertTrue(Timber.forest().get(0) instanceof TablaApplication.CrashlyticsTree);
        assertSame(app, Prefs.context);
        assertEquals("com.alsavik.tabla", Prefs.get(AppKeys.APPLICATION_ID));
        assertEquals(2, AnalyticsHub.providers.size());
        assertTrue(AnalyticsHub.providers.get(0) instanceof SdkEventProvider);
        assertTrue(AnalyticsHub.providers.get(1) instanceof FirebaseEventProvider);
        assertTrue(StoredAnalytics.tracksForeground());
        assertTrue(firebase.enabled);
        assertFalse(AnalyticsUtils.disposable.isDisposed());
        assertEquals(Collections.singletonList(Saazs.TABLA), PlayerRegistry.players);
        assertNotNull(PlayerRegistry.audioManager);
        assertEquals(MusicalScale.A3_SHARP, Prefs.get(PlayerRegistry.scaleSetting));
        assertEquals(233.08f, Prefs.get(Saazs.FREQUENCY), 0.0001f);
        // At the scale's own frequency the pitch ratio is 233.08 / 233.08 = 1.
        assertEquals(1f, Saazs.TABLA.player.l().b, 0.0001f);
    }

    @Test
    public void aRestartKeepsTheApplicationIdAndBoundsTheScale() throws InterruptedException {
        Prefs.put(AppKeys.APPLICATION_ID, "earlier");
        Prefs.put(PlayerRegistry.scaleSetting, MusicalScale.G4);
        Prefs.put(Saazs.FREQUENCY, 400f);
        resetStatics();

        RuntimeEnvironment.getApplication().onCreate();

        // The id stored before the restart is kept, not replaced with the package name.
        assertEquals("earlier", Prefs.get(AppKeys.APPLICATION_ID));
        // G4 is above the top of the range, so start lowers the stored scale to E4.
        assertEquals(MusicalScale.E4, Prefs.get(PlayerRegistry.scaleSetting));
        assertEquals(400f, Prefs.get(Saazs.FREQUENCY), 0.0001f);
        // The stored 400 Hz stays in the preferences, but the pitch uses E4's 329.63 Hz: 329.63 /
        // 233.08 ≈ 1.414.
        assertEquals(329.63f / 233.08f, Saazs.TABLA.player.l().b, 0.0001f);
    }

    @Test
    public void aRestartTunesToTheStoredFrequency() throws InterruptedException {
        Prefs.put(PlayerRegistry.scaleSetting, MusicalScale.B3);
        Prefs.put(Saazs.FREQUENCY, 250f);
        resetStatics();

        RuntimeEnvironment.getApplication().onCreate();

        // With a scale inside the range, the stored 250 Hz itself sets the pitch: 250 / 233.08 ≈
        // 1.0726.
        assertEquals(250f / 233.08f, Saazs.TABLA.player.l().b, 0.0001f);
    }
}
