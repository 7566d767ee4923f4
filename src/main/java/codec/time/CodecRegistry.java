package codec.time;

import org.bson.codecs.Codec;

import org.bson.codecs.configuration.CodecProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry that holds all available time codecs, keyed by value class. The codecs are only
 * registered when java.time is available.
 */
public class CodecRegistry implements CodecProvider {
    public static final Map<Class<?>, Codec<?>> codecRegistry = new HashMap<>();

    static {
        try {
            // Probes for java.time. If it is absent, nothing is registered and getCodec returns
            // null for every class.
            Class.forName("java.time.Instant");
            register(new InstantCodec());
            register(new LocalDateCodec());
            register(new LocalDateTimeCodec());
            register(new LocalTimeCodec());
        } catch (ClassNotFoundException ignore) {
        }
    }

    public static void register(Codec<?> codec) {
        // Entries are keyed by value class, so a second codec for the same class replaces the
        // first.
        codecRegistry.put(codec.getEncoderClass(), codec);
    }

    /**
     * {@inheritDoc}
     * @param clazz the class
     * @param codecConfig the config 
     * @param <T> the type 
     * @return codec 
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Codec<T> get(Class<T> clazz, org.bson.codecs.configuration.CodecRegistry codecConfig) {
        // The lookup is by exact class and returns null when nothing is registered; codecConfig is
        // unused. The cast holds because register keys each codec by its own value class.
        return (Codec<T>) codecRegistry.get(clazz);
    }
}
