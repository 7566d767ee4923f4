/*
 * Declares a final class with no fields or methods.
 */
package app.coroutines.timeout;

public final class SelectTimeouts {
}
