package crash.report;

import threadcheck.ThreadChecker;

import keep.Keep;

import anr.AnrWatchdog;

import androidx.annotation.RestrictTo;

import com.facebook.SdkFeatures;
import com.facebook.internal.Prefs;

import crashhandler.Reporter;

import errorreport.ErrorReporter;

import nullness.NotNull;

import shield.SignalShield;

/** Starts the crash, error and ANR report handlers once their features are reported as enabled. */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class CrashReportHooks {
    // Every method is static, so this instance holds no state.
    @NotNull
    public static final CrashReportHooks INSTANCE = new CrashReportHooks();

    @Keep
    public static final void registerCallbacks() {
        // This is the master gate: when it is off, no listeners are set and none of the handlers
        // below is started from here.
        if (!SdkFeatures.isCrashReportingEnabled()) {
            return;
        }

        // Each handler acts only on true; a false value stops nothing that is already running.
        Prefs.setListener(Prefs.Feature.CrashReport, enabled -> handleCrashReport(enabled));
        Prefs.setListener(Prefs.Feature.ErrorReport, enabled -> handleErrorReport(enabled));
        Prefs.setListener(Prefs.Feature.AnrReport, enabled -> handleAnrReport(enabled));
    }

    public static final void handleAnrReport(boolean enabled) {
        if (enabled) {
            AnrWatchdog.start();
        }
    }

    public static final void handleErrorReport(boolean enabled) {
        if (enabled) {
            ErrorReporter.start();
        }
    }

    public static final void handleCrashReport(boolean enabled) {
        if (enabled) {
            Reporter.INSTANCE.start();
            // The shields and the thread checker are considered only after the reporter starts,
            // and each needs its own feature flag.
            if (Prefs.isEnabled(Prefs.Feature.CrashShield)) {
                CrashShield.install();
                SignalShield.install();
            }
            if (Prefs.isEnabled(Prefs.Feature.ThreadCheck)) {
                ThreadChecker.enable();
            }
        }
    }
}
