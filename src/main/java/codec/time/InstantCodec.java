package codec.time;

import org.bson.codecs.DecoderContext;
import org.bson.codecs.EncoderContext;

import org.bson.codecs.configuration.CodecConfigurationException;

import java.time.Instant;

import org.bson.BsonReader;
import org.bson.BsonWriter;

/** Instant implementation of the Codec interface. */
public class InstantCodec extends AbstractTimeCodec<Instant> {
    /**
     * {@inheritDoc}
     * @param reader the reader 
     * @param decoderContext the context 
     */
    @Override
    public Instant decode(BsonReader reader, DecoderContext decoderContext) {
        // Every long millisecond count fits within Instant's range, so decoding needs no overflow
        // handling.
        return Instant.ofEpochMilli(readEpochMillis(reader));
    }

    /**
     * {@inheritDoc}
     * @param writer the writer 
     * @param instant the value 
     * @param encoderContext the context 
     */
    @Override
    public void encode(BsonWriter writer, Instant instant, EncoderContext encoderContext) {
        try {
            // Precision below a millisecond is truncated. Instants beyond the long millisecond
            // range throw ArithmeticException, which is rewrapped so callers see a codec error.
            writer.writeDateTime(instant.toEpochMilli());
        } catch (ArithmeticException e) {
            String msg = String.format("Unsupported Instant value '%s' could not be converted to milliseconds: %s", instant, e.getMessage());
            throw new CodecConfigurationException(msg, e);
        }
    }

    @Override
    public Class<Instant> getEncoderClass() {
        return Instant.class;
    }

}
