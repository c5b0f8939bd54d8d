/*
 * Writes a one-cue SubRip subtitle, whose text is a note's key, to a temporary file in the app
 * cache directory and keeps that file's path. getSrt builds the cue text, printLine adds its time
 * range, and createSrtFile writes the result out.
 */
package com.alsavik.model;

import app.prefs.Prefs;
import app.text.StringHelper;

import timber.log.Timber;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class Srt {

  public final String path;
  public final MusicalNote note;

  /**
   * The file is written during construction, and path is null if the temp file could not be
   * created.
   */
  public Srt(MusicalNote note, int durationMillis, int delayMillis) {
    this.note = note;
    path = createSrtFile(getFileName(note),note.getBhatkhandeNote(),durationMillis,delayMillis);
  }

  public static String createSrtFile(String prefix, String lyrics, int durationMillis, int delayMillis) {
    try {
      // File names are the prefix, some random characters and "srt" with no dot;
      // File.createTempFile rejects a prefix shorter than three characters.
      File srtFile = File.createTempFile(prefix, "srt", Prefs.context.getCacheDir());
      // A failed write is only logged; the file's path is still returned.
      try (PrintWriter pw = new PrintWriter(new FileWriter(srtFile))) {
        pw.append(getSrt(lyrics,durationMillis,delayMillis));
      } catch (IOException e) {
        Timber.w(e);
      }
      return srtFile.getAbsolutePath();
    } catch (IOException e) {
      // The temp file could not be created.
      return null;
    }
  }

  private String getFileName(MusicalNote note) {
    return StringHelper.startBuilder("note_").append(note.toString()).toString();
  }

  public static String getSrt(String lyrics, int durationMillis, int delayMillis) {
    StringBuilder text = new StringBuilder();
    int count = 1;
    text.append(count).append("\n");
    printLine(text,lyrics,true,durationMillis, delayMillis);
    // The text line is the cue number, a colon and the lyrics, followed by the blank line that
    // ends an SRT cue.
    text.append(count).append(":").append(lyrics).append("\n\n");
    return text.toString();
  }

  /**
   * Start is durationMillis; end is durationMillis + delayMillis, minus up to 25 ms when trim is
   * set. For 1500 and 500, start is 00:00:1,500 and end is 2000 − 25 = 1975, giving 00:00:1,975.
   * Seconds are not zero-padded or carried into minutes, so 65000 ms prints as 00:00:65.
   */
  public static void printLine(StringBuilder text, String lyrics, boolean trim, int durationMillis, int delayMillis) {
    int startT = durationMillis / 1000;
    int startTM = durationMillis % 1000;
    int endT = durationMillis + delayMillis;
    if (trim) {
      int start = Math.min(25, endT);
      endT -= start;
    }
    int endTM = endT % 1000;
    endT /= 1000;
    text.append("00:00:").append(startT).append(',').append(toThreeDigitFormat(startTM)).append(" --> ").append("00:00:").append(endT).append(',').append(toThreeDigitFormat(endTM)).append("\n");
  }

  /**
   * Left-pads to three digits, so 7 becomes "007" and 42 becomes "042".
   */
  public static String toThreeDigitFormat(long number) {
    if (number < 10) {
      return StringHelper.concat("00",number);
    } else if (number < 100) {
      return StringHelper.concat("0",number);
    } else {
      return String.valueOf(number);
    }
  }

  public String getPath() {
    return path;
  }

  @Override public String toString() {
    // Builds a cue without writing a file; its text is the prefix such as "note_SA", timed
    // 00:00:0,001 to 00:00:0,076.
    return getSrt(getFileName(note), 1,100);
  }
}
