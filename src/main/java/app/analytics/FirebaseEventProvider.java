/*
 * Forwards analytics events to Firebase Analytics, and at construction passes true to the
 * collection call, sets the signed-in user's id and subscribes to preference changes. Every
 * Firebase call here has two paths chosen by the boolean firebase.c_4: one builds a task object
 * and runs it on service.c_4's executor, the other calls through firebase.a.o(). Events reach
 * track only after this setup has run in the constructor.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import c.e.a.b.f.f.r;
import c.e.a.b.f.f.wc;
import c.e.a.b.g.a.t6;
import c.e.b.j.h0.b0;
import c.e.b.j.q;

import app.json.JsonConfig;
import app.prefs.PrefKey;
import app.prefs.Prefs;
import app.prefs.PrefsStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

public final class FirebaseEventProvider extends AnalyticsProvider {
	public final FirebaseAnalytics firebase;

	public FirebaseEventProvider(final Context context) {
		firebase = FirebaseAnalytics.getInstance(context);
		// enable collection
		if (firebase.c_4) {
			final wc service = firebase.b;
			final c.e.a.b.f.f.e_2 task = new c.e.a.b.f.f.e_2(service, true);
			service.c_4.execute(task);
		} else {
			firebase.a.o().a(true);
		}

		// attach the signed-in user's id, if any
		final q user = FirebaseAuth.getInstance().f;
		// A missing user gives a null id, and TextUtils.isEmpty treats null and an empty string
		// alike, so neither sets the property.
		final String id = user == null ? null : ((b0) user).c_4.b;
		if (!TextUtils.isEmpty(id)) {
			if (firebase.c_4) {
				final wc service = firebase.b;
				final c.e.a.b.f.f.c_2 task = new c.e.a.b.f.f.c_2(service, id);
				service.c_4.execute(task);
			} else {
				firebase.a.o().a("app", "_id", id, true);
			}
		}

		// mirror changes of keys tagged "synced" as user properties
		Prefs.addListener(new PrefsStore.Listener() {
			@Override
			public <T> void onChanged(final PrefKey<T> key, final T newValue) {
				// Only keys where hasTag("synced") holds are mirrored. The value is stored as its JSON
				// text from the shared instance.
				if (key.hasTag("synced")) {
					final String name = key.key;
					// Gson.toJson(null) gives the text null, so a cleared value is still sent, as
					// that four-letter string.
					final String json = JsonConfig.gson.toJson(newValue);
					if (firebase.c_4) {
						final wc service = firebase.b;
						final r task = new r(service, null, name, json, false);
						service.c_4.execute(task);
					} else {
						firebase.a.o().a("app", name, json, false);
					}
				}
			}
		});
	}

	@Override
	public void track(final AnalyticsEvent event) {
		final Bundle bundle;
		if (event.properties == null) {
			bundle = null;
		} else {
			bundle = new Bundle();
			// Each property goes through writeToBundle: String, Integer, Long, Double and
			// Parcelable values are kept, Pair lists become nested bundles, and any other type,
			// such as Float or Boolean, is only logged and left out of the bundle.
			for (final Map.Entry<String, Object> value : event.properties.entrySet()) {
				event.writeToBundle(bundle, value.getKey(), value.getValue());
			}
		}
		if (firebase.c_4) {
			firebase.b.a(null, event.name, bundle, false, true, null);
		} else {
			final t6 measurement = firebase.a.o();
			// This path stamps the event with the current wall-clock time in milliseconds.
			measurement.a("app", event.name, bundle, false, true, System.currentTimeMillis());
		}
	}
}
