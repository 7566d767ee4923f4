/*
 * Ties crash, error and ANR reporting to per-feature preference listeners so that each handler
 * starts only when its feature is reported as enabled. registerCallbacks is the entry point: it
 * returns at once if SdkFeatures says crash reporting is off. Otherwise it registers one listener
 * per feature, and each listener passes its flag to the matching handle method. The handle methods
 * do nothing when the flag is false.
 */
package crash.report;

import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

import androidx.annotation.Keep;

import com.facebook.internal.instrument.anrreport.ANRHandler;

import androidx.annotation.RestrictTo;

import com.facebook.SdkFeatures;
import com.facebook.internal.Prefs;

import com.facebook.internal.instrument.crashreport.CrashHandler;

import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import org.jetbrains.annotations.NotNull;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/** Starts the crash, error and ANR report handlers once their features are reported as enabled. */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class CrashReportHooks {
    @NotNull
    public static final CrashReportHooks INSTANCE = new CrashReportHooks();

    // Keep stops code shrinking from removing or renaming this method, so it can still be found by
    // name.
    @Keep
    public static final void registerCallbacks() {
        if (!SdkFeatures.isCrashReportingEnabled()) {
            return;
        }

        Prefs.setListener(Prefs.Feature.CrashReport, enabled -> handleCrashReport(enabled));
        Prefs.setListener(Prefs.Feature.ErrorReport, enabled -> handleErrorReport(enabled));
        Prefs.setListener(Prefs.Feature.AnrReport, enabled -> handleAnrReport(enabled));
    }

    public static final void handleAnrReport(boolean enabled) {
        if (enabled) {
            ANRHandler.start();
        }
    }

    public static final void handleErrorReport(boolean enabled) {
        if (enabled) {
            ErrorReportHandler.enable();
        }
    }

    public static final void handleCrashReport(boolean enabled) {
        if (enabled) {
            CrashHandler.enable();
            // Crash shield and the exception analyzer start only after a crash report is enabled,
            // and only when their own feature is enabled as well.
            if (Prefs.isEnabled(Prefs.Feature.CrashShield)) {
                CrashShieldHandler.enable();
                ExceptionAnalyzer.enable();
            }
            if (Prefs.isEnabled(Prefs.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable();
            }
        }
    }
}
