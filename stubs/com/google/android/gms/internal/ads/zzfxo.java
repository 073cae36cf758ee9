// Stand-in for the Google Mobile Ads SDK's internal future callback.
package com.google.android.gms.internal.ads;

public interface zzfxo {
    void zzb(Object result);

    void zza(Throwable t);
}
