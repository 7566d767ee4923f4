package codec.time;

import org.bson.codecs.DecoderContext;
import org.bson.codecs.EncoderContext;

import org.bson.codecs.configuration.CodecConfigurationException;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

import org.bson.BsonReader;
import org.bson.BsonWriter;

/** LocalDate implementation of the Codec interface. */
public class LocalDateCodec extends AbstractTimeCodec<LocalDate> {
    
    /**
     * {@inheritDoc}
     * @param reader the reader 
     * @param decoderContext the context 
     */
    @Override
    public LocalDate decode(BsonReader reader, DecoderContext decoderContext) {
        // The value is converted in UTC and any time of day is then discarded, so 23:30 UTC still
        // yields that UTC date.
        return Instant.ofEpochMilli(readEpochMillis(reader)).atZone(ZoneOffset.UTC).toLocalDate();
    }

    /**
     * {@inheritDoc}
     * @param writer the writer 
     * @param localDate the value 
     * @param encoderContext the context 
     */
    @Override
    public void encode(BsonWriter writer, LocalDate localDate, EncoderContext encoderContext) {
        try {
            // Dates are stored as midnight UTC, so 1970-01-02 becomes 86400000. Years far outside
            // the long millisecond range throw ArithmeticException, rethrown as
            // CodecConfigurationException.
            writer.writeDateTime(localDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        } catch (ArithmeticException e) {
            String msg = String.format("Unsupported LocalDate '%s' could not be converted to milliseconds: %s", localDate, e.getMessage());
            throw new CodecConfigurationException(msg, e);
        }
    }

    @Override
    public Class<LocalDate> getEncoderClass() {
        return LocalDate.class;
    }

}
