/*
 * Singleton that reports whether the bundled Omid library is active, by delegating to
 * Omid.isActive.
 */
package app.ads.omid;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;
import com.iab.omid.library.vungle.Omid;

public final class OmidManager {
    @NotNull
    public static final OmidManager INSTANCE = new OmidManager();

    private OmidManager() {
    }

    @VisibleForTesting
    public final boolean isOmidActive() {
        return Omid.isActive();
    }
}
