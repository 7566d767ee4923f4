/*
 * Six integer ids for row view parts; SOURCE retention drops the annotation after compilation.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemViewId {
    int TITLE = 0;
    int ICON = 1;
    int CONTAINER = 2;
    int VALUE = 3;
    int REMARK = 4;
    int IMAGE = 5;
}
