/*
 * Lists the twenty-four equal-tempered semitones from A2 to G4_SHARP with their frequencies in Hz.
 * It maps between frequencies, indices, localized note names and these constants. Each constant
 * carries a running index 0–23, a note-letter resource shared by that letter in every octave, an
 * octave number that changes at C, and a semitone position 0–11 counted from A. The public list
 * and the min/max index helpers cover only A2 to E4, and the frequency lookup never returns a note
 * past E4. The index and name lookups, by contrast, scan every constant.
 */
package com.alsavik.model;

import app.res.R;
import app.resources.StringResources;
import app.text.StringHelper;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public enum MusicalScale {

  /**
   * Frequencies start from A3 = 220 Hz, and each step multiplies by the twelfth root of two, so
   * 220 × 1.0595 ≈ 233.08 for A3_SHARP. Each SerializedName value equals its constant name, which
   * is the JSON form Gson reads and writes.
   */
  @SerializedName("A2") A2 (0, R.string.note_a, 2, 0, 110.00f),
  @SerializedName("A2_SHARP") A2_SHARP (1, R.string.note_a_sharp, 2, 1, 116.54f),
  @SerializedName("B2") B2 (2, R.string.note_b, 2, 2, 123.47f),
  @SerializedName("C3") C3 (3, R.string.note_c, 3, 3, 130.81f),
  @SerializedName("C3_SHARP") C3_SHARP (4, R.string.note_c_sharp, 3, 4, 138.59f),
  @SerializedName("D3") D3 (5, R.string.note_d, 3, 5, 146.83f),
  @SerializedName("D3_SHARP") D3_SHARP (6, R.string.note_d_sharp, 3, 6, 155.56f),
  @SerializedName("E3") E3 (7, R.string.note_e, 3, 7, 164.81f),
  @SerializedName("F3") F3 (8, R.string.note_f, 3, 8, 174.61f),
  @SerializedName("F3_SHARP") F3_SHARP (9, R.string.note_f_sharp, 3, 9, 185.00f),
  @SerializedName("G3") G3 (10, R.string.note_g, 3, 10, 196.00f),
  @SerializedName("G3_SHARP") G3_SHARP (11, R.string.note_g_sharp, 3, 11, 207.65f),
  @SerializedName("A3") A3 (12, R.string.note_a, 3, 0, 220.00f),
  @SerializedName("A3_SHARP") A3_SHARP (13, R.string.note_a_sharp, 3, 1, 233.08f),
  @SerializedName("B3") B3 (14, R.string.note_b, 3, 2, 246.94f),
  @SerializedName("C4") C4 (15, R.string.note_c, 4, 3, 261.63f),
  @SerializedName("C4_SHARP") C4_SHARP (16, R.string.note_c_sharp, 4, 4, 277.18f),
  @SerializedName("D4") D4 (17, R.string.note_d, 4, 5, 293.66f),
  @SerializedName("D4_SHARP") D4_SHARP (18, R.string.note_d_sharp, 4, 6, 311.13f),
  @SerializedName("E4") E4 (19, R.string.note_e, 4, 7, 329.63f),
  @SerializedName("F4") F4 (20, R.string.note_f, 4, 8, 349.23f),
  @SerializedName("F4_SHARP") F4_SHARP (21, R.string.note_f_sharp, 4, 9, 369.99f),
  @SerializedName("G4") G4 (22, R.string.note_g, 4, 10, 392.00f),
  @SerializedName("G4_SHARP") G4_SHARP (23, R.string.note_g_sharp, 4, 11, 415.30f);



  /**
   * Selectable scales from A2 up to E4, in index order.
   */
  public static final List<MusicalScale> all;

  static {
    // F4 through G4_SHARP are left out, so callers picking from this list stop at index 19.
    // Arrays.asList gives a fixed-size list, so add or remove throws
    // UnsupportedOperationException.
    all = Arrays
        .asList(A2, A2_SHARP, B2, C3, C3_SHARP, D3, D3_SHARP, E3, F3, F3_SHARP, G3, G3_SHARP, A3,
            A3_SHARP, B3, C4, C4_SHARP, D4, D4_SHARP, E4);
  }

  MusicalScale(int index, int resId, int scaleNumber, int semitoneInOctave,
      float frequency) {
    this.index = index;
    this.resId = resId;
    this.scaleNumber = scaleNumber;
    this.semitoneInOctave = semitoneInOctave;
    this.frequency = frequency;
  }

  /**
   * Selectable scales from A2 up to E4, in index order.
   */
  public static List<MusicalScale> all() {
    return all;
  }

  public final int index;
  public final int resId;
  /**
   * The octave number changes at C, so B3 is 3 and C4 is 4.
   */
  public final int scaleNumber;
  /**
   * Every A is 0 and every C is 3, whatever the octave.
   */
  public final int semitoneInOctave;
  public final float frequency;


  /**
   * Linear scan over all twenty-four constants; an index outside 0–23 throws AssertionError
   * instead of returning null.
   */
  public static MusicalScale getByIndex(int index) {
    for (MusicalScale value : values()) {
      if (value.getIndex() == index) {
        return value;
      }
    }
    throw new AssertionError(StringHelper.appendInt("Unexpected scale: ", index));
  }

  /**
   * Returns 19, the last entry of all, not the last constant.
   */
  public static int getMaxScaleIndex() {
    return E4.getIndex();
  }

  public static int getMinScaleIndex() {
    return A2.getIndex();
  }

  /**
   * Each band starts at a note's frequency, a few rounded down by 0.01 such as 261.62 for C4, and
   * runs to just below the next note. So 300 Hz gives D4, because 293.66 ≤ 300 < 311.12. Anything
   * under 110 clamps to A2 and anything at or above 329.62 gives E4. NaN fails every comparison
   * and also lands on E4.
   */
  public static MusicalScale getMusicalScaleFromFrequency(float freq) {
    if (freq < 110) {
      return A2;
    } else if (freq >= 110 && freq < 116.54f) {
      return A2;
    } else if (freq >= 116.54f && freq < 123.47f) {
      return A2_SHARP;
    } else if (freq >= 123.47f && freq < 130.81f) {
      return B2;
    } else if (freq >= 130.81f && freq < 138.59f) {
      return C3;
    } else if (freq >= 138.59f && freq < 146.83f) {
      return C3_SHARP;
    } else if (freq >= 146.83f && freq < 155.56f) {
      return D3;
    } else if (freq >= 155.56f && freq < 164.81f) {
      return D3_SHARP;
    } else if (freq >= 164.81f && freq < 174.61f) {
      return E3;
    } else if (freq >= 174.61f && freq < 184.99f) {
      return F3;
    } else if (freq >= 184.99f && freq < 195.99f) {
      return F3_SHARP;
    } else if (freq >= 195.99f && freq < 207.65f) {
      return G3;
    } else if (freq >= 207.65f && freq < 220) {
      return G3_SHARP;
    } else if (freq >= 220 && freq < 233.08f) {
      return A3;
    } else if (freq >= 233.08f && freq < 246.94f) {
      return A3_SHARP;
    } else if (freq >= 246.94f && freq < 261.62f) {
      return B3;
    } else if (freq >= 261.62f && freq < 277.18f) {
      return C4;
    } else if (freq >= 277.18f && freq < 293.66f) {
      return C4_SHARP;
    } else if (freq >= 293.66f && freq < 311.12f) {
      return D4;
    } else if (freq >= 311.12f && freq < 329.62f) {
      return D4_SHARP;
    } else if (freq >= 329.62f && freq <= 349.21f) {
      return E4;
    } else {
      return E4;
    }
  }

  /**
   * Compares the localized display text and the octave number together, because the same letter
   * repeats across octaves. The text of R.string.note_c with 4 returns C4, and with 3 returns C3.
   * Unlike the frequency lookup, this can return F4 to G4_SHARP; no match returns null.
   */
  public static MusicalScale getMusicalScaleFromScaleNumber(String name, int scaleNumber) {
    for (MusicalScale scale : values()) {
      if (scale.getDisplayName().toString().equals(name) && scale.getScaleNumber() == scaleNumber) {
        return scale;
      }
    }
    return null;
  }

  public CharSequence getDisplayName() {
    return StringResources.getString(resId);
  }

  public float getFrequency() {
    return frequency;
  }

  public int getIndex() {
    return index;
  }

  public int getSemitoneInOctave() {
    return semitoneInOctave;
  }

  public int getScaleNumber() {
    return scaleNumber;
  }

}
