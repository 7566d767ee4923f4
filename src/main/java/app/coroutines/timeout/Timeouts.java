/*
 * Adapts java.time.Duration arguments to kotlinx.coroutines calls that take a long count of
 * milliseconds. Every public entry point converts its duration through toMillisClamped, then
 * forwards to select onTimeout, withTimeout, withTimeoutOrNull, Flow debounce or sample, or delay.
 * So negative, sub-millisecond and very large durations all reach the library as a valid long.
 */
package app.coroutines.timeout;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.FlowPreview;
import kotlinx.coroutines.selects.OnTimeoutKt;
import kotlinx.coroutines.selects.SelectBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class Timeouts {
    public static final <R> void onTimeoutSelect(@NotNull SelectBuilder<? super R> builder, @NotNull Duration duration,
            @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        // Registers an onTimeout clause on the select builder, so block runs if no other clause is
        // selected within the clamped time.
        OnTimeoutKt.onTimeout(builder, toMillisClamped(duration), block);
    }

    @Nullable
    public static final <T> Object withTimeout(@NotNull Duration timeout, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> configPrefs, @NotNull Continuation<? super T> continuation) {
        // A zero or negative duration reaches withTimeout as 0 ms.
        return TimeoutKt.withTimeout(toMillisClamped(timeout), configPrefs, continuation);
    }

    @Nullable
    public static final <T> Object withTimeoutOrNull(@NotNull Duration timeout, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> configPrefs, @NotNull Continuation<? super T> continuation) {
        // Same conversion as withTimeout, but kotlinx returns null on expiry instead of throwing.
        return TimeoutKt.withTimeoutOrNull(toMillisClamped(timeout), configPrefs, continuation);
    }

    /**
     * Zero and negative durations give 0. Any positive duration up to 1 ms gives 1, so 500 µs
     * still waits rather than becoming 0. Longer durations are truncated, so 1.9 ms gives 1.
     * Durations at or beyond Long.MAX_VALUE ms give Long.MAX_VALUE.
     */
    public static final long toMillisClamped(Duration duration) {
        if (!duration.isZero()) {
            if (duration.isNegative()) {
                return 0L;
            }
            if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
                return 1L;
            }
            // Durations of Long.MAX_VALUE milliseconds or more would overflow toMillis()
            if (duration.getSeconds() >= 9223372036854775L
                    && (duration.getSeconds() != 9223372036854775L || duration.getNano() >= 807000000)) {
                return Long.MAX_VALUE;
            }
            return duration.toMillis();
        }
        return 0L;
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> timeoutFlow(@NotNull Flow<? extends T> flow, @NotNull Duration timeout) {
        // debounce emits an item only after no newer item has arrived for the clamped period.
        return FlowKt.debounce(flow, toMillisClamped(timeout));
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> cancelAfterFlow(@NotNull Flow<? extends T> flow, @NotNull Duration timeout) {
        // sample emits the latest item once per clamped period.
        return FlowKt.sample(flow, toMillisClamped(timeout));
    }

    @Nullable
    public static final Object delayFor(@NotNull Duration timeout, @NotNull Continuation<? super Unit> continuation) {
        Object obj = DelayKt.delay(toMillisClamped(timeout), continuation);
        // Returns the call's result only when it equals IntrinsicsKt.getCOROUTINE_SUSPENDED(). Any other result becomes
        // Unit.INSTANCE.
        return obj == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }
}
