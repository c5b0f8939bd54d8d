package app.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Type adapter that writes {@link Date} values as ISO-8601 strings in UTC and parses ISO-8601 strings.
 */
public final class IsoDateAdapter extends TypeAdapter<Date> {

    /**
     * write always uses this zone, so output ends in Z; new Date(0) writes
     * 1970-01-01T00:00:00.000Z.
     */
    public final TimeZone utc = TimeZone.getTimeZone("UTC");

    /**
     * Left-pads with zeros to minWidth and never truncates: (7, 3) gives "007", and (12345, 4)
     * gives "12345".
     */
    public static void padNumber(StringBuilder dst, int num, int minWidth) {
        String str = Integer.toString(num);
        int digits = str.length();
        for (int i = minWidth - digits; i > 0; i--) {
            dst.append('0');
        }
        dst.append(str);
    }

    @Override
    public Date read(final JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            final String date = in.nextString();
            // Parsing starts at index 0 and the end position is not checked, so text after a Z
            // suffix is ignored.
            return parseIso8601(date, new ParsePosition(0));
        } catch (final ParseException e) {
            // read declares no ParseException, so it is wrapped in JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(final JsonWriter out, final Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            final TimeZone tz = utc;
            final Calendar calendar = new GregorianCalendar(tz, Locale.US);
            calendar.setTime(value);

            final int offset = tz.getOffset(calendar.getTimeInMillis());
            final String tzString = tz.getRawOffset() == 0 ? "Z" : "+HH:mm";

            final int capacity = "yyyy-MM-ddThh:mm:ss.sss".length() + tzString.length();
            final StringBuilder sb = new StringBuilder(capacity);
            padNumber(sb, calendar.get(Calendar.YEAR), 4);
            sb.append('-');
            // Calendar.MONTH is zero-based, hence the +1 here and the -1 when parsing.
            padNumber(sb, calendar.get(Calendar.MONTH) + 1, 2);
            sb.append('-');
            padNumber(sb, calendar.get(Calendar.DAY_OF_MONTH), 2);
            sb.append('T');
            padNumber(sb, calendar.get(Calendar.HOUR_OF_DAY), 2);
            sb.append(':');
            padNumber(sb, calendar.get(Calendar.MINUTE), 2);
            sb.append(':');
            padNumber(sb, calendar.get(Calendar.SECOND), 2);
            sb.append('.');
            padNumber(sb, calendar.get(Calendar.MILLISECOND), 3);

            if (offset != 0) {
                final int hours = Math.abs((offset / (60 * 1000)) / 60);
                final int minutes = Math.abs((offset / (60 * 1000)) % 60);
                sb.append(offset >= 0 ? '+' : '-');
                padNumber(sb, hours, 2);
                sb.append(':');
                padNumber(sb, minutes, 2);
            } else {
                sb.append('Z');
            }
            final String timeString = sb.toString();
            out.value(timeString);
        }
    }

    /**
     * Parse a date from ISO-8601 formatted string. It expects a format
     * {@code [yyyy-MM-dd|yyyyMMdd][T(hh:mm[:ss[.sss]]|hhmm[ss[.sss]])]?[Z|[+-]hh:mm]]}
     * @param date ISO string to parse in the appropriate format.
     * @param pos  The position to start parsing from, updated to where parsing stopped.
     * @return the parsed date
     * @throws ParseException if the date is not in the appropriate format
     */
    public static Date parseIso8601(final String date, final ParsePosition pos) throws ParseException {
        Exception fail = null;
        try {
            // Separators are optional, so "2020-01-02T03:04:05Z" and "20200102T030405Z" parse
            // alike.
            int offset = pos.getIndex();

            // extract year
            final int year = parseDigits(date, offset, offset += 4);
            if (matchesChar(date, offset, '-')) {
                offset++;
            }

            // extract month
            final int month = parseDigits(date, offset, offset += 2);
            if (matchesChar(date, offset, '-')) {
                offset++;
            }

            // extract day
            final int day = parseDigits(date, offset, offset += 2);
            // default time value
            int hour = 0;
            int minutes = 0;
            int seconds = 0;
            int milliseconds = 0;

            // the time component is optional
            final boolean hasT = matchesChar(date, offset, 'T');

            // Without a T a zone is still required, so "2020-01-02" alone fails with "No time zone
            // indicator".
            if (hasT) {

                // extract hours, minutes, seconds and milliseconds
                hour = parseDigits(date, ++offset, offset += 2);

                if (matchesChar(date, offset, ':')) {
                    offset++;
                }
                minutes = parseDigits(date, offset, offset += 2);
                if (matchesChar(date, offset, ':')) {
                    offset++;
                }
                // second and milliseconds can be optional
                if (date.length() > offset) {
                    final char c = date.charAt(offset);
                    // A zone character right after the minutes leaves seconds and milliseconds at
                    // 0.
                    if (c != 'Z' && c != '+' && c != '-') {
                        seconds = parseDigits(date, offset, offset += 2);
                        if (matchesChar(date, offset, '.')) {
                            // Exactly three digits are read. ".5Z" fails, and ".123456Z" reads
                            // 123, then rejects '4' as the zone indicator.
                            milliseconds = parseDigits(date, ++offset, offset += 3);
                        }
                    }
                }
            }

            // extract timezone
            if (date.length() <= offset) {
                throw new IllegalArgumentException("No time zone indicator");
            }

            TimeZone timezone;
            final char timezoneIndicator = date.charAt(offset);
            String timezoneId = "GMT";

            if (timezoneIndicator == '+' || timezoneIndicator == '-') {
                // Everything after the sign becomes the zone; for example, "+01:00" gives
                // "GMT+01:00".
                final String timezoneOffset = date.substring(offset);
                timezoneId = "GMT" + timezoneOffset;
                offset += timezoneOffset.length();
            } else if (timezoneIndicator == 'Z') {
                offset += 1;

            } else {
                throw new IndexOutOfBoundsException("Invalid time zone indicator " + timezoneIndicator);
            }

            timezone = TimeZone.getTimeZone(timezoneId);
            // Unknown IDs come back as GMT and custom IDs are normalised. So "+0100" (ID
            // "GMT+01:00") is rejected, and only the hh:mm form passes.
            if (!timezone.getID().equals(timezoneId)) {
                throw new IndexOutOfBoundsException();
            }

            // build the date
            final Calendar calendar = new GregorianCalendar(timezone);
            // Non-lenient, so out-of-range fields such as month 13 or hour 25 throw
            // IllegalArgumentException from getTime, which is caught below.
            calendar.setLenient(false);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.SECOND, seconds);
            calendar.set(Calendar.MILLISECOND, milliseconds);

            // pos moves only on success; on failure the ParseException reports the untouched start
            // index.
            final Date parsed = calendar.getTime();
            pos.setIndex(offset);
            return parsed;
        } catch (final IndexOutOfBoundsException | IllegalArgumentException e) {
            fail = e;
        }
        String input = (date == null) ? null : ('\'' + date + '\'');
        throw new ParseException("Failed to parse date [" + input + "]: " + fail.getMessage(), pos.getIndex());
    }

    /**
     * Check if the expected character exist in the input at the given offset
     * @param value the string to check at the specified offset
     * @param offset the offset to look for the expected character
     * @param expected the expected character
     * @return true if the expected character exist in the input at the given offset
     */
    public static boolean matchesChar(final String value, final int offset, final char expected) {
        // An offset past the end yields false instead of throwing.
        return offset < value.length() && value.charAt(offset) == expected;
    }

    /**
     * Parse an integer located between 2 given offsets in a string
     * @param value the string to parse
     * @param beginIndex the start index for the integer in the string
     * @param endIndex the end index for the integer in the string
     * @return the int
     * @throws NumberFormatException if the value is not a number
     */
    public static int parseDigits(final String value, final int beginIndex, final int endIndex) {
        // An empty range returns 0. An endIndex beyond the string fails here rather than in
        // charAt.
        if (beginIndex < 0 || endIndex > value.length() || beginIndex > endIndex) {
            throw new NumberFormatException(value);
        }
        // accumulate as a negative number, negated at the end
        int result = 0;
        int offset = beginIndex;
        // first digit
        if (offset < endIndex) {
            // Character.digit also accepts non-ASCII decimal digits, not only 0-9.
            int digit = Character.digit(value.charAt(offset++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + value);
            }
            result = -digit;
        }
        while (offset < endIndex) {
            final int digit = Character.digit(value.charAt(offset++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + value);
            }
            result *= 10;
            result -= digit;
        }
        return -result;
    }
}
