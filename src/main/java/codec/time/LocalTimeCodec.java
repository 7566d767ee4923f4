package codec.time;

import org.bson.codecs.EncoderContext;
import org.bson.codecs.DecoderContext;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;

import org.bson.BsonReader;
import org.bson.BsonWriter;

/** LocalTime implementation of the Codec interface. */
public class LocalTimeCodec extends AbstractTimeCodec<LocalTime> {
    
    /**
     * {@inheritDoc}
     * @param reader the reader 
     * @param decoderContext the context 
     */
    @Override
    public LocalTime decode(BsonReader reader, DecoderContext decoderContext) {
        // Only the UTC time of day is kept, so any date part is lost; 90000000 ms decodes to
        // 01:00.
        return Instant.ofEpochMilli(readEpochMillis(reader)).atOffset(ZoneOffset.UTC).toLocalTime();
    }

    /**
     * {@inheritDoc}
     * @param writer the writer 
     * @param localTime the value 
     * @param encoderContext the context 
     */
    @Override
    public void encode(BsonWriter writer, LocalTime localTime, EncoderContext encoderContext) {
        // The time is pinned to 1970-01-01, giving milliseconds since midnight UTC in the range 0
        // to 86399999. For example, 01:00 gives 3600000, so this cannot overflow.
        LocalDateTime epochDate = localTime.atDate(LocalDate.ofEpochDay(0L));
        writer.writeDateTime(epochDate.toInstant(ZoneOffset.UTC).toEpochMilli());
    }

    @Override
    public Class<LocalTime> getEncoderClass() {
        return LocalTime.class;
    }

}
