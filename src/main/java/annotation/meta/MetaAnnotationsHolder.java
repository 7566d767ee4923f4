/*
 * Declares a final class with no members of its own, extending HolderBase.
 */
package annotation.meta;

public final class MetaAnnotationsHolder extends HolderBase {}
