package app.version;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.KotlinRetention;
import meta.KotlinTarget;
import meta.RetentionKind;
import meta.TargetKind;

/**
 * CLASS retention keeps the marker in class files but not at runtime, so reflection cannot see it.
 * The Kotlin and Java targets must stay in step.
 */
@KotlinTarget(allowedTargets = {TargetKind.CONSTRUCTOR, TargetKind.CLASS, TargetKind.FUNCTION})
@KotlinRetention(RetentionKind.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExperimentalApi {
}
