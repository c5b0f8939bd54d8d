package app.analytics;

import android.app.Application;

import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public final class SdkEventProvider extends AnalyticsProvider {
	public SdkEventProvider(final Application app, final String url) {
		final c.a.a.c_2 bifrost = c.a.a.a_2.a();
		bifrost.a(app, url, null, null, false);
		if (!bifrost.D && bifrost.a("enableForegroundTracking()")) {
			app.registerActivityLifecycleCallbacks(new c.a.a.b_2(bifrost));
		}
	}	@Override public void track(final AnalyticsEvent value) {
		final Map<String, Object> properties = value.properties;
		// An event with no properties is sent with null, not with an empty JSON object.
		if (properties == null || properties.isEmpty()) {
			c.a.a.a_2.a().a(value.name, null);
			Timber.d("AnalyticsUtils AnalyticsEvent: %s", new Object[]{value.name});
		} else {
			// The same JSONObject is sent and logged, so the log shows exactly what was passed.
			final JSONObject json = new JSONObject(value.properties);
			c.a.a.a_2.a().a(value.name, json);
			Timber.d("AnalyticsUtils AnalyticsEvent: %s:%s", new Object[]{value.name, json});
		}
	}
}
