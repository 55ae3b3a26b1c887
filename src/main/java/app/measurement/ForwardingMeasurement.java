/*
 * Wrapper that implements S0_2 by passing each call's arguments unchanged to the wrapped delegate
 * and returning the delegate's result. The same holds for all thirteen overridden methods, so it
 * behaves as the wrapped object does.
 */
package app.measurement;

import S8.S0_2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class ForwardingMeasurement extends MeasurementBase {
    public final S0_2 delegate;

    /**
     * The base is stored without a null check, so a null base makes the first forwarded call throw
     * NullPointerException.
     */
    public ForwardingMeasurement(S0_2 base) {
        this.delegate = base;
    }

    @Override
    public final List a(String str, String str2) {
        return this.delegate.a(str, str2);
    }

    @Override
    public final Map b(String str, String str2, boolean z) {
        // The boolean flag is forwarded as is, and the returned map is handed back without
        // filtering.
        return this.delegate.b(str, str2, z);
    }

    @Override
    public final void c(Bundle bundle) {
        // The Bundle is passed by reference, so changes the delegate makes to it are visible to
        // the caller.
        this.delegate.c(bundle);
    }

    @Override
    public final void d(String str, String str2, Bundle bundle) {
        this.delegate.d(str, str2, bundle);
    }

    @Override
    public final void e(String str) {
        this.delegate.e(str);
    }

    @Override
    public final void f(String str, String str2, Bundle bundle) {
        this.delegate.f(str, str2, bundle);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzj();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzk();
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final void zzr(String str) {
        this.delegate.zzr(str);
    }
}
