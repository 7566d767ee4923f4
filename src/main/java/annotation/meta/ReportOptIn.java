package annotation.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import versioning.SinceVersion;
import versioning.VersionDeprecated;

@annotationmeta.Target(
        allowedTargets = {
                annotationmeta.AnnotationTarget.CLASS,
                annotationmeta.AnnotationTarget.ANNOTATION_CLASS,
                annotationmeta.AnnotationTarget.PROPERTY,
                annotationmeta.AnnotationTarget.FIELD,
                annotationmeta.AnnotationTarget.LOCAL_VARIABLE,
                annotationmeta.AnnotationTarget.VALUE_PARAMETER,
                annotationmeta.AnnotationTarget.CONSTRUCTOR,
                annotationmeta.AnnotationTarget.FUNCTION,
                annotationmeta.AnnotationTarget.PROPERTY_GETTER,
                annotationmeta.AnnotationTarget.PROPERTY_SETTER,
                annotationmeta.AnnotationTarget.TYPEALIAS,
        })
@annotationmeta.MustBeDocumented
@annotationmeta.Retention(annotationmeta.AnnotationRetention.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(
        value = {
                ElementType.TYPE,
                ElementType.FIELD,
                ElementType.METHOD,
                ElementType.PARAMETER,
                ElementType.CONSTRUCTOR,
                ElementType.LOCAL_VARIABLE,
                ElementType.ANNOTATION_TYPE,
        })
@SinceVersion(version = "1.8")
@VersionDeprecated(level = VersionDeprecated.DeprecationLevel.ERROR)
public @interface ReportOptIn {}
