package com.alsavik.tabla;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import app.analytics.AnalyticsHub;
import app.player.PlayerRegistry;

import c.d.a.d.e0;
import c.e.a.b.g.a.t6;

import com.amplitude.api.StoredAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/**
 * The app as Robolectric starts it for each test. Static state outlives a test in the sandbox, so
 * it is reset after each one; the io scheduler runs work at once, so analytics arrive in order.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected t6 firebase;
    protected e0 crashReporter;
    private final List<ActivityController<MainActivity>> activities = new ArrayList<>();

    @BeforeClass
    public static void runIoAtOnce() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Before
    public void clearStandIns() {
        firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).a.o();
        firebase.events.clear();
        firebase.userProperties.clear();
        crashReporter = c.d.a.a_2.q().h;
        crashReporter.reports.clear();
    }

    @After
    public void resetStatics() throws InterruptedException {
        for (ActivityController<MainActivity> activity : activities) activity.pause().stop().destroy();
        Saazs.TABLA.stop();
        idle();
        AnalyticsUtils.shutdown();
        AnalyticsHub.providers.clear();
        PlayerRegistry.players.clear();
        Timber.uprootAll();
        StoredAnalytics.reset();
    }

    protected MainActivity launch() {
        final ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(activity);
        return activity.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A drag of the bar to the progress, as the user makes it. */
    protected static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getProgress(), true);
    }

    /** A parameter of the last event of that name that the Firebase stand-in got. */
    protected String lastEvent(String name, String parameter) {
        for (int i = firebase.events.size() - 1; i >= 0; i--) {
            if (firebase.events.get(i).first.equals(name)) return String.valueOf(firebase.events.get(i).second.get(parameter));
        }
        return null;
    }
}
