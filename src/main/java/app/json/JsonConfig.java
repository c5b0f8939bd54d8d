package app.json;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Holds the shared {@link Gson} instance, which writes dates as ISO-8601 strings and {@link Uri} values as strings.
 */
public class JsonConfig {
	final public static Gson gson;

	static {
		final GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Date.class, new IsoDateAdapter());
		// nullSafe() handles JSON null on both sides, so read and write only ever see non-null
		// values.
		builder.registerTypeAdapter(Uri.class, new TypeAdapter<Uri>() {
			@Override public Uri read(final JsonReader in) throws IOException {
				return Uri.parse(in.nextString());
			}

		@Override 
		public void write(final JsonWriter out, final Uri value) throws IOException {
			out.value(value.toString());
		}

		}.nullSafe());
		// The registered adapters come before the default Date adapters that create() adds, so
		// IsoDateAdapter still handles Date.
		gson = builder.create();
	}
}
