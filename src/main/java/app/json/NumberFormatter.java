package app.json;

import java.util.Locale;
import java.util.Random;

final public class NumberFormatter {
	static {
		new Random();
	}

	// truncates (does not round) to one decimal place
	final public static String formatOneDecimal(final float value) {
		// 2.79 gives "2.7" and -2.79 gives "-2.7". Locale.US keeps the dot separator.
		return String.format(Locale.US, "%.1f", (float) ((int) (value * 10F)) / 10F);
	}
}
