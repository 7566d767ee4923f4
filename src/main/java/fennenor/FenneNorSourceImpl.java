/*
 * Implements FenneNorSource by holding one delegate built at construction and returning that
 * delegate's Flow for each call. No method adds state, checks arguments or transforms the result,
 * so behaviour, threading and error handling come entirely from the delegate. The constructor's
 * Boolean is the only configuration.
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

public class FenneNorSourceImpl implements FenneNorSource {
    /**
     * Public and final; it is created once per instance and shared by all forwarding methods.
     */
    public final io.realm.internal.coroutines.Ec3rPr_2 delegate;

    /**
     * bool is unboxed with booleanValue(), so a null argument throws NullPointerException before
     * the delegate exists.
     */
    public FenneNorSourceImpl(Boolean bool) {
        this.delegate = new io.realm.internal.coroutines.Ec3rPr_2(bool.booleanValue());
    }

    /**
     * Arguments reach the delegate as passed; no null check is made here despite the NonNull
     * annotations.
     */
    @Override // fennenor.FenneNorSource
    public <T extends CrB32B2Y_2> Flow<T> copyFromRealm(@NonNull YEr_2 obj, @NonNull T value) {
        return this.delegate.ECPEc(obj, value);
    }

    @Override // fennenor.FenneNorSource
    public Flow<YEr_2> deleteObject(@NonNull YEr_2 obj) {
        return this.delegate.CP(obj);
    }

    /**
     * The generic bound T extends CrB32B2Y_2 is carried through unchanged to the delegate call.
     */
    @Override // fennenor.FenneNorSource
    public <T extends CrB32B2Y_2> Flow<ObjectChange<T>> findFirstObject(@NonNull YEr_2 obj, @NonNull T value) {
        return this.delegate.Cr(obj, value);
    }

    @Override // fennenor.FenneNorSource
    public <T> Flow<YEC8BC_2<T>> observeAsList(@NonNull YEr_2 obj, @NonNull YEC8BC_2<T> value) {
        return this.delegate.E2cP3B(obj, value);
    }

    @Override // fennenor.FenneNorSource
    public Flow<crCBEYC2_2> deleteAll(@NonNull crCBEYC2_2 source) {
        return this.delegate.E3EcB(source);
    }

    @Override // fennenor.FenneNorSource
    public Flow<YrP2_2> deleteList(@NonNull crCBEYC2_2 source, @NonNull YrP2_2 value) {
        return this.delegate.PC(source, value);
    }

    /**
     * The returned Flow is the delegate's own object, not a copy or wrapper, so collecting it runs
     * the delegate's logic directly.
     */
    @Override // fennenor.FenneNorSource
    public <T> Flow<CollectionChange<cPrBaEP8_2<T>>> upsertSetResult(@NonNull YEr_2 obj, @NonNull cPrBaEP8_2<T> value) {
        return this.delegate.Yr(obj, value);
    }

    @Override // fennenor.FenneNorSource
    public <T> Flow<cPrBaEP8_2<T>> insertSet(@NonNull YEr_2 obj, @NonNull cPrBaEP8_2<T> value) {
        return this.delegate.a3c(obj, value);
    }

    @Override // fennenor.FenneNorSource
    public <T> Flow<CollectionChange<YEC8BC_2<T>>> observeChangesets(@NonNull YEr_2 obj, @NonNull YEC8BC_2<T> value) {
        return this.delegate.BPErr(obj, value);
    }

    /**
     * The result type wraps YrP2_2 in ObjectChange, matching the delegate's CcPr return.
     */
    @Override // fennenor.FenneNorSource
    public Flow<ObjectChange<YrP2_2>> insertRealmList(@NonNull crCBEYC2_2 source, @NonNull YrP2_2 value) {
        return this.delegate.CcPr(source, value);
    }

    @Override // fennenor.FenneNorSource
    public <T> Flow<CollectionChange<cPrBaEP8_2<T>>> upsertSet(@NonNull crCBEYC2_2 source, @NonNull cPrBaEP8_2<T> value) {
        return this.delegate.rC2r(source, value);
    }

    @Override // fennenor.FenneNorSource
    public <T> Flow<CollectionChange<YEC8BC_2<T>>> upsertObjectResult(@NonNull crCBEYC2_2 source, @NonNull YEC8BC_2<T> value) {
        return this.delegate.rr32P8cB3(source, value);
    }

    /**
     * The source and value go to Crc3rPcPE in the same order the interface declares them.
     */
    @Override // fennenor.FenneNorSource
    public <T> Flow<YEC8BC_2<T>> observeObject(@NonNull crCBEYC2_2 source, @NonNull YEC8BC_2<T> value) {
        return this.delegate.Crc3rPcPE(source, value);
    }

    /**
     * Ec3rPr on the delegate shares its name with the delegate's class; it is the method taking a
     * crCBEYC2_2 and a cPrBaEP8_2.
     */
    @Override // fennenor.FenneNorSource
    public <T> Flow<cPrBaEP8_2<T>> observeSet(@NonNull crCBEYC2_2 source, @NonNull cPrBaEP8_2<T> value) {
        return this.delegate.Ec3rPr(source, value);
    }
}
