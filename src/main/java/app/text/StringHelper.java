/*
 * Static helpers that build strings by concatenation or StringBuilder, log warnings through
 * Android's Log, add ints and store a Pair in a SparseArray; the methods share no state.
 */
package app.text;

import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import c.d.a.d.f_2;
import c.e.a.a.h1.e_2;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

	/**
	 * The message is suffix followed by value, so ("x=", 3, tag) logs "x=3" under tag.
	 */
	public static void logWarning(final String suffix, final int value, final String tag) {
		Log.w(tag, suffix + value);
	}

	public static void logWarning(final String suffix, final String value, final String tag) {
		Log.w(tag, suffix + value);
	}

	public static int sum(final int a, final int b, final int c, final int d) {
		return a + b + c + d;
	}

	/**
	 * String.valueOf turns a null str1 into "null", so (null, 2) returns 6 instead of throwing.
	 */
	public static int lengthWithOffset(final String str1, final int offset) {
		return String.valueOf(str1).length() + offset;
	}

	/**
	 * capacity only sizes the builder's initial buffer; a longer result still grows it.
	 */
	public static String concat(final int capacity, final String str1, final String str2, final String str3) {
		return new StringBuilder(capacity).append(str1).append(str2).append(str3).toString();
	}

	public static String concat(final String prefix, final long value) {
		return prefix + value;
	}

	public static String concat(final String prefix, final long value, final String suffix) {
		return prefix + value + suffix;
	}

	/**
	 * The Fragment is appended through its toString, and a null one appears as "null".
	 */
	public static String concat(final String prefix, final Fragment value, final String suffix) {
		return prefix + value + suffix;
	}

	public static String concat(final String str1, final String str2) {
		return str1 + str2;
	}

	public static String concat(final String str1, final String str2, final String str3) {
		return str1 + str2 + str3;
	}

	/**
	 * The builder is changed in place, and the returned string holds all of its contents,
	 * including any text it had before this call.
	 */
	public static String appendPositionDescription(final XmlPullParser parser, final StringBuilder stringBuilder, final String message) {
		stringBuilder.append(parser.getPositionDescription());
		stringBuilder.append(message);
		return stringBuilder.toString();
	}

	public static StringBuilder startBuilder(final String s) {
		return new StringBuilder().append(s);
	}

	public static StringBuilder buildString(final String str1, final int value, final String str3) {
		return new StringBuilder().append(str1).append(value).append(str3);
	}

	/**
	 * The message is built before the call, whether or not check holds.
	 */
	public static void checkOrFail(final int capacity, final String str1, final int value, final boolean check) {
		e_2.b(check, new StringBuilder(capacity).append(str1).append(value).toString());
	}

	/**
	 * An entry already stored at index is replaced by the new Pair.
	 */
	public static void putPair(final String key, final String value, final SparseArray map, final int index) {
		map.put(index, new Pair<>(key, value));
	}

	public static int sumWithCode(final int code, final int b, final int c, final int d) {
		return f_2.c(code) + b + c + d;
	}

	/**
	 * A null str is written as "null", so (null, 5) returns "null5", and ("x", 5) returns "x5".
	 */
	public static String appendInt(final String str, int value) {
		return "" + str + value;
	}
}
