/*
 * Handles Timestamp values by delegating to the Gson adapter for java.util.Date. FACTORY fetches
 * that adapter from the Gson instance and wraps it in a new adapter for each Timestamp request.
 */
package sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapter extends TypeAdapter<Timestamp> {
	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
		@SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
		@Override
		public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
			// Matches the exact raw type only; returning null lets Gson try its other factories
			// for every other type.
			if (typeToken.getRawType() == Timestamp.class) {
				TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
				return (TypeAdapter<T>) new TimestampTypeAdapter(dateTypeAdapter);
			}
			return null;
		}
	};

	public final TypeAdapter<Date> dateAdapter;

	public TimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
		this.dateAdapter = dateAdapter;
	}

	@Override
	public void write(com.google.gson.stream.JsonWriter out, Timestamp value) throws IOException {
		dateAdapter.write(out, value);
	}

	@Override
	public Timestamp read(com.google.gson.stream.JsonReader in) throws IOException {
		Date date = dateAdapter.read(in);
		// A JSON null read as a null Date stays null; otherwise the Timestamp is rebuilt from the
		// date's milliseconds.
		return date != null ? new Timestamp(date.getTime()) : null;
	}
}
