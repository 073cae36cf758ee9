// Stand-in for the Google Mobile Ads SDK's internal ad-result receiver: keeps the result or the error message.
package com.google.android.gms.internal.ads;

import adresults.AdResult;

public class zzdlb {
    public AdResult result;
    public String error;

    public void zza(AdResult result) {
        this.result = result;
    }

    public void zzb(String error) {
        this.error = error;
    }
}
