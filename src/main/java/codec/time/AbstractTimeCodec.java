package codec.time;

import org.bson.codecs.Codec;

import org.bson.codecs.configuration.CodecConfigurationException;

import org.bson.BsonReader;
import org.bson.BsonType;

/** Abstract time codec details. Implements a helper method to read epoch milliseconds. */
public abstract class AbstractTimeCodec<T> implements Codec<T> {

    /** Reads the epoch milliseconds of a DATE_TIME value; any other BSON type is rejected. */
    public long readEpochMillis(BsonReader reader) {
        BsonType expectedType = BsonType.DATE_TIME;
        BsonType bsonType = reader.getCurrentBsonType();
        // The type is checked before readInt64 is called. The message names the target type
        // through the concrete codec's getValueClass.
        if (!bsonType.equals(expectedType)) {
            String msg = String.format("Could not decode into %s, expected '%s' BsonType but got '%s'.", getEncoderClass().getSimpleName(), expectedType, bsonType);
            throw new CodecConfigurationException(msg);
        }
        return reader.readDateTime();
    }
}
