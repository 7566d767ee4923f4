/*
 * Declares an empty final class: no fields, methods or explicit constructor.
 */
package codec.time;

public final class YearMonthCodec {
}
