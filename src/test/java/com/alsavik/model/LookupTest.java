/*
 * Covers the lookups of the music model and its helpers: a note's subtitle file, finding scales by
 * index, frequency and name, notes and bols by their texts, the stored taal group and style with
 * their fallbacks, and Version's packing, order and text.
 */
package com.alsavik.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.prefs.Prefs;
import app.resources.StringResources;
import app.resources2.ResourceIds;
import app.version.Version;

import com.alsavik.tabla.AppTestBase;
import com.alsavik.tabla.Tabla;
import com.alsavik.tabla.model.Bol;
import com.alsavik.tabla.model.TaalGroup;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class LookupTest extends AppTestBase {

    @Test
    public void noteSubtitleFileHoldsOneCue() throws Exception {
        final Srt srt = new Srt(MusicalNote.SA, 1500, 500);

        final File file = new File(srt.getPath());
        assertEquals(Prefs.context.getCacheDir(), file.getParentFile());
        assertTrue(file.getName().startsWith("note_SA"));
        // One cue numbered 1; the expected end is 1975, 25 ms short of start plus duration, and
        // the text is the note's letter after "1:".
        assertEquals("1\n00:00:1,500 --> 00:00:1,975\n1:s\n\n", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void scalesAreFoundByIndexFrequencyAndName() {
        assertSame(MusicalScale.A3_SHARP, MusicalScale.getByIndex(13));
        // 24 lies past the highest index, 19, and fails with the scale in the message.
        final AssertionError e = assertThrows(AssertionError.class, () -> MusicalScale.getByIndex(24));
        assertEquals("Unexpected scale: 24", e.getMessage());
        assertSame(MusicalScale.A3, MusicalScale.getMusicalScaleFromFrequency(225f));
        // 50 Hz and 400 Hz lie outside the scales' frequencies; the test expects A2 and E4 for
        // them.
        assertSame(MusicalScale.A2, MusicalScale.getMusicalScaleFromFrequency(50f));
        assertSame(MusicalScale.E4, MusicalScale.getMusicalScaleFromFrequency(400f));
        // Between two bands, and at a note's own frequency.
        assertSame(MusicalScale.G3_SHARP, MusicalScale.getMusicalScaleFromFrequency(219.995f));
        assertSame(MusicalScale.C3, MusicalScale.getMusicalScaleFromFrequency(MusicalScale.C3.getFrequency()));
        assertSame(MusicalScale.A3_SHARP, MusicalScale.getMusicalScaleFromScaleNumber("A#", 3));
        // No scale exists in octave 9, so the lookup returns null.
        assertNull(MusicalScale.getMusicalScaleFromScaleNumber("A#", 9));
        assertEquals(19, MusicalScale.getMaxScaleIndex());
        // Indexes run from 0, so a highest index of 19 means 20 scales.
        assertEquals(20, MusicalScale.all().size());
    }

    @Test
    public void notesAndBolsTakeTheirTextsFromTheResources() {
        assertSame(MusicalNote.MA_TEEVRA, MusicalNote.fromBhatkhande("M"));
        // An unknown letter gives null rather than an error.
        assertNull(MusicalNote.fromBhatkhande("x"));
        assertSame(MusicalNote.MA_UPPER, MusicalNote.fromName("Ma Higher"));
        // A note's display name leads back to that note.
        assertSame(MusicalNote.RE_KOMAL, MusicalNote.fromName(MusicalNote.RE_KOMAL.getDisplayName().toString()));
        assertEquals("Dha", StringResources.getString(ResourceIds.bol_dha).toString());
        assertEquals("DhaGe", Bol.DhaGe.getDisplayText().toString());
        assertEquals("A#", MusicalScale.A3_SHARP.getDisplayName().toString());
        assertTrue(Bol.Blank.getDisplayText().length() > 0);
    }

    @Test
    public void taalGroupFallsBackToTeenTaalAndItsFirstStyle() {
        // With nothing stored the selected group is Teentaal, and a stored name that matches no
        // group keeps it there.
        assertSame(TaalGroup.TEENTAAL, TaalGroup.getSelectedTaal());
        Prefs.put(Tabla.TAAL, "Metronome");
        assertSame(TaalGroup.TEENTAAL, TaalGroup.getSelectedTaal());
        // A group is stored by its display name, as "Ektaal (12)".
        Prefs.put(Tabla.TAAL, "Ektaal (12)");
        assertSame(TaalGroup.EKTAAL, TaalGroup.getSelectedTaal());

        // The stored style name "Default" leads to Ektaal's first style, "Basic".
        Prefs.put(Tabla.TAAL_STYLE, "Default");
        assertSame(TaalGroup.EKTAAL.getStyles().get(0), TaalGroup.EKTAAL.getSelectedStyle());
        assertEquals("Basic", TaalGroup.EKTAAL.getSelectedStyle().getDisplayName());
    }

    @Test
    public void versionsPackCompareAndPrint() {
        // 66375 is 1 × 65536 + 3 × 256 + 71, the three parts of 1.3.71.
        assertEquals(66375, Version.CURRENT.packed);
        assertEquals("1.3.71", Version.CURRENT.toString());
        assertTrue(new Version(1, 4, 0).compareTo(Version.CURRENT) > 0);
        assertTrue(new Version(1, 3, 70).compareTo(Version.CURRENT) < 0);
        assertEquals(Version.CURRENT, new Version(1, 3, 71));
        // A part of 256 is refused.
        assertThrows(IllegalArgumentException.class, () -> new Version(256, 0, 0));
    }
}
