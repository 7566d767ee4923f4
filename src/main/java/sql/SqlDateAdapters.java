/*
 * Checks at class load whether java.sql.Date can be loaded, and only then fills Gson date helpers
 * and adapter factories for java.sql.Date, Time and Timestamp. Otherwise every public field stays
 * null, so callers must test SQL_DATE_AVAILABLE or check for null before using them. The two
 * static blocks run in source order, so the flag is set before the second block reads it.
 */
package sql;

import com.google.gson.TypeAdapterFactory;

import java.sql.Timestamp;

public final class SqlDateAdapters {

	public static final boolean SQL_DATE_AVAILABLE;

	static {
		boolean available = true;

		try {
			// Only the class lookup matters here; a ClassNotFoundException marks the SQL types as
			// absent on runtimes that lack them.
			Class.forName("java.sql.Date");
		} catch (ClassNotFoundException ex) {
			available = false;
		}

		SQL_DATE_AVAILABLE = available;
	}

	public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<? extends java.util.Date> DATE_ADAPTER;
	public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<? extends java.util.Date> TIMESTAMP_ADAPTER;

	public static TypeAdapterFactory DATE_FACTORY;
	public static TypeAdapterFactory TIME_FACTORY;
	public static TypeAdapterFactory TIMESTAMP_FACTORY;

	static {
		if (SQL_DATE_AVAILABLE) {
			DATE_ADAPTER = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<java.sql.Date>(java.sql.Date.class) {
				@Override
				public java.sql.Date deserialize(java.util.Date value) {
					// Keeps the parsed instant's milliseconds and changes only the type to
					// java.sql.Date.
					return new java.sql.Date(value.getTime());
				}
			};
			TIMESTAMP_ADAPTER = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
				@Override
				public Timestamp deserialize(java.util.Date value) {
					return new Timestamp(value.getTime());
				}
			};
			DATE_FACTORY = com.google.gson.internal.sql.SqlTypesSupport.DATE_FACTORY;
			TIME_FACTORY = com.google.gson.internal.sql.SqlTypesSupport.TIME_FACTORY;
			TIMESTAMP_FACTORY = TimestampTypeAdapter.FACTORY;
		} else {
			DATE_ADAPTER = null;
			TIMESTAMP_ADAPTER = null;
			DATE_FACTORY = null;
			TIME_FACTORY = null;
			TIMESTAMP_FACTORY = null;
		}
	}
}
