// Stand-in for the Google Mobile Ads SDK's internal value provider.
package com.google.android.gms.internal.ads;

public interface zzhbf {
    Object zza_3();
}
