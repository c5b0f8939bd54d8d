/*
 * Sends the app's analytics events. init registers two event providers with AnalyticsHub, adds a
 * JSON preference listener built from the Amplitude instance and the "synced" tag to Prefs, and
 * subscribes to the tabla's play topic so each play status change goes out as an event.
 * sendScaleChangeEvent is called from Saazs.changeScale, and shutdown disposes the play
 * subscription kept in the static field.
 */
package com.alsavik.tabla;

import android.app.Application;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsHub;
import app.analytics.FirebaseEventProvider;
import app.analytics.SdkEventProvider;
import app.json.JsonConfig;
import app.prefs.Prefs;
import app.prefs.json.JsonPrefListener;

import com.alsavik.model.MusicalScale;
import com.amplitude.api.Amplitude;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public final class AnalyticsUtils {
    public static Disposable disposable;

    public static void init(Application application) {
        AnalyticsHub.register(
                new SdkEventProvider(application, "YOUR_ANALYTICS_API_KEY"),
                new FirebaseEventProvider(application.getApplicationContext()));

        Prefs.addListener(new JsonPrefListener(Amplitude.getInstance(), JsonConfig.gson, "synced"));

        Timber.d("AnalyticsEvent: initialized, DEBUG=%b", false);

        // The play subscription both subscribes and observes on the io scheduler, so building and
        // dispatching each event stays off the publishing thread; shutdown disposes it through
        // this field.
        disposable = new CompositeDisposable(
            Saazs.TABLA.playTopic
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(status -> {
                    AnalyticsEvent event = new AnalyticsEvent("PLAY_STATUS_CHANGED");
                    event.put("instrument", Saazs.TABLA.toString());
                    event.put("taal", Saazs.TABLA.getTaal().getDisplayName());
                    // A null status still sends the event, only without a status property.
                    if (status != null) {
                        event.properties.put("status", status.toString());
                    }
                    AnalyticsHub.dispatch(event);
                })
        );

    }

    public static void sendScaleChangeEvent(MusicalScale scale) {
        AnalyticsEvent event = new AnalyticsEvent("SCALE_CHANGED");
        // A null scale also dispatches SCALE_CHANGED, with no scale property.
        if (scale != null) {
            event.properties.put("scale", scale.toString());
        }
        AnalyticsHub.dispatch(event);
    }

    public static void shutdown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
