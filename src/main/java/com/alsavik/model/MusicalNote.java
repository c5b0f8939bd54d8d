/*
 * Maps the thirty-six notes of three octaves to short text keys and display-name resource ids. It
 * also converts between those keys, English note names and the enum constants. In each key the
 * letter names the note, with an upper-case letter for the komal notes and for teevra Ma, and an
 * "l" or "u" suffix marks the lower or upper octave. The Gson adapter stores each note in JSON as
 * its key and reads it back through fromBhatkhande, so the key strings must stay unique and
 * unchanged for stored data to load.
 */
package com.alsavik.model;

import app.res.R;
import app.resources.StringResources;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(MusicalNote.MusicalNoteJsonAdapter.class)
public enum MusicalNote {

  /**
   * Constants run lower, middle, then upper octave, each from Sa to Ni, so ordinal() follows that
   * order.
   */
  SA_LOWER("sl", R.string.sa_lower),
  RE_KOMAL_LOWER("Rl", R.string.re_komal_lower),
  RE_LOWER("rl", R.string.re_lower),
  GA_KOMAL_LOWER("Gl", R.string.ga_komal_lower),
  GA_LOWER("gl", R.string.ga_lower),
  MA_LOWER("ml", R.string.ma_lower),
  MA_TEEVRA_LOWER("Ml", R.string.ma_teevra_lower),
  PA_LOWER("pl", R.string.pa_lower),
  DHA_KOMAL_LOWER("Dl", R.string.dha_komal_lower),
  DHA_LOWER("dl", R.string.dha_lower),
  NI_KOMAL_LOWER("Nl", R.string.ni_komal_lower),
  NI_LOWER("nl", R.string.ni_lower),

  SA("s", R.string.sa),
  RE_KOMAL("R", R.string.re_komal),
  RE("r", R.string.re),
  GA_KOMAL("G", R.string.ga_komal),
  GA("g", R.string.ga),
  MA("m", R.string.ma),
  MA_TEEVRA("M", R.string.ma_teevra),
  PA("p", R.string.pa),
  DHA_KOMAL("D", R.string.dha_komal),
  DHA("d", R.string.dha),
  NI_KOMAL("N", R.string.ni_komal),
  NI("n", R.string.ni),

  SA_UPPER("su", R.string.sa_upper),
  RE_KOMAL_UPPER("Ru", R.string.re_komal_upper),
  RE_UPPER("ru", R.string.re_upper),
  GA_KOMAL_UPPER("Gu", R.string.ga_komal_upper),
  GA_UPPER("gu", R.string.ga_upper),
  MA_UPPER("mu", R.string.ma_upper),
  MA_TEEVRA_UPPER("Mu", R.string.ma_teevra_upper),
  PA_UPPER("pu", R.string.pa_upper),
  DHA_KOMAL_UPPER("Du", R.string.dha_komal_upper),
  DHA_UPPER("du", R.string.dha_upper),
  NI_KOMAL_UPPER("Nu", R.string.ni_komal_upper),
  NI_UPPER("nu", R.string.ni_upper);

  /**
   * This key is used in JSON and as subtitle text; fromBhatkhande depends on every key being
   * distinct, case included.
   */
  public final String bhatkhande;
  public final int displayNameResId;

  MusicalNote(String bhatkhande, int displayNameResId) {
    this.bhatkhande = bhatkhande;
    this.displayNameResId = displayNameResId;
  }


  /**
   * Scans all constants for an exact, case-sensitive match, so "r" gives RE and "R" gives
   * RE_KOMAL; an unknown key or a null key returns null.
   */
  public static MusicalNote fromBhatkhande(String key) {
    for (MusicalNote note : values()) {
      if (note.bhatkhande.equals(key)) {
        return note;
      }
    }
    return null;
  }

  /**
   * Matches a fixed set of names ignoring case, so "ga-komal higher" gives GA_KOMAL_UPPER. Any
   * other name returns null. Only five upper-octave notes (Re, Re-Komal, Ga, Ga-Komal, Ma) and no
   * lower-octave note can come back, and a null name throws NullPointerException.
   */
  public static MusicalNote fromName(String name) {
    if (name.equalsIgnoreCase("Ma Higher")) {
      return MusicalNote.MA_UPPER;
    } else if (name.equalsIgnoreCase("Ga Higher")) {
      return MusicalNote.GA_UPPER;
    } else if (name.equalsIgnoreCase("Ga-Komal Higher")) {
      return MusicalNote.GA_KOMAL_UPPER;
    } else if (name.equalsIgnoreCase("Re Higher")) {
      return MusicalNote.RE_UPPER;
    } else if (name.equalsIgnoreCase("Re-Komal Higher")) {
      return MusicalNote.RE_KOMAL_UPPER;
    } else if (name.equalsIgnoreCase("Sa")) {
      return MusicalNote.SA;
    } else if (name.equalsIgnoreCase("Ni")) {
      return MusicalNote.NI;
    } else if (name.equalsIgnoreCase("Ni-Komal")) {
      return MusicalNote.NI_KOMAL;
    } else if (name.equalsIgnoreCase("Dha")) {
      return MusicalNote.DHA;
    } else if (name.equalsIgnoreCase("Dha-Komal")) {
      return MusicalNote.DHA_KOMAL;
    } else if (name.equalsIgnoreCase("Pa")) {
      return MusicalNote.PA;
    } else if (name.equalsIgnoreCase("Ma-Teevra")) {
      return MusicalNote.MA_TEEVRA;
    } else if (name.equalsIgnoreCase("Ma")) {
      return MusicalNote.MA;
    } else if (name.equalsIgnoreCase("Ga")) {
      return MusicalNote.GA;
    } else if (name.equalsIgnoreCase("Ga-Komal")) {
      return MusicalNote.GA_KOMAL;
    } else if (name.equalsIgnoreCase("Re")) {
      return MusicalNote.RE;
    } else if (name.equalsIgnoreCase("Re-Komal")) {
      return MusicalNote.RE_KOMAL;
    } else {
      return null;
    }
  }

  public String getBhatkhandeNote(){
    return bhatkhande;
  }

  /**
   * Looks the text up through StringResources on every call rather than storing it.
   */
  public CharSequence getDisplayName() {
    return StringResources.getString(displayNameResId);
  }

  /**
   * Serializes a note as its bare key string, so RE_KOMAL is written as "R".
   */
  public static final class MusicalNoteJsonAdapter extends TypeAdapter<MusicalNote> {

    @Override public MusicalNote read(JsonReader reader) throws IOException {
      // A key that matches no constant reads as null rather than throwing.
      String note = reader.nextString();
      return MusicalNote.fromBhatkhande(note);
    }

    @Override public void write(JsonWriter writer, MusicalNote value) throws IOException {
      writer.value(value.getBhatkhandeNote());
    }
  }
}
