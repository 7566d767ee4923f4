/*
 * Integer constants for no, single and multiple selection, with source-only retention.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SelectionMode {
    int NONE = 0;
    int SINGLE = 1;
    int MULTIPLE = 2;
}
