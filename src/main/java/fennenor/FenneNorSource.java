/*
 * Declares realm-typed operations whose results all arrive as kotlinx Flows. Each generic method
 * takes its value argument with the same type parameter that appears in its result, so callers
 * choose the element type.
 */
package fennenor;

import change.CollectionChange;
import change.ObjectChange;

import io.realm.CrB32B2Y_2;
import io.realm.YEC8BC_2;
import io.realm.YEr_2;
import io.realm.YrP2_2;
import io.realm.cPrBaEP8_2;
import io.realm.crCBEYC2_2;

import kotlinx.coroutines.flow.Flow;

import nullness.NonNull;

/**
 * Every operation returns a Flow rather than a direct result. FenneNorSourceImpl implements each
 * method by forwarding to exactly one delegate method.
 */
public interface FenneNorSource {
    <T> Flow<CollectionChange<YEC8BC_2<T>>> observeChangesets(@NonNull YEr_2 obj, @NonNull YEC8BC_2<T> value);

    /**
     * Takes only the YEr_2 and emits YEr_2 values.
     */
    Flow<YEr_2> deleteObject(@NonNull YEr_2 obj);

    /**
     * Emits ObjectChange wrappers around YrP2_2 rather than bare values.
     */
    Flow<ObjectChange<YrP2_2>> insertRealmList(@NonNull crCBEYC2_2 source, @NonNull YrP2_2 value);

    <T extends CrB32B2Y_2> Flow<ObjectChange<T>> findFirstObject(@NonNull YEr_2 obj, @NonNull T value);

    <T> Flow<YEC8BC_2<T>> observeObject(@NonNull crCBEYC2_2 source, @NonNull YEC8BC_2<T> value);

    <T> Flow<YEC8BC_2<T>> observeAsList(@NonNull YEr_2 obj, @NonNull YEC8BC_2<T> value);

    /**
     * Takes only the crCBEYC2_2 and emits crCBEYC2_2 values.
     */
    Flow<crCBEYC2_2> deleteAll(@NonNull crCBEYC2_2 source);

    <T extends CrB32B2Y_2> Flow<T> copyFromRealm(@NonNull YEr_2 obj, @NonNull T value);

    <T> Flow<cPrBaEP8_2<T>> observeSet(@NonNull crCBEYC2_2 source, @NonNull cPrBaEP8_2<T> value);

    /**
     * Emits YrP2_2 values, the same type as its second argument.
     */
    Flow<YrP2_2> deleteList(@NonNull crCBEYC2_2 source, @NonNull YrP2_2 value);

    <T> Flow<CollectionChange<cPrBaEP8_2<T>>> upsertSetResult(@NonNull YEr_2 obj, @NonNull cPrBaEP8_2<T> value);

    <T> Flow<cPrBaEP8_2<T>> insertSet(@NonNull YEr_2 obj, @NonNull cPrBaEP8_2<T> value);

    <T> Flow<CollectionChange<cPrBaEP8_2<T>>> upsertSet(@NonNull crCBEYC2_2 source, @NonNull cPrBaEP8_2<T> value);

    <T> Flow<CollectionChange<YEC8BC_2<T>>> upsertObjectResult(@NonNull crCBEYC2_2 source, @NonNull YEC8BC_2<T> value);
}
