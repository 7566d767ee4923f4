/*
 * Integer constants for default, 12-hour and 24-hour time formats, with source-only retention.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimeFormatType {
    int DEFAULT = 0;
    int HOUR_12 = 1;
    int HOUR_24 = 2;
}
