/*
 * Sends analytics events to Amplitude through its shared client instance. The constructor
 * initializes that client with the application and API key and enables foreground tracking; track
 * then logs on the same instance, so construction has to come first.
 */
package app.analytics;

import android.app.Application;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public final class SdkEventProvider extends AnalyticsProvider {
	public SdkEventProvider(final Application app, final String apiKey) {
		final AmplitudeClient client = Amplitude.getInstance();
		client.initialize(app, apiKey, null, null, false);
		client.enableForegroundTracking(app);
	}	@Override public void track(final AnalyticsEvent value) {
		final Map<String, Object> properties = value.properties;
		// An empty map is sent as null properties rather than as an empty JSON object.
		if (properties == null || properties.isEmpty()) {
			Amplitude.getInstance().logEvent(value.name, null);
			Timber.d("AnalyticsUtils AnalyticsEvent: %s", value.name);
		} else {
			final JSONObject json = new JSONObject(value.properties);
			Amplitude.getInstance().logEvent(value.name, json);
			Timber.d("AnalyticsUtils AnalyticsEvent: %s:%s", value.name, json);
		}
	}
}
