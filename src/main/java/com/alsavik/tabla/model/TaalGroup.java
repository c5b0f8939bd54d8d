/*
 * Defines the fixed catalogue of taal cycles the app offers and works out which group and style
 * the user last chose. Each constant pairs a display name with one Taal style. That style holds a
 * TaalRecordings list of audio assets, each paired with an integer, and Vibhag builders that lay
 * the cycle's bols out in sections. The list all gathers the selectable groups. getSelectedTaal
 * reads a stored name from Prefs under Tabla.TAAL and finds it in that list by exact display name;
 * getSelectedStyle does the same within one group under Tabla.TAAL_STYLE. Both fall back to a
 * default instead of returning null when the key is absent or nothing matches.
 */
package com.alsavik.tabla.model;

import app.prefs.Prefs;

import com.alsavik.tabla.Tabla;

import java.util.Arrays;
import java.util.List;

public class TaalGroup {
    /**
     * Stands apart from the named taals: it has a single Tin bol in one vibhag and one recording,
     * and it is left out of all. As a result getTaalByName never returns it, and a stored
     * "Metronome" name makes getSelectedTaal fall back to TEENTAAL.
     */
    public final static TaalGroup METRONOME = new TaalGroup("Metronome", new Taal("Default",
            new TaalRecordings(new TaalAudio("bols/bol_tin.ogg", 100)),
            new Vibhag.Builder(Bol.Tin, 0, 600).build()
    ));
    /**
     * In each Builder chain the first call gives the vibhag's opening bol and each add appends the
     * next. In every group the second number of an entry equals the previous entry's second number
     * plus its third, so entries follow on without gaps, even across vibhags. Here that gives 0,
     * 600, 1200, 1800, with the second vibhag resuming at 1200. The count in the display name also
     * matches the number of entries: four here.
     */
    public final static TaalGroup PAURI = new TaalGroup("Pauri (4)", new Taal("Default",
            new TaalRecordings(new TaalAudio("audio/taals/pauri/taal_pauri_100bpm.ogg", 100)),
            new Vibhag.Builder(Bol.Ge, 0, 600)
                    .add(Bol.TiTa, 600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Ta, 1200, 600)
                    .add(Bol.GeTa,  1800, 600)
                    .build()
    ));
    /**
     * Groups supply one to three TaalAudio entries, each pairing an asset path with an integer.
     * Wherever there is more than one, they are listed in rising order of that integer, here 60,
     * 100, 200. Dadra's two vibhags of 3 entries give the 6 in its name.
     */
    public final static TaalGroup DADRA = new TaalGroup("Dadra (6)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/dadra/taal_dadra_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/dadra/taal_dadra_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/dadra/taal_dadra_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.DhaGe, 0, 600)
                    .add(Bol.Dhin, 600, 600)
                    .add(Bol.Na, 1200, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 1800, 600)
                    .add(Bol.Tin, 2400, 600)
                    .add(Bol.Na, 3000, 600)
                    .build()
    ));
    /**
     * Bol.Blank entries take a slot of the same length as the other bols and count toward the
     * name's total. Pashto's 3 + 2 + 2 entries make the 7.
     */
    public final static TaalGroup PASHTO = new TaalGroup("Pashto (7)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/pashto/taal_pashto_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/pashto/taal_pashto_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Tin, 0, 600)
                    .add(Bol.Blank, 600, 600)
                    .add(Bol.NaKa, 1200, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 1800, 600)
                    .add(Bol.Blank, 2400, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 3000, 600)
                    .add(Bol.Ge, 3600, 600)
                    .build()
    ));
    /**
     * The second and third vibhags hold the same bol sequence, but each needs its own Builder with
     * its own offsets, 1800 and 3000. Offsets keep counting from the start of the cycle rather
     * than restarting in each vibhag.
     */
    public final static TaalGroup RUPAK = new TaalGroup("Rupak (7)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/rupak/taal_rupak_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/rupak/taal_rupak_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/rupak/taal_rupak_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Tin, 0, 600)
                    .add(Bol.TinTin, 600, 600)
                    .add(Bol.Na, 1200, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhiDhi, 1800, 600)
                    .add(Bol.NaNa, 2400, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhiDhi, 3000, 600)
                    .add(Bol.NaNa, 3600, 600)
                    .build()
    ));
    public final static TaalGroup TEEVRA = new TaalGroup("Teevra (7)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/theevra/taal_theevra_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/theevra/taal_theevra_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/theevra/taal_theevra_149bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dha, 0, 600)
                    .add(Bol.Dhin, 600, 600)
                    .add(Bol.Ta, 1200, 600)
                    .build(),
            new Vibhag.Builder(Bol.TiTa, 1800, 600)
                    .add(Bol.KaTa, 2400, 600)
                    .build(),
            new Vibhag.Builder(Bol.GaDi, 3000, 600)
                    .add(Bol.GaNa, 3600, 600)
                    .build()
    ));
    /**
     * This group and MATTA_TAAL use the Builder and add forms that also take a Matra value (CLAP,
     * TAP or WAVE); every other group uses the shorter form without one. In both groups only each
     * vibhag's first entry is something other than TAP: here a clap at 0 and a wave at 2400.
     */
    public final static TaalGroup KEHERVA = new TaalGroup("Keherva (8)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/keherva/taal_keherva_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/keherva/taal_keherva_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/keherva/taal_keherva_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.DhaGe, Matra.CLAP, 0, 600)
                    .add(Bol.NaTi, Matra.TAP, 600, 600)
                    .add(Bol.NaKa, Matra.TAP, 1200, 600)
                    .add(Bol.DhinNa, Matra.TAP, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhaGe, Matra.WAVE, 2400, 600)
                    .add(Bol.NaTi, Matra.TAP, 3000, 600)
                    .add(Bol.NaKa, Matra.TAP, 3600, 600)
                    .add(Bol.DhinNa, Matra.TAP, 4200, 600)
                    .build()
    ));
    public final static TaalGroup BHAJANI_TAAL = new TaalGroup("Bhajani (8)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/bhajani/taal_bhajani_75bpm.ogg", 60),
                    new TaalAudio("audio/taals/bhajani/taal_bhajani_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/bhajani/taal_bhajani_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dhin, 0, 600)
                    .add(Bol.NaDhin, 600, 600)
                    .add(Bol.Dhin, 1200, 600)
                    .add(Bol.Na, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Tin, 2400, 600)
                    .add(Bol.NaDhin, 3000, 600)
                    .add(Bol.Dhin, 3600, 600)
                    .add(Bol.Na, 4200, 600)
                    .build()
    ));
    /**
     * Vibhag sizes may be uneven. Here 2 + 2 + 2 + 3 entries make the 9 in the name, and the last
     * vibhag runs 3600, 4200, 4800.
     */
    public final static TaalGroup MATTA_TAAL = new TaalGroup("Matta Taal (9)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/mattataal/taal_matta_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/mattataal/taal_matta_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/mattataal/taal_matta_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dhin, Matra.CLAP, 0, 600)
                    .add(Bol.TiRaKiTa, Matra.TAP, 600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, Matra.CLAP, 1200, 600)
                    .add(Bol.Na, Matra.TAP, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Tu, Matra.WAVE, 2400, 600)
                    .add(Bol.Na, Matra.TAP, 3000, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhiDhi, Matra.CLAP, 3600, 600)
                    .add(Bol.NaDhi, Matra.TAP, 4200, 600)
                    .add(Bol.DhinNa, Matra.TAP, 4800, 600)
                    .build()
    ));
    public final static TaalGroup JHAPTAAL = new TaalGroup("Jhaptaal (10)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/jhaptaal/taal_jhaptaal_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/jhaptaal/taal_jhaptaal_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/jhaptaal/taal_jhaptaal_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dhin, 0, 600)
                    .add(Bol.Na, 600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 1200, 600)
                    .add(Bol.DhiDhi, 1800, 600)
                    .add(Bol.NaNa, 2400, 600)
                    .build(),
            new Vibhag.Builder(Bol.Tin, 3000, 600)
                    .add(Bol.Na, 3600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 4200, 600)
                    .add(Bol.DhiDhi, 4800, 600)
                    .add(Bol.NaNa, 5400, 600)
                    .build()
    ));
    public final static TaalGroup SOOLFAAK = new TaalGroup("Soolfaak (10)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/soolfaak/taal_soolfaak_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/soolfaak/taal_soolfaak_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/soolfaak/taal_soolfaak_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dha, 0, 600)
                    .add(Bol.TiRaKiTa, 600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 1200, 600)
                    .add(Bol.Na, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Kat, 2400, 600)
                    .add(Bol.Ta, 3000, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 3600, 600)
                    .add(Bol.Dha, 4200, 600)
                    .build(),
            new Vibhag.Builder(Bol.Tin, 4800, 600)
                    .add(Bol.Na, 5400, 600)
                    .build()
    ));
    /**
     * This style is named "Basic" rather than "Default". getSelectedStyle matches the stored style
     * name against these strings, but with a single style here its fallback to the first entry
     * gives the same Taal either way.
     */
    public final static TaalGroup BHAANMATI = new TaalGroup("Bhaanmati (11)", new Taal("Basic",
            new TaalRecordings(
                    new TaalAudio("audio/taals/bhaanmati/taal_bhaanmati_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/bhaanmati/taal_bhaanmati_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/bhaanmati/taal_bhaanmati_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dhin, 0, 600)
                    .add(Bol.Dhin, 600, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhaGe, 1200, 600)
                    .add(Bol.TiRaKiTa, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Tu, 2400, 600)
                    .add(Bol.NaNa, 3000, 600)
                    .build(),
            new Vibhag.Builder(Bol.Kat, 3600, 600)
                    .add(Bol.Ta, 4200, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhaGe, 4800, 600)
                    .add(Bol.NaDha, 5400, 600)
                    .add(Bol.TiRaKiTa, 6000, 600)
                    .build()
    ));
    /**
     * Six vibhags of two entries each give the 12 in the name, with the last entry starting at
     * 6600 = 11 × 600. Only two recordings are listed.
     */
    public final static TaalGroup CHAUTAAL = new TaalGroup("Chautaal (12)", new Taal("Basic",
            new TaalRecordings(
                    new TaalAudio("audio/taals/chautaal/taal_chautaal_pro_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/chautaal/taal_chautaal_pro_100bpm.ogg", 100)),
            new Vibhag.Builder(Bol.Dha, 0, 600)
                    .add(Bol.Dha, 600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 1200, 600)
                    .add(Bol.Ta, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.KiTa, 2400, 600)
                    .add(Bol.Dha, 3000, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 3600, 600)
                    .add(Bol.Ta, 4200, 600)
                    .build(),
            new Vibhag.Builder(Bol.TiTa, 4800, 600)
                    .add(Bol.KaTa, 5400, 600)
                    .build(),
            new Vibhag.Builder(Bol.GaDi, 6000, 600)
                    .add(Bol.GaNa, 6600, 600)
                    .build()
    ));
    public final static TaalGroup EKTAAL = new TaalGroup("Ektaal (12)", new Taal("Basic",
            new TaalRecordings(
                    new TaalAudio("audio/taals/ektaal/taal_ektaal_pro_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/ektaal/taal_ektaal_pro_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dhin, 0, 600)
                    .add(Bol.Dhin, 600, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhaGe, 1200, 600)
                    .add(Bol.TiRaKiTa, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Tu, 2400, 600)
                    .add(Bol.NaNa, 3000, 600)
                    .build(),
            new Vibhag.Builder(Bol.Kat, 3600, 600)
                    .add(Bol.Ta, 4200, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhaGe, 4800, 600)
                    .add(Bol.TiRaKiTa, 5400, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 6000, 600)
                    .add(Bol.NaNa, 6600, 600)
                    .build()
    ));
    /**
     * Seven vibhags of two entries give 14, with the final entry at 7800 = 13 × 600.
     */
    public final static TaalGroup ADA_CHOUTALA = new TaalGroup("Ada Chautaala (14)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/ada_chautaala/taal_ada_chautaala_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/ada_chautaala/taal_ada_chautaala_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/ada_chautaala/taal_ada_chautaala_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dhin, 0, 600)
                    .add(Bol.TiRaKiTa, 600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 1200, 600)
                    .add(Bol.Na, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Tu, 2400, 600)
                    .add(Bol.Na, 3000, 600)
                    .build(),
            new Vibhag.Builder(Bol.Kat, 3600, 600)
                    .add(Bol.Ta, 4200, 600)
                    .build(),
            new Vibhag.Builder(Bol.TiRaKiTa, 4800, 600)
                    .add(Bol.Dhin, 5400, 600)
                    .build(),
            new Vibhag.Builder(Bol.Na, 6000, 600)
                    .add(Bol.Dhin, 6600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 7200, 600)
                    .add(Bol.Na, 7800, 600)
                    .build()
    ));
    /**
     * Three groups have 14 in their names (this one, ADA_CHOUTALA and DHAMAAR), so getTaalByName
     * relies on the full display string to tell them apart. Here 3 + 4 + 3 + 4 entries give the
     * count.
     */
    public final static TaalGroup DEEPCHANDI = new TaalGroup("Deepchandi (14)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/deepchandi/taal_deepchandi_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/deepchandi/taal_deepchandi_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/deepchandi/taal_deepchandi_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dha, 0, 600)
                    .add(Bol.Dhin, 600, 600)
                    .add(Bol.Blank, 1200, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 1800, 600)
                    .add(Bol.Ge, 2400, 600)
                    .add(Bol.Tin, 3000, 600)
                    .add(Bol.Blank, 3600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Ta, 4200, 600)
                    .add(Bol.Tin, 4800, 600)
                    .add(Bol.Blank, 5400, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 6000, 600)
                    .add(Bol.Ge, 6600, 600)
                    .add(Bol.Dhin, 7200, 600)
                    .add(Bol.Blank, 7800, 600)
                    .build()
    ));
    /**
     * Vibhags of 5 + 2 + 3 + 4 entries give 14, and two Dhin entries in a row at 1800 and 2400 are
     * kept as separate slots.
     */
    public final static TaalGroup DHAMAAR = new TaalGroup("Dhamaar (14)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/dhamaar/taal_dhamaar_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/dhamaar/taal_dhamaar_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/dhamaar/taal_dhamaar_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Ta, 0, 600)
                    .add(Bol.Dhin, 600, 600)
                    .add(Bol.Kda, 1200, 600)
                    .add(Bol.Dhin, 1800, 600)
                    .add(Bol.Dhin, 2400, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhaGe, 3000, 600)
                    .add(Bol.TiRaKiTa, 3600, 600)
                    .build(),
            new Vibhag.Builder(Bol.DhaGe, 4200, 600)
                    .add(Bol.Tin, 4800, 600)
                    .add(Bol.Kda, 5400, 600)
                    .build(),
            new Vibhag.Builder(Bol.Tin, 6000, 600)
                    .add(Bol.Tin, 6600, 600)
                    .add(Bol.Ta, 7200, 600)
                    .add(Bol.TiRaKiTa, 7800, 600)
                    .build()
    ));
    public final static TaalGroup PANJ_TAAL = new TaalGroup("Panj Taal (15)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/panjtaal/taal_panjtaal_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/panjtaal/taal_panjtaal_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/panjtaal/taal_panjtaal_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dhin, 0, 600)
                    .add(Bol.Ta, 600, 600)
                    .add(Bol.Ka, 1200, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 1800, 600)
                    .add(Bol.Dhin, 2400, 600)
                    .add(Bol.Dha, 3000, 600)
                    .add(Bol.Dha, 3600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Ti, 4200, 600)
                    .add(Bol.Tta, 4800, 600)
                    .add(Bol.Dhin, 5400, 600)
                    .add(Bol.Dhin, 6000, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 6600, 600)
                    .add(Bol.DhaGe, 7200, 600)
                    .add(Bol.NaDha, 7800, 600)
                    .add(Bol.TiRaKiTa, 8400, 600)
                    .build()
    ));
    /**
     * The only group whose lengths vary inside a vibhag. 600 + 300 + 900 + 600 = 2400, the same
     * span as four 600-length entries in TEENTAAL. So both 16-entry cycles have their last entry
     * start at 9000 and end at 9000 + 600 = 9600.
     */
    public final static TaalGroup CHOTI_TEENTAAL = new TaalGroup("Choti TeenTaal (16)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/choti_teentaal/taal_choti_teentaal_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/choti_teentaal/taal_choti_teentaal_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/choti_teentaal/taal_choti_teentaal_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dha, 0, 600)
                    .add(Bol.Blank, 600, 300)
                    .add(Bol.Dhin, 900, 900)
                    .add(Bol.Dha, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 2400, 600)
                    .add(Bol.Blank, 3000, 300)
                    .add(Bol.Dhin, 3300, 900)
                    .add(Bol.Dha, 4200, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 4800, 600)
                    .add(Bol.Blank, 5400, 300)
                    .add(Bol.Tin, 5700, 900)
                    .add(Bol.Ta, 6600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Ta, 7200, 600)
                    .add(Bol.Blank, 7800, 300)
                    .add(Bol.Dhin, 8100, 900)
                    .add(Bol.Dha, 9000, 600)
                    .build()
    ));
    /**
     * Besides appearing in all, this constant is what getSelectedTaal returns when no stored name
     * matches. Changing its display name changes which stored string selects it, but never leaves
     * the selection empty.
     */
    public final static TaalGroup TEENTAAL = new TaalGroup("TeenTaal (16)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/teentaal/taal_teentaal_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/teentaal/taal_teentaal_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/teentaal/taal_teentaal_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dha, 0, 600)
                    .add(Bol.Dhin, 600, 600)
                    .add(Bol.Dhin, 1200, 600)
                    .add(Bol.Dha, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 2400, 600)
                    .add(Bol.Dhin, 3000, 600)
                    .add(Bol.Dhin, 3600, 600)
                    .add(Bol.Dha, 4200, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 4800, 600)
                    .add(Bol.Tin, 5400, 600)
                    .add(Bol.Tin, 6000, 600)
                    .add(Bol.Ta, 6600, 600)
                    .build(),
            new Vibhag.Builder(Bol.TiTa, 7200, 600)
                    .add(Bol.Dhin, 7800, 600)
                    .add(Bol.Dhin, 8400, 600)
                    .add(Bol.Dha, 9000, 600)
                    .build()
    ));
    /**
     * The only asset with an .m4a extension, and the group's single recording. Its 6 + 6 + 2 + 3
     * entries give the 17 in the name.
     */
    public final static TaalGroup SHIKHAR_TAAL = new TaalGroup("Shikhar Taal (17)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/shikhartaal/taal_shikhartaal_100bpm.m4a", 100)),
            new Vibhag.Builder(Bol.Dha, 0, 600)
                    .add(Bol.Blank, 600, 600)
                    .add(Bol.Ti, 1200, 600)
                    .add(Bol.Ra, 1800, 600)
                    .add(Bol.Ki, 2400, 600)
                    .add(Bol.Ta, 3000, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 3600, 600)
                    .add(Bol.Ma, 4200, 600)
                    .add(Bol.Ti, 4800, 600)
                    .add(Bol.Ra, 5400, 600)
                    .add(Bol.Ki, 6000, 600)
                    .add(Bol.Ta, 6600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Ta, 7200, 600)
                    .add(Bol.Ka, 7800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Tir, 8400, 600)
                    .add(Bol.Kitt, 9000, 600)
                    .add(Bol.Ta, 9600, 600)
                    .build()
    ));
    /**
     * Five vibhags of 3 + 4 + 4 + 4 + 4 entries give 19, the last entry starting at 10800 = 18 ×
     * 600. The first eleven bols match PANJ_TAAL's sequence.
     */
    public final static TaalGroup INDER_TAAL = new TaalGroup("Inder Taal (19)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/indertaal/taal_indertaal_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/indertaal/taal_indertaal_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/indertaal/taal_indertaal_200bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dhin, 0, 600)
                    .add(Bol.Ta, 600, 600)
                    .add(Bol.Ka, 1200, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 1800, 600)
                    .add(Bol.Dhin, 2400, 600)
                    .add(Bol.Dha, 3000, 600)
                    .add(Bol.Dha, 3600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Ti, 4200, 600)
                    .add(Bol.Tta, 4800, 600)
                    .add(Bol.Dhin, 5400, 600)
                    .add(Bol.Dhin, 6000, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 6600, 600)
                    .add(Bol.Dhin, 7200, 600)
                    .add(Bol.Dhin, 7800, 600)
                    .add(Bol.Dha, 8400, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dhin, 9000, 600)
                    .add(Bol.DhaGe, 9600, 600)
                    .add(Bol.NaDha, 10200, 600)
                    .add(Bol.TiRaKiTa, 10800, 600)
                    .build()
    ));
    /**
     * Declared after INDER_TAAL but placed before SHIKHAR_TAAL and INDER_TAAL in all. Code that
     * iterates all sees the list's order, not the order of these declarations.
     */
    public final static TaalGroup TILWADA = new TaalGroup("Tilwada (16)", new Taal("Default",
            new TaalRecordings(
                    new TaalAudio("audio/taals/tilwada/taal_tilwada_60bpm.ogg", 60),
                    new TaalAudio("audio/taals/tilwada/taal_tilwada_100bpm.ogg", 100),
                    new TaalAudio("audio/taals/tilwada/taal_tilwada_149bpm.ogg", 200)),
            new Vibhag.Builder(Bol.Dha, 0, 600)
                    .add(Bol.TiRaKiTa, 600, 600)
                    .add(Bol.Dhin, 1200, 600)
                    .add(Bol.Dhin, 1800, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 2400, 600)
                    .add(Bol.Dha, 3000, 600)
                    .add(Bol.Tin, 3600, 600)
                    .add(Bol.Tin, 4200, 600)
                    .build(),
            new Vibhag.Builder(Bol.Ta, 4800, 600)
                    .add(Bol.TiRaKiTa, 5400, 600)
                    .add(Bol.Dhin, 6000, 600)
                    .add(Bol.Dhin, 6600, 600)
                    .build(),
            new Vibhag.Builder(Bol.Dha, 7200, 600)
                    .add(Bol.Dha, 7800, 600)
                    .add(Bol.Dhin, 8400, 600)
                    .add(Bol.Dhin, 9000, 600)
                    .build()
    ));

    /**
     * Must stay below every constant it names: static fields are initialized in textual order, so
     * a list declared earlier would capture null entries. Arrays.asList gives a fixed-size list,
     * so add and remove throw UnsupportedOperationException. It holds 22 groups, every constant
     * except METRONOME.
     */
    public final static List<TaalGroup> all = Arrays.asList(
        PAURI, DADRA, PASHTO, RUPAK,
        TEEVRA, KEHERVA, BHAJANI_TAAL, MATTA_TAAL,
        JHAPTAAL, SOOLFAAK, BHAANMATI, CHAUTAAL,
        EKTAAL, ADA_CHOUTALA, DEEPCHANDI, DHAMAAR,
        PANJ_TAAL, CHOTI_TEENTAAL, TEENTAAL, TILWADA,
        SHIKHAR_TAAL, INDER_TAAL
    );

    /**
     * Reads the stored name only when the Tabla.TAAL key exists, then resolves it through
     * getTaalByName. A missing key, or a name that matches no entry in all, yields TEENTAAL. For
     * example, a stored "Rupak (7)" returns RUPAK, while "Rupak" returns TEENTAAL because matching
     * is exact.
     */
    public static TaalGroup getSelectedTaal() {
        TaalGroup t = Prefs.containsKey(Tabla.TAAL)? getTaalByName(Prefs.get(Tabla.TAAL)): null;
        return (t != null)? t: TEENTAAL;
    }

    /**
     * Scans all in order, comparing display names with equals, so matching is case- and
     * whitespace-sensitive and the first match wins. A null name matches nothing because
     * equals(null) is false, and no match returns null.
     */
    public static TaalGroup getTaalByName(String name) {
        for(int i = 0; i < all.size(); i++) {
            if (all.get(i).getDisplayName().equals(name) )
                return all.get(i);
        }
        return null;
    }

    /**
     * The key that getTaalByName matches and the value toString returns.
     */
    public final String displayName;
    /**
     * A fixed-size list built in the constructor; getSelectedStyle treats its first element as the
     * default.
     */
    public final List<Taal> styles;

    /**
     * Arrays.asList wraps the varargs array without copying it, so the list is fixed-size and
     * shares that array with any caller that passes one explicitly. Passing no styles is accepted
     * here, but then getSelectedStyle throws IndexOutOfBoundsException when it falls back to
     * styles.get(0).
     */
    public TaalGroup(String name, Taal... styles) {
        displayName = name;
        this.styles = Arrays.asList(styles);
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * The Tabla.TAAL_STYLE key is shared by all groups, so whatever name is stored there is looked
     * up in the group this is called on. If the key is absent or the name is not one of this
     * group's styles, the first style is returned. Since every group above has one style, a stored
     * "Basic" on a "Default" group still returns that group's only Taal.
     */
    public Taal getSelectedStyle() {
        Taal t = Prefs.containsKey(Tabla.TAAL_STYLE)? getStyleByName(Prefs.get(Tabla.TAAL_STYLE)): null;
        return (t != null)? t: styles.get(0);
    }

    /**
     * The same exact, first-match linear search as getTaalByName, but over this group's styles;
     * returns null when none match.
     */
    public Taal getStyleByName(String name) {
        for (Taal t: styles) {
            if (t.getDisplayName().equals(name))
                return t;
        }
        return null;
    }

    /**
     * Returns the same fixed-size list as the public styles field, not a copy, so calling set on
     * it changes this group.
     */
    public List<Taal> getStyles() {
        return styles;
    }

    /**
     * Returning the display name makes a group's string form equal to the key that getTaalByName
     * matches.
     */
    @Override
    public String toString() {
        return displayName;
    }
}
