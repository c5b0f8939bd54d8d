/*
 * Fans each event out to every provider in one static list, in registration order; a provider
 * registered twice gets each event twice, and a null array is ignored.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final public class AnalyticsHub {
	final public static List<AnalyticsProvider> providers = new ArrayList<>();

	final public static void register(final AnalyticsProvider... plugins) {
		if (plugins != null) providers.addAll(Arrays.asList(plugins));
	}

	public final static void dispatch(final AnalyticsEvent value) {
		for (final AnalyticsProvider provider : providers) provider.track(value);
	}
}
