/*
 * Plays taals through Saazs.TABLA and checks the bols it publishes over time, the choice of
 * recording, tempo category and speed for a bpm, how setBpm clamps, and the subtitle files each
 * taal style writes. Time moves only when the main looper is idled for a span, so the bol timings
 * are exact.
 */
package com.alsavik.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.prefs.Prefs;

import com.alsavik.tabla.model.TaalGroup;
import com.alsavik.tabla.model.TablaSelection;
import com.alsavik.tabla.model.TempoCategory;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class PlayerTest extends AppTestBase {

    /**
     * Joins the received bols as "index:text" separated by spaces.
     */
    private static String bols(TestObserver<Tabla.BolDisplay> observer) {
        final StringBuilder text = new StringBuilder();
        for (Tabla.BolDisplay bol : observer.values()) text.append(bol.index).append(':').append(bol.text).append(' ');
        return text.toString().trim();
    }

    /** The bols published once the group plays at the bpm, which is stored first so play does not restart. */
    private static TestObserver<Tabla.BolDisplay> play(TaalGroup group, int bpm) {
        Prefs.put(Tabla.BPM, bpm);
        // Subscribed before play, so the first bol is caught.
        final TestObserver<Tabla.BolDisplay> bols = Saazs.TABLA.bolTopic.test();
        Saazs.TABLA.play(new TablaSelection(group, group.getSelectedStyle(), bpm));
        idle();
        return bols;
    }

    @Test
    public void playingPublishesTheTaalsBolsInTimeAndLoops() {
        final TestObserver<Tabla.BolDisplay> bols = play(TaalGroup.DADRA, 100);
        // The first bol is out as soon as play starts.
        assertEquals("1:DhaGe", bols(bols));

        idleFor(3600);
        // Dadra's six matras at 100 bpm are 600 ms apart, so after 6 × 600 = 3600 ms all six are
        // out and the loop has restarted at bol 1.
        assertEquals("1:DhaGe 2:Dhin 3:Na 4:Dha 5:Tin 6:Na 1:DhaGe", bols(bols));

        Saazs.TABLA.stop();
        idleFor(3600);
        // Stop publishes one more display with empty index and text, which prints as ":", and
        // nothing follows it.
        assertEquals("1:DhaGe 2:Dhin 3:Na 4:Dha 5:Tin 6:Na 1:DhaGe :", bols(bols));
    }

    @Test
    public void bolsFollowTheTempo() {
        final TestObserver<Tabla.BolDisplay> bols = play(TaalGroup.TEENTAAL, 50);
        // 50 bpm plays the 60 bpm recording, whose bols are 1000 ms apart, at 50/60 speed.
        idleFor(1199);
        // 1199 ms is one short of 1000 × 60 / 50 = 1200, so only the first bol is out; the second
        // comes at exactly 1200.
        assertEquals(1, bols.valueCount());
        idleFor(1);
        assertEquals("1:Dha 2:Dhin", bols(bols));
    }

    @Test
    public void mediaSessionGetsThePlayer() {
        final c.e.a.a.y0.a.a_2 connector = new c.e.a.a.y0.a.a_2();
        Saazs.TABLA.connectMediaSession(connector);
        // The connector must receive the same player instance that plays the taal.
        assertSame(Saazs.TABLA.player, connector.player);
    }

    @Test
    public void bpmIsClampedAndAFirstZeroStoresNothing() {
        // Setting 0 before any bpm is stored returns false and stores nothing.
        assertFalse(Saazs.TABLA.setBpm(0));
        assertFalse(Prefs.containsKey(Tabla.BPM));
        assertTrue(Saazs.TABLA.setBpm(1000));
        // 1000 is held at the 400 maximum.
        assertEquals(400, Saazs.TABLA.getBpm());
        assertTrue(Saazs.TABLA.setBpm(-5));
        assertEquals(0, Saazs.TABLA.getBpm());
        Saazs.TABLA.changeBpm(7);
        assertEquals(7, Saazs.TABLA.getBpm());
    }

    @Test
    public void theNearestRecordingSetsTheCategoryAndTheSpeed() {
        final TablaSelection dadra = new TablaSelection(TaalGroup.DADRA, TaalGroup.DADRA.getSelectedStyle(), 150);
        // 150 lies 50 from the 100 bpm recording and 50 from 200, and the 100 bpm one is picked.
        assertEquals(100, dadra.getTaal().getTaalAudio(150).getBpm());
        assertEquals(TempoCategory.MADHYA, dadra.getTempoCategory());
        // Speed is the bpm over the recording's bpm: 150 / 100 = 1.5.
        assertEquals(1.5f, dadra.getPlaybackSpeed(), 0.0001f);
        dadra.setBpm(170);
        assertEquals(TempoCategory.DRUT, dadra.getTempoCategory());
        // 170 is 30 from 200 and 70 from 100, so the 200 bpm recording plays at 170 / 200 = 0.85.
        assertEquals(0.85f, dadra.getPlaybackSpeed(), 0.0001f);
        dadra.setBpm(40);
        assertEquals(TempoCategory.VILAMBIT, dadra.getTempoCategory());

        // Pashto has no slow recording: its slow tempos play the 100 bpm one, slowed down.
        final TablaSelection pashto = new TablaSelection(TaalGroup.PASHTO, TaalGroup.PASHTO.getSelectedStyle(), 60);
        // The category follows the recording played, not the bpm alone, which would be VILAMBIT.
        assertEquals(TempoCategory.MADHYA, pashto.getTempoCategory());
        // 60 / 100 = 0.6.
        assertEquals(0.6f, pashto.getPlaybackSpeed(), 0.0001f);
    }

    @Test
    public void subtitlesHaveOneCueAMatraTimedToTheRecording() throws Exception {
        // VILAMBIT plays the 60 bpm recording; parts timed for 100 bpm are scaled by 100 / 60, so
        // a 600 ms matra becomes 1000 ms.
        final String slow = read(TaalGroup.TEENTAAL.getSelectedStyle().getSrtFilePath(TempoCategory.VILAMBIT));
        assertTrue(slow, slow.startsWith("1\n00:00:0,000 --> 00:00:1,000\n1:Dha\n\n2\n00:00:1,000 --> 00:00:2,000\n2:Dhin\n\n"));
        // Teentaal's sixteenth and last cue ends at 16 s.
        assertTrue(slow, slow.endsWith("16\n00:00:15,000 --> 00:00:16,000\n16:Dha\n\n"));

        // No cue of any taal overlaps the next one.
        for (TaalGroup group : TaalGroup.all) {
            // Captures each cue's start seconds and milliseconds and its end seconds and
            // milliseconds; the ends are fixed to 00:00, so cues must lie within the first minute.
            final Matcher times = Pattern.compile("(\\d+),(\\d+) --> 00:00:(\\d+),(\\d+)")
                    .matcher(read(group.getSelectedStyle().getSrtFilePath(TempoCategory.MADHYA)));
            final List<Integer> ends = new ArrayList<>();
            while (times.find()) {
                final int start = Integer.parseInt(times.group(1)) * 1000 + Integer.parseInt(times.group(2));
                // Each start may not come before the previous cue's end.
                assertTrue(group + " at " + start, ends.isEmpty() || ends.get(ends.size() - 1) <= start);
                ends.add(Integer.parseInt(times.group(3)) * 1000 + Integer.parseInt(times.group(4)));
            }
            // One cue is written per part, and the test expects that to equal the style's matra
            // count.
            assertEquals(group.toString(), group.getSelectedStyle().getMatraCount(), ends.size());
        }
    }

    /**
     * Reads the file in the platform's default charset.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()));
    }
}
