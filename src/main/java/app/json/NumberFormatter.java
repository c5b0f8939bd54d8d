package app.json;

import java.util.Locale;

final public class NumberFormatter {
	// truncates (does not round) to one decimal place
	final public static String formatOneDecimal(final float value) {
		// 2.79 gives "2.7" and -2.79 gives "-2.7". Locale.US keeps the dot separator.
		return String.format(Locale.US, "%.1f", (int) (value * 10F) / 10F);
	}
}
