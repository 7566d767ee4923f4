package codec.time;

import org.bson.codecs.DecoderContext;
import org.bson.codecs.EncoderContext;

import org.bson.codecs.configuration.CodecConfigurationException;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.bson.BsonReader;
import org.bson.BsonWriter;

/** LocalDateTime implementation of the Codec interface. */
public class LocalDateTimeCodec extends AbstractTimeCodec<LocalDateTime> {

    /**
     * {@inheritDoc}
     * @param reader the reader 
     * @param decoderContext the context 
     */
    @Override
    public LocalDateTime decode(BsonReader reader, DecoderContext decoderContext) {
        // The stored milliseconds are read as UTC wall-clock time, never the system zone, so
        // decode agrees with encode.
        return Instant.ofEpochMilli(readEpochMillis(reader)).atZone(ZoneOffset.UTC).toLocalDateTime();
    }

    /**
     * {@inheritDoc}
     * @param writer the writer 
     * @param time the value 
     * @param encoderContext the context 
     */
    @Override
    public void encode(BsonWriter writer, LocalDateTime time, EncoderContext encoderContext) {
        try {
            // Sub-millisecond digits are dropped, so 00:00:00.0019 becomes 1 ms. Values outside
            // the long millisecond range throw ArithmeticException, rethrown as
            // CodecConfigurationException.
            writer.writeDateTime(time.toInstant(ZoneOffset.UTC).toEpochMilli());
        } catch (ArithmeticException e) {
            String msg = String.format("Unsupported LocalDateTime value '%s' could not be converted to milliseconds: %s", time, e.getMessage());
            throw new CodecConfigurationException(msg, e);
        }

    }

    @Override
    public Class<LocalDateTime> getEncoderClass() {
        return LocalDateTime.class;
    }
}
