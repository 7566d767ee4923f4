/*
 * Holds the library version string as a compile-time constant.
 */
package app.version;

import org.jetbrains.annotations.NotNull;

public final class VersionInfo {

    @NotNull
    public static final String VERSION = "5.1.0";
}
