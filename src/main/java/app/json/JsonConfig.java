package app.json;

import android.net.Uri;

import c.e.c.a0;
import c.e.c.d0.a0.o;
import c.e.c.d0.a0.o$y;
import c.e.c.k;
import c.e.c.l;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Holds the shared {@link k} instance, which writes dates as ISO-8601 strings and {@link Uri} values as strings.
 */
public class JsonConfig {
	final public static k gson;

	static {
		final l builder = new l();
		builder.a(Date.class, new IsoDateAdapter());
		// nullSafe() handles JSON null on both sides, so read and write only ever see non-null
		// values.
		builder.a(Uri.class, new a0() {
			@Override public Uri read(final c.e.c.f0.a_2 in) {
				return Uri.parse(in.x());
			}

		@Override 
		public void write(final c.e.c.f0.c_2 out, final Object value) {
			out.d(((Uri) value).toString());
		}

		}.nullSafe());
		final int beforeFactoriesSize = builder.e.size();
		final int afterFactoriesSize = builder.f.size();
		// The extra 3 leaves room for the three date adapters added below.
		final List __factories = new ArrayList<>(beforeFactoriesSize + afterFactoriesSize + 3);
		__factories.addAll(builder.e);
		// Reversing puts the last registered adapter first, so it wins over earlier ones for the
		// same type.
		Collections.reverse(__factories);
		final List afterFactories = new ArrayList<>(builder.f);
		Collections.reverse(afterFactories);
		__factories.addAll(afterFactories);
		final int dateStyle = builder.h;
		final int timeStyle = builder.i;
		if (dateStyle != 2 && timeStyle != 2) {
			final c.e.c.a_2 dateAdapter = new c.e.c.a_2(Date.class, dateStyle, timeStyle);
			final c.e.c.a_2 timestampAdapter = new c.e.c.a_2(Timestamp.class, dateStyle, timeStyle);
			final c.e.c.a_2 sqlDateAdapter = new c.e.c.a_2(java.sql.Date.class, dateStyle, timeStyle);
			// These come after the registered adapters, so IsoDateAdapter still handles Date.
			__factories.add(o.a(Date.class, dateAdapter));
			__factories.add(new o$y(Timestamp.class, timestampAdapter));
			__factories.add(new o$y(java.sql.Date.class, sqlDateAdapter));
		}
		gson = new k(builder.a, builder.c_4, builder.d, builder.g, builder.j, builder.n, builder.l, builder.m, builder.o_2, builder.k, builder.b, null, builder.h, builder.i, builder.e, builder.f, __factories);
	}
}
