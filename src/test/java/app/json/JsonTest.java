/*
 * Checks the shared Gson setup in JsonConfig for the app's types, then the ISO 8601 parser behind
 * its Date handling, fed both accepted and refused forms. The parser is called directly with a
 * ParsePosition, so a failed parse can be checked to leave the position untouched.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.analytics.AnalyticsEvent;

import com.alsavik.model.MusicalNote;
import com.alsavik.model.MusicalScale;
import com.alsavik.tabla.AppTestBase;
import com.alsavik.tabla.model.Bol;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

import org.junit.Test;

public class JsonTest extends AppTestBase {

    @Test
    public void gsonWritesAndReadsTheAppsTypes() {
        // Dates go out in UTC with three fraction digits and a Z, so even a whole second keeps its
        // .000.
        assertEquals("\"1970-01-01T00:00:00.000Z\"", JsonConfig.gson.toJson(new Date(0)));
        assertEquals(new Date(1234567890123L), JsonConfig.gson.fromJson("\"2009-02-13T23:31:30.123Z\"", Date.class));
        assertEquals("\"asset:///bols/bol_tin.ogg\"", JsonConfig.gson.toJson(Uri.parse("asset:///bols/bol_tin.ogg"), Uri.class));
        assertEquals(Uri.parse("file:///a.srt"), JsonConfig.gson.fromJson("\"file:///a.srt\"", Uri.class));
        assertNull(JsonConfig.gson.fromJson("null", Uri.class));
        // Notes are written by their short letters, while MusicalScale is read back by its enum
        // name.
        assertEquals("\"M\"", JsonConfig.gson.toJson(MusicalNote.MA_TEEVRA));
        assertEquals(MusicalNote.RE_KOMAL_UPPER, JsonConfig.gson.fromJson("\"Ru\"", MusicalNote.class));
        assertEquals("\"DhaGe\"", JsonConfig.gson.toJson(Bol.DhaGe));
        assertEquals(MusicalScale.A3_SHARP, JsonConfig.gson.fromJson("\"A3_SHARP\"", MusicalScale.class));
        // The event prints as one JSON object holding its name and a props object of what was put.
        assertEquals("{\"name\":\"TEMPO_CHANGE\",\"props\":{\"button\":\"/2\"}}",
                new AnalyticsEvent("TEMPO_CHANGE").put("button", "/2").toString());
    }

    @Test
    public void isoDatesTakeOffsetsAndCompactFormsAndRejectTheRest() throws Exception {
        final Date utc = IsoDateAdapter.parseIso8601("2020-01-02T03:04:05Z", new ParsePosition(0));
        assertEquals(utc, IsoDateAdapter.parseIso8601("20200102T030405Z", new ParsePosition(0)));
        assertEquals(utc, IsoDateAdapter.parseIso8601("2020-01-02T04:04:05+01:00", new ParsePosition(0)));
        // A time without seconds counts them as zero, so it lands 5000 ms before the 03:04:05
        // reference.
        assertEquals(utc.getTime() - 5000, IsoDateAdapter.parseIso8601("2020-01-02T03:04Z", new ParsePosition(0)).getTime());
        assertEquals("\"2020-01-02T03:04:05.000Z\"", JsonConfig.gson.toJson(utc));

        // Refused forms: a date with no time, an offset without its colon, month 13, a one-digit
        // or six-digit fraction, and a letter in the year.
        for (String bad : new String[]{"2020-01-02", "2020-01-02T03:04:05+0100", "2020-13-02T03:04:05Z",
                "2020-01-02T03:04:05.5Z", "2020-01-02T03:04:05.123456Z", "20x0-01-02T03:04:05Z"}) {
            final ParsePosition position = new ParsePosition(0);
            assertThrows(bad, ParseException.class, () -> IsoDateAdapter.parseIso8601(bad, position));
            // A failed parse must leave the position where it started, at 0.
            assertEquals(0, position.getIndex());
        }
        // Through Gson the parser's failure comes out as a JsonSyntaxException whose message still
        // names the missing zone.
        final JsonSyntaxException e = assertThrows(JsonSyntaxException.class,
                () -> JsonConfig.gson.fromJson("\"2020-01-02\"", Date.class));
        assertTrue(e.getMessage(), e.getMessage().contains("No time zone indicator"));
    }
}
